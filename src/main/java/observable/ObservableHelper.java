package observable;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Property-change bookkeeping for the app's bindable view models. The callbacks of each observable
 * live here, keyed by the instance, not in a field of the view model.
 */
public final class ObservableHelper {
    private static final Map<Observable, PropertyChangeRegistry> REGISTRIES = new WeakHashMap<>();

    private ObservableHelper() {
    }

    private static synchronized PropertyChangeRegistry registry(Observable observable, boolean create) {
        PropertyChangeRegistry registry = REGISTRIES.get(observable);
        if (registry == null && create) {
            registry = new PropertyChangeRegistry();
            REGISTRIES.put(observable, registry);
        }
        return registry;
    }

    public static void addOnPropertyChangedCallback(Observable observable, Observable.OnPropertyChangedCallback callback) {
        registry(observable, true).add(callback);
    }

    public static void removeOnPropertyChangedCallback(Observable observable, Observable.OnPropertyChangedCallback callback) {
        PropertyChangeRegistry registry = registry(observable, false);
        if (registry != null) {
            registry.remove(callback);
        }
    }

    /** Tells every callback that all properties changed (field id 0). */
    public static void notifyChange(Observable observable) {
        notifyPropertyChanged(observable, 0);
    }

    public static void notifyPropertyChanged(Observable observable, int fieldId) {
        PropertyChangeRegistry registry = registry(observable, false);
        if (registry != null) {
            registry.notifyCallbacks(observable, fieldId, null);
        }
    }
}
