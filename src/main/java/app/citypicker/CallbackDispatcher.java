package app.citypicker;

import android.content.Context;
import android.util.JsonReader;
import android.util.Log;

/* Left out of the build: code below that is left out (see README)
import app.coroutines.j_2;
*/

import co.caldefen.loadowner.data.network.response.ResError;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/* Left out of the build: code below that is left out (see README)
import m1.s1_2;
*/

/* Left out of the build: code below that is left out (see README)
import yg.f0_2;
*/

/**
 * A single class implements several callback interfaces. Only accept reads kind; the other methods
 * behave the same for every instance.
 */
public final class CallbackDispatcher implements io.reactivex.functions.Consumer {
        public final int kind;
        public static final CallbackDispatcher HANDLER_ONE = new CallbackDispatcher (1);
        public static final CallbackDispatcher HANDLER_ZERO = new CallbackDispatcher (0);
        public static final CallbackDispatcher HANDLER_TWO = new CallbackDispatcher (2);
        public static final CallbackDispatcher HANDLER_THREE  = new CallbackDispatcher (3);
        public static final CallbackDispatcher HANDLER_FOUR  = new CallbackDispatcher (4);
        public static final CallbackDispatcher HANDLER_FIVE  = new CallbackDispatcher (5);
        public static final CallbackDispatcher HANDLER_SIX  = new CallbackDispatcher (6);

        public CallbackDispatcher(int i) {
            this.kind = i;
        }

        /* Left out of the build: no instance of this class is used as a Function (see README)
        @Override
        public Object apply(Object obj) throws IOException {
            Throwable th = (Throwable) obj;

            // Any other throwable is wrapped unchanged. For a j_2, the body is parsed as ResError,
            // but the returned wrapper still holds th. A parse IOException propagates to the
            // caller.
            if (!(th instanceof j_2)) {
                return new s1_2.b_2.a_2<>(th);
            }

            f0_2 errorBody = null;
            if (((j_2) th).r != null) {
                errorBody = ((j_2) th).r.c;
            }

            TypeAdapter<ResError> adapter = new Gson().getAdapter(ResError.class);

            ResError error = (ResError) adapter.fromJson(errorBody.r());


            return new s1_2.b_2.a_2<>(th);
        }
        */


        @Override
        public void accept(Object obj) {
            // Kinds 0 and 2 ignore the throwable. Every other kind logs its message and, for a
            // j_2, the parsed body. A parse failure is printed, not rethrown.
            switch (this.kind) {
                case 0 :
                    Throwable t0 = (Throwable) obj;
                    break;
                case 2 :
                    break;
                /* Left out of the build: the profile tab's wallet-error log, on minified library members; kept out to save the line budget (see README)
                default :
                    Throwable t1 = (Throwable) obj;
                    Log.d("TAG34535", android.support.v4.media.d_2.a("getWalletBalance: ").append(t1.getMessage()).toString());
                    if (t1 instanceof j_2) {
                        f0_2 responseBody = ((j_2) t1).r.c;
                        TypeAdapter<ResError> adapter = new Gson().getAdapter(ResError.class);
                        try {
                            Log.d("TAG", "getWalletBalance: " + adapter.fromJson(responseBody.r()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                */
            }
        }


        /* Left out of the build: copies of Firebase component internals (see README)
        @Override
        public void a(pc.b_2 b_2) {

        }

        @Override
        public String d(Object obj) {
            Context context = (Context) obj;
            // The installer name is null when the platform has no installer on record, and then an
            // empty string is returned.
            String installSourceInformation = context.getPackageManager().getInstallerPackageName(context.getPackageName());

            if (installSourceInformation != null)
                return FirebaseCommonRegistrar.b(installSourceInformation);

            return "";
        }


        @Override
        public Object c(JsonReader jsonReader) {
            return zb.a_2.b(jsonReader);
        }
        */
}
