/*
 * Kotlin observable property delegate, starting as an empty string, that on every assignment tells
 * the given fragment to notify its data binding of a change for one fixed id.
 */
package app.tracking2;

import kotlin.properties.ObservableProperty;

@SuppressWarnings("rawtypes")
public final class ObservableFieldProperty extends ObservableProperty {

    public final TrackingFragment fragment;

    public ObservableFieldProperty(TrackingFragment binding) {
        super("");
        fragment = binding;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty property, Object oldValue, Object newValue) {
        // 93 is the data binding id of the observed field
        fragment.notifyPropertyChanged(93);
    }
}
