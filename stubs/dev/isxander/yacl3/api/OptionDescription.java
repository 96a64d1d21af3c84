// Stand-in for YACL's OptionDescription.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public record OptionDescription(Component text) {
  public static OptionDescription of(Component text) { return new OptionDescription(text); }
}
