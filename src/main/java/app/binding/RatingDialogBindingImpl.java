/*
 * Binds the rating dialog layout without any variables. The constructor casts the twenty mapped
 * slots to the parent's view fields and stores this binding on the root. The other overrides only
 * keep the dirty-flag bookkeeping that ViewDataBinding expects. setVariable and onFieldChange
 * always return false, so no data flows through this binding and callers work with the exposed
 * views directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

public final class RatingDialogBindingImpl extends RatingDialogBinding {

    /**
     * Class SparseIntArray for static UI views layouts id.
     *
     * @see SparseIntArray
     */
    public final static SparseIntArray viewIds;

    /**
     * A dirty flag which keeps all the changes.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 19 are listed here; slot 0 is the layout root, which is why mapBindings is
        // given 20 slots.
        viewIds = new SparseIntArray();
        viewIds.put(co.caldefen.loadowner.R.id.txtTitle, 1);
        viewIds.put(co.caldefen.loadowner.R.id.view, 2);
        viewIds.put(co.caldefen.loadowner.R.id.parent_layout, 3);
        viewIds.put(co.caldefen.loadowner.R.id.img_profile, 4);
        viewIds.put(co.caldefen.loadowner.R.id.lnr_user_info, 5);
        viewIds.put(co.caldefen.loadowner.R.id.tv_name, 6);
        viewIds.put(co.caldefen.loadowner.R.id.tv_phone_number, 7);
        viewIds.put(co.caldefen.loadowner.R.id.tv_destination, 8);
        viewIds.put(co.caldefen.loadowner.R.id.tv_origin, 9);
        viewIds.put(co.caldefen.loadowner.R.id.tv_vehicle, 10);
        viewIds.put(co.caldefen.loadowner.R.id.tv_caption, 11);
        viewIds.put(co.caldefen.loadowner.R.id.parent_btn, 12);
        viewIds.put(co.caldefen.loadowner.R.id.rating, 13);
        viewIds.put(co.caldefen.loadowner.R.id.tv_rate_text, 14);
        viewIds.put(co.caldefen.loadowner.R.id.grd_layout, 15);
        viewIds.put(co.caldefen.loadowner.R.id.edt_message, 16);
        viewIds.put(co.caldefen.loadowner.R.id.buttons, 17);
        viewIds.put(co.caldefen.loadowner.R.id.btn_close, 18);
        viewIds.put(co.caldefen.loadowner.R.id.btn_submit, 19);
    }

    /**
     * Constructor for the data binding.
     *
     * @param bindings A component interfaces of android.databinding.
     * @param root     A root view.
     */
    public RatingDialogBindingImpl(@Nullable final DataBindingComponent bindings,
                                  @NonNull final View root) {
        // 20 is one past the highest slot, 19 for btn_submit.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 20, null, viewIds));
    }

    private RatingDialogBindingImpl(final DataBindingComponent bindings, final View root,
                                    final Object[] items) {

        // Casts follow the parent constructor's parameter order, not its field order. For example,
        // items[8] (tv_destination) comes before items[6] (tv_name) and items[9] (tv_origin).
        // items[14] (tv_rate_text) is passed as rateText and stored in ratingText. A wrong index
        // fails only when the view types differ.
        super(bindings, root, (MaterialButton) items[18],
                (MaterialButton) items[19],
                (EditText) items[16],
                (LinearLayout) items[15],
                (CircleImageView) items[4],
                (RatingBar) items[13],
                (AppCompatTextView) items[8],
                (TextView) items[6],
                (AppCompatTextView) items[9],
                (TextView) items[7],
                (AppCompatTextView) items[14],
                (AppCompatTextView) items[10]);

        // Initialize the UI views using viewIds
        LinearLayout buttons = (LinearLayout) items[17];

        LinearLayout info = (LinearLayout) items[5];
        RelativeLayout parentButton = (RelativeLayout) items[12];
        RelativeLayout parentLayout = (RelativeLayout) items[3];

        TextView caption = (TextView) items[11];
        AppCompatTextView titleText = (AppCompatTextView) items[1];
        View view = (View) items[2];

        // Slot 0 is the layout root; its tag is cleared, and the binding is then stored on the
        // root view under R.id.dataBinding so it can be found from that view.
        RelativeLayout mainLayout = (RelativeLayout) items[0];
        // set tag
        mainLayout.setTag(null);

        // set root
        root.setTag(R.id.dataBinding, this);
        // refresh this instance
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        } return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One bit is enough; it only keeps hasPendingBindings true until the next pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }
}
