// Stand-in for Minecraft's client: the GUI and the render thread's task queue.
package net.minecraft.client;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.minecraft.client.gui.Gui;

public final class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final Gui gui = new Gui();
  private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

  public static Minecraft getInstance() { return INSTANCE; }
  public void execute(Runnable task) { tasks.add(task); }

  public void runAllTasks() throws InterruptedException {
    for (Runnable task; (task = tasks.poll(300, TimeUnit.MILLISECONDS)) != null; ) task.run();
  }
}
