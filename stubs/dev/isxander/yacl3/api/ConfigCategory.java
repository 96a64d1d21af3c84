// Stand-in for YACL's ConfigCategory: a group of options and groups.
package dev.isxander.yacl3.api;

public final class ConfigCategory extends OptionGroup {
  public static ConfigCategory createBuilder() { return new ConfigCategory(); }
}
