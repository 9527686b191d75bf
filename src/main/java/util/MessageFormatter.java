package util;

/** Builds the mapper's error messages: the text followed by the value it is about. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String text, Object value) {
        return text + value;
    }
}
