package app.tracking2;

import gg.a_2;

@SuppressWarnings("rawtypes")
public final class ObservableFieldProperty extends a_2 {

    public final TrackingFragment fragment;

    public ObservableFieldProperty(TrackingFragment binding) {
        super("");
        fragment = binding;
    }

    /**
     * Notifies the fragment on every call, without comparing oldValue and newValue.
     */
    @Override
    public final void c(kg.g_2 property, Object oldValue, Object newValue) {
        // 93 is the data binding id of the observed field
        fragment.notifyPropertyChanged(93);
    }
}
