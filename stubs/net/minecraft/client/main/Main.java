// Stand-in for Minecraft with Fabric and Mod Menu: starts the mod and shows its screens as text.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.gui.YACLScreen;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class Main {
  record Mod(String id, Map<String, List<String>> entrypoints) {
    Object create(String entrypoint) throws Exception {
      // Takes only the first listed class; Fabric runs every class listed for an entrypoint.
      return Class.forName(entrypoints.get(entrypoint).get(0)).getConstructor().newInstance();
    }
  }

  /**
   * Unlike Minecraft's main, runs the mod's entrypoints from fabric.mod.json, then drives screens
   * from stdin commands.
   */
  public static void main(String[] args) throws Exception {
    var mod = read("fabric.mod.json", Mod.class);
    Component.LANGUAGE.putAll(read("assets/" + mod.id() + "/lang/en_us.json", Map.class));
    ((ModInitializer) mod.create("main")).onInitialize();
    var client = Minecraft.getInstance();
    client.setScreen(((ModMenuApi) mod.create("modmenu")).getModConfigScreenFactory().create(null));
    var input = new Scanner(System.in);
    while (true) {
      client.runAllTasks();
      if (!(client.screen instanceof YACLScreen screen)) return;
      System.out.println(screen);
      if (!input.hasNext()) return;
      var command = input.next();
      var argument = input.nextLine().trim();
      for (var option : screen.options()) {
        if (command.equals("set") && option instanceof ListOption list) {
          list.requestSet(argument.isEmpty() ? List.of() : List.of(argument.split("\\s*\\|\\s*")));
        } else if (command.equals("click") && option instanceof ButtonOption button
            && button.available && button.name.getString().equals(argument)) {
          button.action.accept(screen, button);
          break;
        }
      }
      if (command.equals("save")) screen.saveChanges();
      if (command.equals("back")) screen.onClose();
    }
  }

  private static <T> T read(String resource, Class<T> type) throws Exception {
    try (var in = new InputStreamReader(Main.class.getResourceAsStream("/" + resource), "UTF-8")) {
      return new Gson().fromJson(in, type);
    }
  }
}
