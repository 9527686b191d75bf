package app.callbacks2;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

/* Left out of the build: library-internal code below (see README)
import storage.CursorQuery;
*/

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContactCallbacks
        implements
/* Left out of the build: interfaces of library-internal code below (see README)
        p.a_2,
*/
        io.reactivex.ObservableOnSubscribe,
        io.reactivex.functions.Consumer
/*
        zb.a_2.a_3
*/
{
    /**
     * These four shared instances carry no fields, so they differ only in the name they are
     * reached by.
     */
    public static final ContactCallbacks  contactsLoader=new ContactCallbacks();
    public static final ContactCallbacks jsonAdapter=new ContactCallbacks();
    public static final ContactCallbacks errorLogger=new ContactCallbacks();
    public static final ContactCallbacks resultExtractor=new ContactCallbacks();

    /* Left out of the build: a copy of a library-internal query step (see README)
    @Override
    public Object b(Object query) {
        return ((CursorQuery)query).execute();
    }
    */

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        try {
            // If Contacts.initialize was never called, getQuery fails with a clear message instead
            // of reading contacts with a null context.
            List readContactList = com.github.tamir7.contacts.Contacts.getQuery().find();
            ArrayList arrayList = new ArrayList<>(readContactList);
            io.reactivex.ObservableEmitter contactsResultSink = emitter;
            // Items are emitted before onComplete is called. Any exception, including the one
            // above, goes to onError instead of propagating.
            contactsResultSink.onNext(arrayList);
            contactsResultSink.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /* Left out of the build: a copy of a library-internal JSON reader (see README)
    @Override
    public Object c(JsonReader reader) throws IOException {
        yb.n_2.a_2 builder = new yb.n_2.a_2();
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "name":
                    String nextString = reader.nextString();
                    // A null name fails at once with "Null name". Unknown keys are skipped, so
                    // extra fields do not break parsing.
                    Objects.requireNonNull(nextString, "Null name");
                    builder.c = nextString;
                    break;
                case "size":
                    builder.b = reader.nextLong();
                    break;
                case "uuid":
                    // The flag 2 is Base64.NO_WRAP, and the decoded bytes are turned into a string
                    // with yb.a0_2.a.
                    builder.d = new String(Base64.decode(reader.nextString(), 2), yb.a0_2.a);
                    break;
                case "baseAddress":
                    builder.a = reader.nextLong();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.a();
    }
    */

    @Override
    public void accept(Object throwable) {
        Throwable th =(Throwable)throwable;
        Log.d("TAGqsa", "error: " + th.getMessage());
    }


}
