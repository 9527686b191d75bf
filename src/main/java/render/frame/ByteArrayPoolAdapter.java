/*
 * Hands the stream decoder byte arrays of the asked size, taken from the ArrayPool when one was
 * given and freshly allocated when it is null; the BitmapPool is only held.
 */
package render.frame;

import decoding.StreamDecoder;
import pool.ArrayPool;
import pool.BitmapPool;

public final class ByteArrayPoolAdapter implements StreamDecoder.ByteProvider {
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public ByteArrayPoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    public byte[] obtainByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        }
        return arrayPool.get(size, byte[].class);
    }
}
