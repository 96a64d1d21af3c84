/*
 * Builds a YACL screen that lists the TXT files in the shared library and loads a chosen one
 * through MessageImporter. The fields act as the screen's model: each change to status, busy or
 * files is followed by show(), which rebuilds the whole screen and swaps it in. A load reads the
 * file off the client thread and applies the result back on it, but only while this screen is
 * still displayed. Closing the screen returns to the mod's config screen for settingsParent.
 */
package cn.allano.config;

import cn.allano.util.MessageImporter;
import cn.allano.util.TextFileLibrary;

import com.mojang.blaze3d.Blaze3D;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.gui.YACLScreen;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class TextSelectionScreen {
  private final Screen settingsParent;
  private final TextFileLibrary library = MessageImporter.getTextLibrary();
  private List<String> files = List.of();
  private Component status = text("hint");
  /**
   * True while a read is in flight; it disables the reload, use and refresh buttons and makes
   * select return early.
   */
  private boolean busy;
  /**
   * Once set, show() stops replacing the screen and pending load results are discarded.
   */
  private boolean closed;
  /**
   * The most recently built screen, compared with Minecraft's current screen to tell whether the
   * user has moved elsewhere.
   */
  private Screen activeScreen;

  private TextSelectionScreen(Screen settingsParent) {
    this.settingsParent = settingsParent;
    // The files are scanned before the first build so the lists are filled from the start.
    refreshFiles();
  }

  public static Screen create(Screen settingsParent) {
    return new TextSelectionScreen(settingsParent).build();
  }

  private Screen build() {
    var config = AutoMessengerConfig.getInstance();
    var selected = config.selectedTextFile;
    var current = OptionGroup.createBuilder().name(text("current")).collapsed(false);
    current.option(
        LabelOption.create(
            selected.isEmpty()
                ? text("manual", config.scheduledMessageList.size())
                : text("selected", selected, config.scheduledMessageList.size())));
    // An empty selectedTextFile means the scheduled list was not loaded from a file, so only the
    // manual label is shown.
    if (!selected.isEmpty()) {
      // The selected file is no longer in the folder, so a warning is shown and its reload button
      // is disabled below.
      if (!files.contains(selected)) {
        current.option(LabelOption.create(text("missing").withStyle(ChatFormatting.YELLOW)));
      }
      current.option(
          ButtonOption.createBuilder()
              .name(Component.literal(selected))
              .text(text("reload"))
              .available(!busy && files.contains(selected))
              .action((ignored, option) -> select(selected))
              .build());
    }

    var available = OptionGroup.createBuilder().name(text("available")).collapsed(false);
    if (files.isEmpty()) available.option(LabelOption.create(text("empty")));
    for (var filename : files) {
      // The selected file already has its reload button in the current group.
      if (filename.equals(selected)) continue;
      available.option(
          ButtonOption.createBuilder()
              .name(Component.literal(filename))
              .text(text("use"))
              .description(OptionDescription.of(text("use.desc")))
              .available(!busy)
              .action((ignored, option) -> select(filename))
              .build());
    }
    // When the only file is the selected one, the loop above added nothing, so this label fills
    // the empty group.
    if (files.size() == 1 && files.contains(selected)) {
      available.option(LabelOption.create(text("all_selected")));
    }

    var category =
        ConfigCategory.createBuilder()
            .name(text("title"))
            .option(LabelOption.create(status))
            .option(LabelOption.create(text("directory", library.directory().toString())))
            .option(
                ButtonOption.createBuilder()
                    .name(text("open_folder"))
                    .text(text("open"))
                    .action((ignored, option) -> openFolder())
                    .build())
            .option(
                ButtonOption.createBuilder()
                    .name(text("refresh"))
                    .text(text("refresh.button"))
                    .available(!busy)
                    .action(
                        (ignored, option) -> {
                          // The old status is cleared first; refreshFiles may replace it with a
                          // scan error.
                          status = text("hint");
                          refreshFiles();
                          show();
                        })
                    .build())
            .group(current.build())
            .group(available.build())
            .build();
    var yacl =
        YetAnotherConfigLib.createBuilder()
            .title(text("title"))
            .category(category)
            .save(() -> {})
            .build();
    activeScreen =
        new YACLScreen(yacl, null) {
          @Override
          public void onClose() {
            closed = true;
            Minecraft.getInstance().setScreen(ModConfigScreen.create(settingsParent));
          }
        };
    return activeScreen;
  }

  private void select(String filename) {
    if (busy || closed) return;
    busy = true;
    status = text("loading", filename).withStyle(ChatFormatting.YELLOW);
    // The loading status and disabled buttons are shown before the read starts.
    show();
    var client = Minecraft.getInstance();
    // The file is read on the common pool; every screen update is posted back with client.execute
    // so state and setScreen are touched only on the client thread.
    CompletableFuture.runAsync(
        () -> {
          try {
            var content = library.read(filename);
            client.execute(
                () -> {
                  // If the user has left, the result is dropped and busy stays set, which is
                  // harmless because this instance is now closed.
                  if (!isCurrentScreen()) return;
                  MessageImporter.applyTextFile(filename, content);
                  busy = false;
                  status =
                      text("success", filename, content.messages().size())
                          .withStyle(ChatFormatting.GREEN);
                  // The folder is rescanned after a load, so the lists match what is on disk.
                  refreshFiles();
                  show();
                });
          } catch (IOException | RuntimeException exception) {
            client.execute(
                () -> {
                  if (!isCurrentScreen()) return;
                  busy = false;
                  status =
                      text("failed", filename, exception.getMessage())
                          .withStyle(ChatFormatting.RED);
                  show();
                });
          }
        });
  }

  /**
   * On failure the list is emptied and an error status is set; callers call show() themselves.
   */
  private void refreshFiles() {
    try {
      files = library.listFiles();
    } catch (IOException | SecurityException exception) {
      files = List.of();
      status =
          text("scan_failed", exception.getMessage()).withStyle(ChatFormatting.RED);
    }
  }

  private void openFolder() {
    try {
      // The folder is created first so there is always a path to open.
      library.ensureDirectory();
      Blaze3D.openPath(library.directory());
    } catch (IOException | RuntimeException exception) {
      status =
          text("folder_failed", exception.getMessage()).withStyle(ChatFormatting.RED);
      show();
    }
  }

  private void show() {
    if (!closed) Minecraft.getInstance().setScreen(build());
  }

  private boolean isCurrentScreen() {
    // Compared by identity, and latched: once another screen is seen, this instance stays closed.
    if (Minecraft.getInstance().screen != activeScreen) closed = true;
    return !closed;
  }

  private static MutableComponent text(String key, Object... args) {
    return Component.translatable("config.auto-messenger.txt." + key, args);
  }
}
