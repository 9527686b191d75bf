/*
 * Implements several callback interfaces in one class, with the int type choosing behaviour inside
 * e and b while c and d ignore it. Each of the five preset instances reaches one branch: type 0
 * the Specification log, 1 the throwable wrapper, 2 the coworker pass-through, 3 the cursor step
 * and 5 the second log.
 */
package app.callback3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;
import android.util.Log;

import co.caldefen.loadowner.data.network.response.ResAddCoworker;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.coworker.drivercoworker.DriverCoworkerViewModel;
import co.caldefen.loadowner.ui.profile.ProfileFragment;

import d8.r;

import java.io.IOException;

import m1.s1_2;

public final class CallbackDispatcher implements ee.b_2, ee.c_2, r.a_2, wc.f_2.a_2, zb.a_2.a_3 {

    public static final CallbackDispatcher specificationLogger = new CallbackDispatcher(0);
    public static final CallbackDispatcher resultWrapper = new CallbackDispatcher(1);
    public static final CallbackDispatcher coworkerMapper = new CallbackDispatcher(2);
    public static final CallbackDispatcher cursorReader = new CallbackDispatcher(3);
    public static final CallbackDispatcher profileLogger = new CallbackDispatcher(5);

    public final int type;

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void e(Object o) {
        Throwable t = (Throwable) o;
        // Type 0 logs under the Specification tag and every other type uses the second tag; the
        // error is only logged, never rethrown.
        switch (type) {
            case 0:
                int i = SpecificationFragmentBarbari.DEFAULT_BARBARI_CODE;
                Log.d("Specification", "nextClicked: " + t.getMessage());
                break;
            default:
                int j = ProfileFragment.DEFAULT_VALUE;
                Log.d("TAGqsa", "error: " + t.getMessage());
                break;
        }
    }

    @Override
    public final Object b(Object input) {

        switch (type) {
            case 1:
                return new s1_2.b_2.a_2<>((Throwable) input);
            case 2:
                return DriverCoworkerViewModel.passThrough((ResAddCoworker) input);
            default:
                // Every type other than 1 and 2, cursorReader's 3 among them, advances the cursor
                // and returns a Boolean that turns false once the rows run out.
                return ((Cursor) input).moveToNext();
        }
    }

    @Override
    public final Object c(JsonReader reader) throws IOException {
        // Parsing is handed to zb.a_2.d whatever the type; an IOException from the reader
        // propagates to the caller.
        return zb.a_2.d(reader);
    }

    @Override
    public final String d(Object model) {
        ApplicationInfo info = ((Context) model).getApplicationInfo();
        // Returns targetSdkVersion as a decimal string, e.g. 33 gives "33", or an empty string
        // when no ApplicationInfo is returned.
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }
}
