// Stand-in for Minecraft's Gui: holds the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public final class Gui {
  private Screen screen;

  public void setScreen(Screen screen) { this.screen = screen; }
  public Screen screen() { return screen; }
}
