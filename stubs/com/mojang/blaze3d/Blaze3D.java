// Stand-in for Blaze3D: prints the path a game would open.
package com.mojang.blaze3d;

import java.nio.file.Path;

public final class Blaze3D {
  public static void openPath(Path path) { System.out.println("Opening " + path); }
}
