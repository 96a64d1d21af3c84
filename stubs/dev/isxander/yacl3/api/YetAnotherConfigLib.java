// Stand-in for YACL's screen definition: a titled group of categories, and a save action.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib extends OptionGroup {
  public Runnable save;

  public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }
  public YetAnotherConfigLib title(Component title) { name(title); return this; }
  public YetAnotherConfigLib category(OptionGroup category) { option(category); return this; }
  public YetAnotherConfigLib save(Runnable save) { this.save = save; return this; }
  public YetAnotherConfigLib build() { return this; }
}
