// Stand-in for Minecraft's Component, translated from the map the host fills.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
  Map<String, String> LANGUAGE = new HashMap<>();

  String getString();

  static MutableComponent literal(String text) { return new MutableComponent(text, null, null); }
  static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args, null); }
}
