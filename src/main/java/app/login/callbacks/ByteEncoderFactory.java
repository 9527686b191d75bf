/*
 * Three shared instances of one class pick their behaviour by kind. convert with kind 1 treats the
 * value as a Cursor and returns whether it has any rows. Any other kind, 0 and 2 included, encodes
 * a Charsets value with ProtoCodec and returns its UTF-8 bytes. onError prints the stack trace.
 */
package app.login.callbacks;

import android.database.Cursor;

import codec.ProtoCodec;

import encoders.Encoder;

import eventstore.EventStore;

import logging.ErrorListener;
import logging.Logger;

import messages.Charsets;

import java.nio.charset.Charset;

public final class ByteEncoderFactory implements Encoder, EventStore.EventCallback, ErrorListener {
    public static final ByteEncoderFactory BYTES_ENCODER = new ByteEncoderFactory(0);

    public static final ByteEncoderFactory HAS_ROWS = new ByteEncoderFactory(1);

    public static final ByteEncoderFactory PAYLOAD_ENCODER = new ByteEncoderFactory(2);

    /**
     * Only 1 selects the cursor check; every other value takes the encoding branch.
     */
    public final int kind;

    public ByteEncoderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object value) {
        switch (this.kind) {
            case 1:
                Cursor cursor = (Cursor) value;
                Logger logger = EventStore.logger;
                return cursor.getCount() > 0;

            default:
                return ProtoCodec.INSTANCE.encode((Charsets) value).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final void onError(Exception e) {
        e.printStackTrace();
    }
}
