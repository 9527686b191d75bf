/*
 * Builds a NullPointerException with the given message and cause, after RxJava's throwIfFatal
 * rethrows the first argument if it is a fatal error.
 */
package app.binding;

public final class ExceptionFactory {
    public static NullPointerException newNullPointer(Throwable rethrown, String message, Throwable cause) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(rethrown);

        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
