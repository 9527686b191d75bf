/*
 * Receives the result of saving cities. Each event is logged, and on completion the save_cities
 * preference is set and the request code is stored as the places version.
 */
package co.caldefen.loadowner.data.database;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import prefs.AppPrefs;

public final class SaveCitiesObserver implements Observer<Object>
{
    public Disposable disposable;
    public final int requestCode;

    public SaveCitiesObserver(int requestCode)
    {
        this.requestCode = requestCode;
    }

    @Override
    public final void onSubscribe(Disposable d)
    {
        Log.d("TAG45645646", "disposable: " + d);
        this.disposable = d;
    }

    @Override
    public final void onNext(Object obj)
    {
        // Every item must be a String, or this cast throws a ClassCastException.
        String s = (String) obj;

        Log.d("TAG45645646", "onNext: " + s);
    }

    @Override
    public final void onError(Throwable e)
    {
        // An error is only logged, so save_cities stays unset and the version is not saved.
        Log.d("TAG45645646", "onError: " + e.getMessage());
    }

    @Override
    public final void onComplete()
    {
        AppPrefs.editor().putBoolean("save_cities", true).apply();
        AppPrefs.savePlacesVersion( this.requestCode );

        // disposable is set in onSubscribe(), so onComplete() relies on onSubscribe() having run first.
        this.disposable.dispose();
    }
}
