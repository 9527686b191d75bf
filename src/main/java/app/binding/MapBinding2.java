/*
 * Binds the map screen layout to a MapActivity. It wires four clickable views to ClickListener
 * callbacks whose ids select a branch in onClick. The activity is stored through setActivity or
 * setVariable and is read when a click happens, so clicks made before it is set do nothing.
 * Listeners are attached once, on the initial-state pass of executeBindings; later activity
 * changes only set a dirty bit.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.util.ActivityTask;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.map.MapActivity;
import co.caldefen.loadowner.ui.map.MapSearchActivity;

import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

public final class MapBinding2 extends MapBinding implements ClickListener.ClickHandler {

    /**
     * The map view and a load-location button have ids but no expressions; they go to slots 5 and
     * 6 of the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.btn_select_load_location, 6);
    }
    // flag 0 (0x1L): activity
    // flag 1 (0x2L): initial state
    public long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    public final ImageView mboundView4;
    // listeners
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    public MapBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the views at 1 to 4, and the two id-mapped views at 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[1]
            , (MapView) bindings[5]
            );
        MaterialButton loadLocationButton = (MaterialButton) bindings[6];
        this.btnSelectLoadLocation.setTag(null);
        this.btnToLinear.setTag(null);
        this.ivBack.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        // Each callback's id is the case it runs in onClick: 1 closes the activity, 2 opens the
        // search screen and 4 asks for the location.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // activity
                MapActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Closes the map screen; this is the ivBack callback.
                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity
                MapActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The search screen's result returns to the activity's onActivityResult with
                    // searchRequestCode, so the activity must check that same code there.
                    activity.startActivityForResult(new Intent(activity, MapSearchActivity.class), activity.searchRequestCode);
                }
                break;
            }
            case 3: {
                // activity
                MapActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Always throws a NullPointerException.
                    throw null;
                }
                break;
            }
            case 4: {
                // activity
                MapActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The location request is sent only when ensureLocationReady returns true;
                    // otherwise the click has no further effect here.
                    boolean out = activity.ensureLocationReady();
                    if(out){
                        activity.locationProvider
                                .request(new ActivityTask(activity, 14), activity.locationManager);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 1; any other id returns false so the caller knows nothing was
        // set. The cast throws ClassCastException if the value is not a MapActivity.
        if (1 == variableId) {
            setActivity((MapActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(@Nullable MapActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x1 matches no test in executeBindings, so no view changes; the listeners
            // already read mActivity when clicked.
            mDirtyFlags_1 |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags_1;
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            mDirtyFlags_1 = 0;
        }
        // Only on the initial-state pass: btnSelectLoadLocation gets id 3, btnToLinear 2, ivBack
        // 1, and the image view at slot 4 gets id 4.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSelectLoadLocation.setOnClickListener(this.mCallback3);
            this.btnToLinear.setOnClickListener(this.mCallback2);
            this.ivBack.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int callbackId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks an activity change and 0x2 the initial state; calling this from the
            // constructor replaces the -1 start value with 0x2.
            mDirtyFlags_1 = 0x2L;
        }
        requestRebind();
    }
}
