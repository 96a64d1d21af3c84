/*
 * Reads a fixed rss-automessage folder under the game directory, lists its .txt files and parses
 * one into message entries tagged |msg or |cmd. read accepts only a name that is a direct
 * regular-file child of the folder, then hands the path to readFile, which runs parseLine on each
 * line.
 */
package cn.allano.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Reads and parses TXT command resources from rss-automessage/. */
public final class TextFileLibrary {
  /** Parsed TXT contents and the source-format counts. */
  public record Content(List<String> messages, int commandCount, int commentCount) {
    public Content {
      messages = List.copyOf(messages);
    }
  }

  private final Path directory;

  public TextFileLibrary(Path gameDirectory) {
    // Stored absolute and normalized so that read can compare it with a resolved path's parent.
    directory = gameDirectory.resolve("rss-automessage").toAbsolutePath().normalize();
  }

  public Path directory() {
    return directory;
  }

  public void ensureDirectory() throws IOException {
    Files.createDirectories(directory);
  }

  public List<String> listFiles() throws IOException {
    ensureDirectory();
    try (var paths = Files.list(directory)) {
      return paths
          .filter(path -> Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS))
          .map(path -> path.getFileName().toString())
          .filter(TextFileLibrary::isTxt)
          .sorted(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()))
          .toList();
    }
  }

  public Content read(String filename) throws IOException {
    try {
      var path = directory.resolve(filename).normalize();
      // A name like sub/a.txt or ../a.txt fails because its parent is not the folder itself, and a
      // name that normalization changes fails the file-name check.
      if (filename.isBlank()
          || !isTxt(filename)
          || Path.of(filename).isAbsolute()
          || !directory.equals(path.getParent())
          || !path.getFileName().toString().equals(filename)
          || !Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS)) {
        throw new IOException("Not an available TXT file: " + filename);
      }
      return readFile(path);
    } catch (InvalidPathException exception) {
      throw new IOException("Invalid TXT filename", exception);
    }
  }

  public static Content readFile(Path file) throws IOException {
    var messages = new ArrayList<String>();
    int commands = 0, comments = 0;
    try (var reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
      String line;
      boolean firstLine = true;
      while ((line = reader.readLine()) != null) {
        // A UTF-8 byte order mark on the first line is removed so it does not become part of the
        // first message.
        if (firstLine && line.startsWith("\uFEFF")) line = line.substring(1);
        firstLine = false;
        var trimmed = line.trim();
        // Comment lines are counted here because parseLine returns null for them without telling
        // why.
        if (trimmed.startsWith("#") || trimmed.startsWith("//")) comments++;
        var parsed = parseLine(line);
        if (parsed == null) continue;
        messages.add(parsed);
        if (parsed.endsWith("|cmd")) commands++;
      }
    }
    // A file with only blanks and comments is an error rather than an empty list.
    if (messages.isEmpty())
      throw new IOException("No valid messages in " + file.getFileName());
    return new Content(messages, commands, comments);
  }

  public static String parseLine(String line) {
    var trimmed = line.trim();
    if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith("//")) return null;
    // Plain text becomes a message: hello gives hello|msg, / say hi gives say hi|cmd, and a lone
    // slash is skipped.
    if (!trimmed.startsWith("/")) return trimmed + "|msg";
    var command = trimmed.substring(1).trim();
    return command.isEmpty() ? null : command + "|cmd";
  }

  private static boolean isTxt(String filename) {
    return filename.toLowerCase(Locale.ROOT).endsWith(".txt");
  }
}
