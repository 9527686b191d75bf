/*
 * Stand-in for saman.zamani.persiandate.PersianDateFormat (the PersianDate library by samanzamani,
 * served only from JitPack): formats a PersianDate with the library's PHP-style pattern letters.
 * Only the static format(PersianDate, String) the app calls, with the letters Y, y, m, n, d, j.
 */
package saman.zamani.persiandate;

public class PersianDateFormat {
    private PersianDateFormat() {
    }

    /** Y = year, y = two-digit year, m/n = month with/without a leading zero, d/j = day likewise. */
    public static String format(PersianDate date, String pattern) {
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y': out.append(date.getShYear()); break;
                case 'y': out.append(String.format("%02d", date.getShYear() % 100)); break;
                case 'm': out.append(String.format("%02d", date.getShMonth())); break;
                case 'n': out.append(date.getShMonth()); break;
                case 'd': out.append(String.format("%02d", date.getShDay())); break;
                case 'j': out.append(date.getShDay()); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
