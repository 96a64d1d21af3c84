// Stand-in for Minecraft's MutableComponent: a text or a key with arguments, and a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record MutableComponent(String text, Object[] args, ChatFormatting style) implements Component {
  public MutableComponent withStyle(ChatFormatting style) { return new MutableComponent(text, args, style); }

  @Override
  public String getString() {
    return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args);
  }

  @Override
  public String toString() {
    return getString() + (style == null ? "" : " (" + style + ")");
  }
}
