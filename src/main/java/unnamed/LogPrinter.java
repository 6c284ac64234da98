/*
 * Filters log messages by a minimum severity and an optional tag allow-list, then formats each
 * message that passes and routes it to a per-level output method. The tag list is copied into a
 * set at construction, and a null list turns tag filtering off.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogPrinter implements Logger {
    public final Level level;
    public final Set<String> tags;

    public LogPrinter(Level level, List<String> tags) {
        if (tags != null) {
            this.tags = new HashSet<>(tags);
        } else {
            this.tags = null;
        }

        this.level = level;
    }

    public String formatMessage(Level level, String tag, String message, long timeStamp) {
        throw null;
    }

    public void logVerbose(String tag, String message) {
        throw null;
    }

    public void logDebug(String tag, String message) {
        throw null;
    }

    public void logInfo(String tag, String message) {
        throw null;
    }

    public void logError(String tag, String message) {
        throw null;
    }

    public void log(Level messageSeverity, String messageTag, String message, long timestamp) {
        // Severity is compared by the enum's declaration order. When tags were given, levels
        // declared after DEBUG skip the tag check, and only VERBOSE- or DEBUG-level messages must
        // carry a listed tag.
        boolean needLog = messageSeverity.ordinal() >= this.level.ordinal()
                && (this.tags == null || messageSeverity.ordinal() > Level.DEBUG.ordinal()
                || tags.contains(messageTag));

        if (needLog) {
            // Formatting happens once, before the switch, so every output method receives the
            // already formatted text.
            String fullMsg = formatMessage(messageSeverity, messageTag, message, timestamp);
            switch (messageSeverity) {
                case VERBOSE:
                    this.logVerbose(messageTag, fullMsg);
                    break;
                case DEBUG:
                    this.logDebug(messageTag, fullMsg);
                    break;
                case INFO:
                    this.logInfo(messageTag, fullMsg);
                    break;
                case ERROR:
                    this.logError(messageTag, fullMsg);
                    break;
                // Any level without a case above ends in a RuntimeException, so a new Level
                // constant needs its own branch.
                default:
                    throw new RuntimeException("Should not reach here!");
            }
        }
    }
}
