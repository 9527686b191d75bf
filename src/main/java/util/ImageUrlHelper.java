package util;

/**
 * String joining as the bindings use it to build file URLs and "province - city" labels. Like
 * Kotlin's nullable String.plus, a null part is written as "null".
 */
public final class ImageUrlHelper {
    private ImageUrlHelper() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + String.valueOf(second);
    }
}
