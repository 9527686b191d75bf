/*
 * Binding for the info screen that turns three views into click actions on the activity: the image
 * view finishes the activity, and the content layout and a third relative layout each open a web
 * page through ErrorParser.openUrl. Listeners are attached once in executeBindings when the
 * invalidate-all bit is set. Each click reads the current activity at that moment, so clicks
 * before setActivity do nothing.
 */
package app.binding;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.util.ErrorParser;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.InfoCaldefenActivity;

public final class InfoBinding extends BaseInfoBinding implements
        app.ui.listeners.ClickListener.ClickHandler {

    /**
     * Slots 4 to 8 come from these ids; slots 0 to 3 are the root and the tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_id, 4);
        sViewsWithIds.put(R.id.txt_about_us, 5);
        sViewsWithIds.put(R.id.imgWebsite, 6);
        sViewsWithIds.put(R.id.viewForth, 7);
        sViewsWithIds.put(R.id.txtOurWebSite, 8);
    }

    public final android.widget.RelativeLayout mboundView3;
    /**
     * Each listener carries a source id (3, 1 or 2) that _internalCallbackOnClick switches on.
     */
    public final app.ui.listeners.ClickListener mCallback3;
    public final app.ui.listeners.ClickListener mCallback1;
    public final app.ui.listeners.ClickListener mCallback2;

    public InfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new app.ui.listeners.ClickListener(this, 3);
        mCallback1 = new app.ui.listeners.ClickListener(this, 1);
        mCallback2 = new app.ui.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 marks a new activity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setActivity(InfoCaldefenActivity Activity) {
        // The activity is only read at click time, so the rebind this triggers changes no view:
        // executeBindings acts only on bit 0x2.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches all three
        // listeners; a later setActivity gives 0x1 and skips them, and they stay attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // Null until setActivity runs, in which case the click does nothing.
                InfoCaldefenActivity activity = mActivity;
                if ((activity) != (null)) {
                    ErrorParser.openUrl(activity, Uri.parse("https://site.example/"));
                }
                break;
            }
            case 1: {
                // Only finish() is called here, so the base Activity type is enough.
                Activity activity = mActivity;
                if ((activity) != (null)) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                InfoCaldefenActivity activity = mActivity;
                if ((activity) != (null)) {
                    ErrorParser.openUrl(activity, Uri.parse("https://site.example/about/"));
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
