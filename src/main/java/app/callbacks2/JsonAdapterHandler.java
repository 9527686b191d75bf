package app.callbacks2;

import android.util.JsonReader;
import android.util.Log;

import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;

import contacts.ContactsProvider;

import encoding.JsonSettings;

import functional.Callback;

import java.io.IOException;
import java.util.Objects;

import paging.LoadResultType;

import records.ThreadRecord;

import rx.ValueConsumer;
import rx.ValueMapper;

import sqlite.CursorQuery;

/**
 * One class serving several callback interfaces. kind chooses the behaviour of apply and accept,
 * while read ignores it.
 */
public final class JsonAdapterHandler implements Callback, ValueConsumer, ValueMapper, ContactsProvider.ContactsCallback {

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
            case 0:
                final CursorQuery cursorQuery = (CursorQuery) x;
                return cursorQuery.execute();
            default:

                final Throwable throwable = (Throwable) x;
                return new LoadResultType.ResultType.ErrorResult<>(throwable);
        }


    }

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
