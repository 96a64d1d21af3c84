/*
 * Splits a message list so the editor shows only the first 100 entries when the list is longer and
 * showAll is false, keeping the rest to append back after editing.
 */
package cn.allano.config;

import java.util.ArrayList;
import java.util.List;

/** Preserves the hidden tail of very large scheduled lists in the lightweight editor. */
final class MessageListEditor {
  private final boolean limited;
  private final List<String> hidden;

  MessageListEditor(List<String> messages, boolean showAll) {
    limited = messages.size() > 100 && !showAll;
    hidden = limited ? List.copyOf(messages.subList(100, messages.size())) : List.of();
  }

  List<String> visibleMessages(List<String> messages) {
    // With 150 messages the saved tail holds 50, so 100 are shown; the count is clamped at zero if
    // the list passed in is shorter.
    var visibleCount = limited ? Math.max(0, messages.size() - hidden.size()) : messages.size();
    return new ArrayList<>(messages.subList(0, visibleCount));
  }

  List<String> merge(List<String> visible) {
    var result = new ArrayList<>(visible);
    result.addAll(hidden);
    return result;
  }
}
