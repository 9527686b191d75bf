/*
 * Lets a plain ViewModel act as a data binding Observable by passing callback registration and
 * change notices, with this view model, to ObservableHelper.
 */
package co.caldefen.loadowner.base;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModel;

import observable.ObservableHelper;

/** A ViewModel that bound views observe through data binding's Observable. */
public abstract class BaseViewModel extends ViewModel implements Observable {

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.addOnPropertyChangedCallback(this, callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, callback);
    }

    /**
     * Tells bound views that every property may have changed, so each binding reads its values
     * again.
     */
    public void notifyChange() {
        ObservableHelper.notifyChange(this);
    }

    public void notifyPropertyChanged(int fieldId) {
        ObservableHelper.notifyPropertyChanged(this, fieldId);
    }
}
