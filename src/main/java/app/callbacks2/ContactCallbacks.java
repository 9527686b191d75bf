package app.callbacks2;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import storage.CursorQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContactCallbacks
        implements
        p.a_2,
        ae.g_2,
        ee.b_2,
        zb.a_2.a_3
{
    /**
     * These four shared instances carry no fields, so they differ only in the name they are
     * reached by.
     */
    public static final ContactCallbacks  contactsLoader=new ContactCallbacks();
    public static final ContactCallbacks jsonAdapter=new ContactCallbacks();
    public static final ContactCallbacks errorLogger=new ContactCallbacks();
    public static final ContactCallbacks resultExtractor=new ContactCallbacks();

    @Override
    public Object b(Object query) {
        return ((CursorQuery)query).execute();
    }

    @Override
    public void a(ae.f_2 emitter) {
        try {
            // If u2.b_2.a was never set, this fails with a clear message instead of reading
            // contacts with a null context.
            Context context = u2.b_2.a;
            if (context == null) {
                throw new IllegalStateException("Contacts library not initialized");
            }
            List readContactList = new u2.g_2(context).b();
            ArrayList arrayList = new ArrayList<>(readContactList);
            ke.b_2.a_2 contactsResultSink = (ke.b_2.a_2) emitter;
            // Items are emitted before b is called. Any exception, including the one above, goes
            // to c instead of propagating.
            contactsResultSink.d(arrayList);
            contactsResultSink.b();
        } catch (Exception e) {
            ((ke.b_2.a_2) emitter).c(e);
        }
    }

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

    @Override
    public void e(Object throwable) {
        Throwable th =(Throwable)throwable;
        Log.d("TAGqsa", "error: " + th.getMessage());
    }


}
