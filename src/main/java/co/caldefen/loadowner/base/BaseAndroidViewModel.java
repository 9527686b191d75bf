/*
 * Lets an AndroidViewModel act as a data binding Observable: callback registration and change
 * notices are all passed, with this view model, to ObservableHelper, so bound views follow its
 * properties.
 */
package co.caldefen.loadowner.base;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.lifecycle.AndroidViewModel;

import observable.ObservableHelper;

/** An AndroidViewModel that bound views observe through data binding's Observable. */
public abstract class BaseAndroidViewModel extends AndroidViewModel implements Observable {

    /**
     * AndroidViewModel needs the Application and keeps it for getApplication().
     */
    public BaseAndroidViewModel(Application application) {
        super(application);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.addOnPropertyChangedCallback(this, callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, callback);
    }

    public void notifyChange() {
        ObservableHelper.notifyChange(this);
    }

    /**
     * fieldId is a binding resource id; BR._all (0) stands for every property.
     */
    public void notifyPropertyChanged(int fieldId) {
        ObservableHelper.notifyPropertyChanged(this, fieldId);
    }
}
