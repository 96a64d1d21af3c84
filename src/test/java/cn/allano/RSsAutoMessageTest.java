/*
 * Opens the settings as Mod Menu does and presses buttons by name, running queued client tasks
 * after each press. The name here is the translation key, because no translations are loaded. Both
 * tests share the config singleton and write files in the working directory.
 */
package cn.allano;

import static org.junit.jupiter.api.Assertions.*;

import cn.allano.config.AutoMessengerConfig;
import cn.allano.util.MessageImporter;
import dev.isxander.yacl3.api.*;
import dev.isxander.yacl3.gui.YACLScreen;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

/** TXT import and the long message list, run through the screens as Mod Menu opens them. */
class RSsAutoMessageTest {
  final AutoMessengerConfig config = AutoMessengerConfig.getInstance();
  final Minecraft client = Minecraft.getInstance();

  @Test
  void loadsOnlyTxtFilesWithMessages() throws Exception {
    var folder = Files.createDirectories(Path.of("rss-automessage"));
    // Begins with a byte-order mark; only "hi" and "/ spawn" survive, as a message and a command.
    Files.writeString(folder.resolve("good.txt"), "\uFEFF# c\n// c\n\n /\nhi \n/ spawn");
    Files.writeString(folder.resolve("Notes.TXT"), "# only");
    Files.writeString(folder.resolve("c.md"), "hi");
    Files.writeString(Path.of("x.txt"), "hi");
    var library = MessageImporter.getTextLibrary();
    assertEquals(List.of("good.txt", "Notes.TXT"), library.listFiles());
    press("config.auto-messenger.txt_library", "good.txt", "Notes.TXT");
    // Notes.TXT holds only a comment, so pressing it shows red text and leaves good.txt's import
    // in place.
    assertTrue(screen().toString().contains("(RED)"));
    assertEquals(List.of("hi|msg", "spawn|cmd"), config.scheduledMessageList);
    assertEquals("good.txt", config.selectedTextFile);
    assertTrue(Files.readString(Path.of("config/rss-automessage.json")).contains("spawn|cmd"));
    for (var name : List.of("../x.txt", "c.md")) {
      assertThrows(IOException.class, () -> library.read(name));
    }
  }

  @Test
  void keepsHiddenTailOfLongList() throws Exception {
    var all = IntStream.range(0, 150).mapToObj(String::valueOf).toList();
    config.scheduledMessageList = all;
    press("config.auto-messenger.show_all");
    assertEquals(all, list().pendingValue());
    // With no names this reopens the default screen, which shows the first 100.
    press();
    assertEquals(all.subList(0, 100), list().pendingValue());
    list().requestSet(List.of("new"));
    screen().saveChanges();
    // Saving merges the one edited visible entry with the hidden tail 100 to 149, giving 51
    // entries: indexes 99 onward, with the first replaced.
    var expected = new ArrayList<>(all.subList(99, 150));
    expected.set(0, "new");
    assertEquals(expected, config.scheduledMessageList);
  }

  YACLScreen screen() {
    return (YACLScreen) client.screen;
  }

  ListOption<String> list() {
    // Index 1 follows the TXT library button, as allOptions flattens the category.
    return (ListOption<String>) screen().options().get(1);
  }

  /** Opens the settings as Mod Menu does, then presses the named buttons in turn. */
  void press(String... names) throws InterruptedException {
    client.setScreen(new ModMenuApiImpl().getModConfigScreenFactory().create(null));
    for (var name : names) {
      var screen = screen();
      for (var option : screen.options()) {
        if (option instanceof ButtonOption button && button.name.getString().equals(name)) {
          button.action.accept(screen, button);
        }
      }
      client.runAllTasks();
    }
  }
}
