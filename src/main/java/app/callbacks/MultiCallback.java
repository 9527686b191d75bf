package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;

/* Left out of the build: library-internal code below (see README)
import d8.r;
*/

import java.io.IOException;
import java.util.ArrayList;

/* Left out of the build: library-internal code below (see README)
import wc.f_2;
*/

/**
 * Callback whose behaviour depends on kind. The constants fix kinds 0 to 5, and the single kind
 * field serves all four interfaces.
 */
public final class MultiCallback implements io.reactivex.functions.Consumer {
    public static final MultiCallback CONTEXT_NAME;
    public static final MultiCallback CURSOR_BLOBS;
    public static final MultiCallback LOG_ERROR;
    public static final MultiCallback PACKAGE_NAME;
    public static final MultiCallback PROFILE_ERROR;
    public static final MultiCallback VERIFY_ERROR;
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    static {
        LOG_ERROR = new MultiCallback(0);
        VERIFY_ERROR = new MultiCallback(1);
        PROFILE_ERROR = new MultiCallback(2);
        CURSOR_BLOBS = new MultiCallback(3);
        PACKAGE_NAME = new MultiCallback(4);
        CONTEXT_NAME = new MultiCallback(5);
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Only kind 0 logs the throwable's message. Every other kind drops the error silently.
            case 0: {
                Throwable throwable = (Throwable) value;
                Log.d("TAGqsa", "error: " + throwable.getMessage());
                break;
            }
            case 1:
                // the error is ignored
                break;
            default:
                // the error is ignored
                break;
        }
    }

    // Concatenates the blob in the first column of every row into one array.
    /* Left out of the build: copies of library-internal callbacks (see README)
    @Override
    public final Object b(Object value) {
        // The first pass collects the blobs and sums their lengths so the result is allocated once
        // at its exact size. For example, blobs of 3 and 5 bytes give an 8-byte array with the
        // second blob at offset 3. A cursor with no rows yields an empty array. Reading starts
        // from the cursor's current position, and the cursor is not closed here.
        Cursor cursor = (Cursor) value;
        ArrayList<byte[]> chunks = new ArrayList<>();
        int total = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            total += blob.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = chunks.get(i);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public final Object c(JsonReader reader) throws IOException {
        yb.f_2.a_2 builder = new yb.f_2.a_2();
        // Only "filename" and "contents" are read and other keys are skipped. contents is Base64
        // decoded with the NO_WRAP flag.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filename")) {
                builder.c(reader.nextString());
            } else if (name.equals("contents")) {
                builder.b(Base64.decode(reader.nextString(), Base64.NO_WRAP));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return builder.a();
    }

    @Override
    public final String d(Object context) {
        return FirebaseCommonRegistrar.a((Context) context);
    }
    */
}
