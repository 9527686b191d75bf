/*
 * Wraps a non-null byte array as a resource of type byte[]: get returns that same array, a returns
 * its length, and d releases nothing.
 */
package bytes;

import j5.y_2;

import java.util.Objects;

public final class ByteArrayResource implements y_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(final byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @Override public final Class<byte[]> c() {
        return byte[].class;
    }

    @Override public final Object get() {
        return this.bytes;
    }

    @Override public final int a() {
        return this.bytes.length;
    }

    @Override public final void d() { }
}
