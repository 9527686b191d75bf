package app.ui.handlers;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats the price typed on the add-load form for the label under it: digits grouped by
 * thousands and written with Persian digits ("1250000" gives "۱,۲۵۰,۰۰۰"). Text that is not a
 * whole number is returned unchanged.
 */
public final class PersianNumberFormatter {
    private static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    public String format(String text) {
        String digits = text.replaceAll(",", "").trim();
        long value;
        try {
            value = Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return text;
        }
        String grouped = NumberFormat.getIntegerInstance(Locale.ENGLISH).format(value);
        StringBuilder out = new StringBuilder();
        for (char c : grouped.toCharArray()) {
            out.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS[c - '0'] : c);
        }
        return out.toString();
    }
}
