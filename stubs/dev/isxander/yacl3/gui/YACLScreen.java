// Stand-in for YACL's screen, shown as text.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class YACLScreen extends Screen {
  private final YetAnotherConfigLib config;
  private final Screen parent;

  public YACLScreen(YetAnotherConfigLib config, Screen parent) {
    this.config = config;
    this.parent = parent;
  }

  public List<Option> options() {
    return config.allOptions().toList();
  }

  public void saveChanges() {
    // Applies list options only; YACL applies every option before saving.
    for (var option : options()) if (option instanceof ListOption<?> list) list.applyValue();
    config.save.run();
  }

  @Override
  public void onClose() {
    Minecraft.getInstance().setScreen(parent);
  }

  @Override
  public String toString() {
    return config.toString();
  }
}
