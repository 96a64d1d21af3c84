// Stand-in for Fabric Loader: the game folder is the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
  /**
   * This makes a new loader on each call; Fabric has one instance.
   */
  public static FabricLoader getInstance() { return new FabricLoader(); }
  public Path getGameDir() { return Path.of(System.getProperty("user.dir")); }
  public Path getConfigDir() { return getGameDir().resolve("config"); }
}
