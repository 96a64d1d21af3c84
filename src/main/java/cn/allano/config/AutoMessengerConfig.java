/*
 * Holds the mod's settings in one shared instance, read from rss-automessage.json in the config
 * folder when the class first loads. Defaults are used if the file is missing, unreadable or
 * empty. Callers change the public fields and then call save, which writes the whole object back
 * as pretty-printed JSON.
 */
package cn.allano.config;

import cn.allano.RSsAutoMessage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/** The mod's settings, kept as JSON in the config folder. */
public final class AutoMessengerConfig {
  private static final Path FILE =
      FabricLoader.getInstance().getConfigDir().resolve("rss-automessage.json");
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
  /**
   * Declared after FILE and GSON because static fields initialise in order and load() uses both.
   */
  private static final AutoMessengerConfig INSTANCE = load();

  public String selectedTextFile = "";
  public List<String> scheduledMessageList = new ArrayList<>();

  public static AutoMessengerConfig getInstance() {
    return INSTANCE;
  }

  private static AutoMessengerConfig load() {
    try (var reader = Files.newBufferedReader(FILE)) {
      var config = GSON.fromJson(reader, AutoMessengerConfig.class);
      if (config != null) return config;
    } catch (IOException | JsonParseException missingOrUnreadable) {
      // the defaults below
    }
    return new AutoMessengerConfig();
  }

  public void save() {
    try {
      Files.createDirectories(FILE.getParent());
      Files.writeString(FILE, GSON.toJson(this));
    } catch (IOException exception) {
      RSsAutoMessage.LOGGER.error("Could not save {}", FILE, exception);
    }
  }
}
