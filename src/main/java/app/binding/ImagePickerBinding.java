/*
 * Binds an image-picker layout that has no variables. It only hands its two text views to the
 * parent binding and keeps a dirty flag that data binding polls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImagePickerBinding extends TwoLabelBinding{

    /**
     * Maps layout view ids to slot indices for mapBindings; it is filled in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ImagePickerBinding(final DataBindingComponent component, final View view) {
        // mapBindings fills five slots: index 0 is the root, indices 1 to 4 come from
        // sViewsWithIds, and only slots 3 and 4 are kept.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, ImagePickerBinding.sViewsWithIds));
    }

    private ImagePickerBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]
        );
        // invalidateAll at the end of the constructor overwrites this, leaving the value 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        view.setTag(co.caldefen.loadowner.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void refreshState() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object o, final int n) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions, so a rebind only clears the flags and
            // hasPendingBindings then reports false.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(co.caldefen.loadowner.R.id.txtTitle, 1);
        ImagePickerBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.view, 2);
        ImagePickerBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.tv_gallery, 3);
        ImagePickerBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.tv_camera, 4);
    }
}
