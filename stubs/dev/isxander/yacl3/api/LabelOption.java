// Stand-in for YACL's LabelOption: a line of text.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public record LabelOption(Component text) implements Option {
  public static LabelOption create(Component text) { return new LabelOption(text); }

  @Override
  public String toString() { return text.toString(); }
}
