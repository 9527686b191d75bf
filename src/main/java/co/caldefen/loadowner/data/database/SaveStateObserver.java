package co.caldefen.loadowner.data.database;

import android.util.Log;

import ae.i_2;
import ce.b_2;

import prefs.Prefs;

/**
 * Sets the save_state flag and stores the request code only when the stream completes. An error is
 * just logged and sets neither.
 */
public final class SaveStateObserver implements i_2
{
    public b_2 disposable;
    public final int requestCode;

    public SaveStateObserver(int requestCode)
    {
        this.requestCode = requestCode;
    }

    @Override
    public final void d(b_2 d)
    {
        Log.d("TAG45645646", "disposable: " + d);
        this.disposable = d;
    }

    @Override
    public final void g(Object obj)
    {
        String s = (String) obj;

        Log.d("TAG45645646", "onNext: " + s);
    }

    @Override
    public final void b(Throwable e)
    {
        Log.d("TAG45645646", "onError: " + e.getMessage());
    }

    @Override
    public final void a()
    {
        Prefs.edit().putBoolean("save_state", true).apply();

        Prefs.saveRequestCode( this.requestCode );

        // disposable is set in d(), so a() relies on d() having run first.
        this.disposable.e();
    }
}
