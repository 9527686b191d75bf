package app.callbacks2;

import android.util.JsonReader;
import android.util.Log;

import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;

/* Left out of the build: library-internal code below (see README)
import contacts.ContactsProvider;
*/

/* Left out of the build: library-internal code below (see README)
import encoding.JsonSettings;
*/

/* Left out of the build: library-internal code below (see README)
import functional.Callback;
*/

import java.io.IOException;
import java.util.Objects;


/* Left out of the build: library-internal code below (see README)
import records.ThreadRecord;
*/

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/* Left out of the build: library-internal code below (see README)
import sqlite.CursorQuery;
*/

/**
 * One class serving several callback interfaces. kind chooses the behaviour of apply and accept,
 * while read ignores it.
 */
public final class JsonAdapterHandler implements Consumer, Function {

    public static final JsonAdapterHandler ERROR_LOGGER = new JsonAdapterHandler(1);
    public static final JsonAdapterHandler RESULT_MAPPER = new JsonAdapterHandler(2);
    /**
     * None of the shared instances uses kind 0, so their apply always wraps the throwable in an
     * ErrorResult.
     */
    public static final JsonAdapterHandler DEFAULT_HANDLER = new JsonAdapterHandler(3);
    public static final JsonAdapterHandler FALLBACK_HANDLER = new JsonAdapterHandler(4);
    public final int kind;

    public JsonAdapterHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object x) {
        switch (kind) {
            /* Left out of the build: a copy of a library-internal query step (see README)
            case 0:
                final CursorQuery cursorQuery = (CursorQuery) x;
                return cursorQuery.execute();
            */
            default:

                final Throwable throwable = (Throwable) x;
                return new androidx.paging.PagingSource.LoadResult.Error<>(throwable);
        }


    }

    /* Left out of the build: a copy of a library-internal JSON reader (see README)
    @Override
    public final Object read(JsonReader reader) throws IOException {
        final JsonSettings settings = ContactsProvider.settings;
        final ThreadRecord.Builder builder = new ThreadRecord.Builder();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();

            switch (name) {
                case "name":
                    builder.name = Objects.requireNonNull(reader.nextString(), "Null name");
                    break;
                case "frames":
                    builder.frames = ContactsProvider.readArray(reader, JsonConverter.writer);
                    break;
                case "importance":
                    builder.importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }
    */


    @Override
    public final void accept(Object throwable) {
        // Kind 1 logs the error's message. Every other kind accepts the throwable and does
        // nothing.
        switch (kind) {
            case 1:
                Throwable e = (Throwable) throwable;
                int defaultResultCode = AuthBarnameActivity.DEFAULT_RESULT_CODE;
                Log.d("Specification", "nextClicked: " + e.getMessage());
                break;
            default:
                Throwable error = (Throwable) throwable;
                int defaultCode = VerifyCodeFragment.DEFAULT_CODE;
                break;

        }
    }
}
