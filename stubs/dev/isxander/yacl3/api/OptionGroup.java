// Stand-in for YACL's OptionGroup, always shown expanded; categories and screens are groups too.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;

public class OptionGroup implements Option {
  private final List<Option> options = new ArrayList<>();
  private Component name;

  public static OptionGroup createBuilder() { return new OptionGroup(); }
  public OptionGroup name(Component name) { this.name = name; return this; }
  /**
   * Ignores collapsed; YACL hides a collapsed group's options until expanded.
   */
  public OptionGroup collapsed(boolean collapsed) { return this; }
  public OptionGroup option(Option option) { options.add(option); return this; }
  public OptionGroup group(OptionGroup group) { return option(group); }
  public OptionGroup build() { return this; }

  public Stream<Option> allOptions() {
    return options.stream().flatMap(o -> o instanceof OptionGroup group ? group.allOptions() : Stream.of(o));
  }

  @Override
  public String toString() {
    return options.stream().map(o -> ("\n" + o).replace("\n", "\n  ")).reduce(name.getString() + ":", String::concat);
  }
}
