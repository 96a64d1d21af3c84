/*
 * Keeps one TextFileLibrary rooted at the game folder, and turns a file's parsed content into the
 * scheduled messages, recording the file name and saving the config straight away.
 */
package cn.allano.util;

import cn.allano.RSsAutoMessage;
import cn.allano.config.AutoMessengerConfig;

import java.util.ArrayList;

import net.fabricmc.loader.api.FabricLoader;

/** Loads TXT files from the game folder into the scheduled messages. */
public final class MessageImporter {
  private static final TextFileLibrary LIBRARY =
      new TextFileLibrary(FabricLoader.getInstance().getGameDir());

  public static TextFileLibrary getTextLibrary() {
    return LIBRARY;
  }

  public static void applyTextFile(String filename, TextFileLibrary.Content content) {
    var config = AutoMessengerConfig.getInstance();
    config.selectedTextFile = filename;
    // Copied into a fresh list so the config holds a list separate from the content's.
    config.scheduledMessageList = new ArrayList<>(content.messages());
    config.save();
    RSsAutoMessage.LOGGER.info(
        "Imported {}: {} commands, {} comments", filename, content.commandCount(), content.commentCount());
  }
}
