// Stand-in for YACL's ButtonOption, its own builder; a text screen shows no descriptions.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import java.util.function.BiConsumer;
import net.minecraft.network.chat.Component;

public final class ButtonOption implements Option {
  public Component name;
  public boolean available = true;
  public BiConsumer<YACLScreen, ButtonOption> action;
  private Component text;

  public static ButtonOption createBuilder() { return new ButtonOption(); }
  public ButtonOption name(Component name) { this.name = name; return this; }
  public ButtonOption text(Component text) { this.text = text; return this; }
  /**
   * Ignores the description, unlike YACL, which shows it for the button.
   */
  public ButtonOption description(OptionDescription description) { return this; }
  public ButtonOption available(boolean available) { this.available = available; return this; }
  public ButtonOption action(BiConsumer<YACLScreen, ButtonOption> action) { this.action = action; return this; }
  public ButtonOption build() { return this; }

  @Override
  public String toString() {
    return "[" + name.getString() + "] " + text.getString() + (available ? "" : " (unavailable)");
  }
}
