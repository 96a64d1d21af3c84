// Stand-in for YACL's ListOption: entries, edited until saved.
package dev.isxander.yacl3.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public final class ListOption<T> implements Option {
  private Component name;
  private Supplier<List<T>> getter;
  private Consumer<List<T>> setter;
  private List<T> pending;

  public static <T> ListOption<T> createBuilder() { return new ListOption<>(); }
  public ListOption<T> name(Component name) { this.name = name; return this; }
  public ListOption<T> build() { pending = getter.get(); return this; }
  public List<T> pendingValue() { return pending; }
  public void requestSet(List<T> value) { pending = value; }
  /**
   * Calls the setter even when unchanged, unlike YACL, which applies only a changed value.
   */
  public void applyValue() { setter.accept(pending); }

  public ListOption<T> binding(Supplier<List<T>> getter, Consumer<List<T>> setter) {
    this.getter = getter;
    this.setter = setter;
    return this;
  }

  @Override
  public String toString() {
    return pending.stream().map(entry -> "\n  " + entry).reduce(name.getString() + ":", String::concat);
  }
}
