/*
 * Wraps a ByteBuffer so that each call to a sets its position back to zero and hands back the same
 * buffer, while b does nothing; the nested factory builds a rewinder from any Object by casting it
 * to ByteBuffer.
 */
package bytes;

import com.bumptech.glide.load.data.e_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements e_2 {
    public final ByteBuffer buffer;

    /** Factory for producing ByteBufferRewinders from ByteBuffers. */
    public static final class ByteBufferRewinderFactory implements e_2.a_2 {
        @Override public final e_2 b(final Object data) {
            return new ByteBufferRewinder((ByteBuffer) data);
        }

        @Override public final Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position is reset; limit and contents are left as they are, so bytes read before
     * can be read again.
     */
    @Override public final Object a() throws IOException {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override public final void b() {
        // Do nothing.
    }
}
