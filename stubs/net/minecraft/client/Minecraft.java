// Stand-in for Minecraft's client: the open screen and the render thread's task queue.
package net.minecraft.client;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.minecraft.client.gui.screens.Screen;

public final class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public Screen screen;
  private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

  public static Minecraft getInstance() { return INSTANCE; }
  public void setScreen(Screen screen) { this.screen = screen; }
  public void execute(Runnable task) { tasks.add(task); }

  public void runAllTasks() throws InterruptedException {
    // Waits 300 ms for more tasks; Minecraft runs only tasks already queued.
    for (Runnable task; (task = tasks.poll(300, TimeUnit.MILLISECONDS)) != null; ) task.run();
  }
}
