/*
 * Builds the settings screen: a button to the TXT file selection, the scheduled messages as an
 * editable list, and, when the list shows fewer entries than are stored, a button that rebuilds
 * the screen showing all of them. The list reads and writes the stored messages through a
 * MessageListEditor, and saving the screen saves the config.
 */
package cn.allano.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.gui.YACLScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The settings screen: the TXT library and the scheduled message list. */
public final class ModConfigScreen {
  public static Screen create(Screen parent) {
    return create(parent, false);
  }

  private static Screen create(Screen parent, boolean showAll) {
    var config = AutoMessengerConfig.getInstance();
    var editor = new MessageListEditor(config.scheduledMessageList, showAll);
    var client = Minecraft.getInstance();
    var messages =
        ListOption.<String>createBuilder()
            .name(text("messages"))
            .binding(
                () -> editor.visibleMessages(config.scheduledMessageList),
                visible -> config.scheduledMessageList = editor.merge(visible))
            .build();
    var category =
        ConfigCategory.createBuilder()
            .name(text("category"))
            .option(
                ButtonOption.createBuilder()
                    .name(text("txt_library"))
                    .text(text("txt_library.button"))
                    .action((screen, option) -> client.setScreen(TextSelectionScreen.create(parent)))
                    .build())
            .option(messages);
    // Read after build() has filled the pending value, so shown counts what the editor let
    // through; the test's 150 stored messages give 100 of 150.
    var shown = messages.pendingValue().size();
    var total = config.scheduledMessageList.size();
    if (shown < total) {
      category.option(
          ButtonOption.createBuilder()
              .name(text("show_all"))
              .text(text("show_all.button", shown, total))
              .action((screen, option) -> client.setScreen(create(parent, true)))
              .build());
    }
    var yacl =
        YetAnotherConfigLib.createBuilder().title(text("title")).category(category).save(config::save);
    return new YACLScreen(yacl.build(), parent);
  }

  private static Component text(String key, Object... args) {
    // Every key gets the config.auto-messenger. prefix, so text("title") asks for
    // config.auto-messenger.title.
    return Component.translatable("config.auto-messenger." + key, args);
  }
}
