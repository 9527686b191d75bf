/*
 * Concrete binding for one tracking list row. It shows the user's avatar, username and name from a
 * ResultTrackingItem, and wires four buttons to actions on the row's
 * RequestTrackingAdapter.TrackingViewHolder. setItem and setClickHandler store values, mark dirty
 * bits and request a rebind; executeBindings then reads the item's user and writes the image and
 * two texts. Taps go through four ClickListener instances to onClick, which switches on their
 * source id. It opens the dialer, cancels or completes the load over ServiceApi behind a progress
 * dialog, or opens TrackingMapActivity.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import callback.ClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResultTrackingItem;
import co.caldefen.loadowner.data.network.response.UserTracking;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.tracking.TrackingMapActivity;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

import app.callbacks2.CallbackHandler;

import progress.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import app.tracking2.RequestCompletionTask;
import app.tracking2.RequestDismissTask;
import app.tracking2.RequestTrackingAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import util.ImageUrlHelper;

public final class TrackingItemBinding2 extends TrackingItemBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewIndexes;

    static {
        // Eleven slots in all: slot 0 is the root LinearLayout, slots 1 to 7 are tagged views, and
        // 8 to 10 are found by id. Slot 8 (parent_layout) is mapped but not passed to the
        // superclass.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.parent_layout, 8);
        sViewIndexes.put(R.id.view_pip_line, 9);
        sViewIndexes.put(R.id.tv_tag, 10);
    }

    /**
     * Bits: 0x1 item set, 0x2 click handler set, 0x4 full rebind. The initial -1 is replaced by
     * invalidateAll during construction.
     */
    public long dirtyFlags = -1;

    // The listeners
    public final ClickListener doneCallback;
    public final ClickListener mapCallback;
    public final ClickListener dialCallback;
    public final ClickListener cancelCallback;

    public TrackingItemBinding2(@NonNull final DataBindingComponent bindingContext, @NonNull final View root) {
        this(bindingContext, root, ViewDataBinding.mapBindings(bindingContext, root, 11, null, sViewIndexes));
    }

    private TrackingItemBinding2(final DataBindingComponent bindingContext, final View root, final Object[] bindings) {
        super(bindingContext, root, (MaterialButton) bindings[4], (MaterialButton) bindings[7],
                (MaterialButton) bindings[5], (MaterialButton) bindings[6], (CircleImageView) bindings[1],
                (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[9]);

        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.avatar.setTag(null);
        this.phoneText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids handed back to onClick: 1 dial, 2 cancel, 3 done, 4 map.
        this.doneCallback = new ClickListener(this, 3);
        this.mapCallback = new ClickListener(this, 4);
        this.dialCallback = new ClickListener(this, 1);
        this.cancelCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ResultTrackingItem item = this.trackingItem;
        // 0x5 joins the item bit with the full-rebind bit. The image and texts are rewritten when
        // the item changes or on the first pass, but not when only the click handler changes.
        long dirtyFlags8 = dirtyFlags & 0x5;
        String imagePrefix = null;
        String name = null;
        String username = null;
        if (dirtyFlags8 != 0) {
            UserTracking user = null;
            // A null item, or an item without a user, leaves name, username and image name null,
            // so both texts are cleared.
            if (item != null) {
               user = item.getUser();
            }

            if (user != null) {
                name = user.getName();
                username = user.getUsername();
                imagePrefix = user.getProfileImage();
            }

            // The image address joins a fixed files prefix with the user's profile image name. The
            // helper is called even when that name is null.
            imagePrefix = ImageUrlHelper.concat(
                    "https://files.example/parse/files/YOUR_PARSE_APP_ID/", imagePrefix);
        }

        // Listeners are attached only on a full rebind. Each reads this.clickHandler when tapped,
        // so a new handler needs no rewiring, which is why bit 0x2 triggers no step here.
        if ((dirtyFlags & 0x4) != 0) {
            this.firstButton.setOnClickListener(this.dialCallback);
            this.secondButton.setOnClickListener(this.mapCallback);
            this.thirdButton.setOnClickListener(this.cancelCallback);
            this.fourthButton.setOnClickListener(this.doneCallback);
        }
        if (dirtyFlags8 != 0) {
            BindingAdapters.loadImage(this.avatar, imagePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These are the same ids that setItem and setClickHandler notify. Both casts throw
        // ClassCastException for a value of another type.
        if (84 == variableId) {
            return setItem(variable);
        } else if (100 == variableId) {
            setClickHandler((RequestTrackingAdapter.TrackingViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean setItem(@Nullable final Object item) {
        // A null item is accepted and clears the row on the next pass.
        this.trackingItem = (ResultTrackingItem) item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(84);
        requestRebind();
        return true;
    }

    @Override
    public void setClickHandler(@Nullable final RequestTrackingAdapter.TrackingViewHolder clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void onClick(final int sourceId, final View callbackArg_0) {
        final RequestTrackingAdapter.TrackingViewHolder clickHandler;
        final boolean clickableListener;
        // Any other source id does nothing, and each action is skipped while no click handler is
        // set.
        switch (sourceId) {
            case 1: {
                clickHandler = this.clickHandler;
                clickableListener = clickHandler != null;
                if (clickableListener) {
                    // Opens the dialer with a tel: address built from the handler's username.
                    // ACTION_DIAL only fills in the number and places no call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse(new StringBuilder("tel:").append(clickHandler.username).toString()));
                    callbackArg_0.getContext().startActivity(intent);
                }
                break;
            }
            case 2: {
                clickHandler = this.clickHandler;
                clickableListener = clickHandler != null;
                if (clickableListener) {
                    // Cancel shows a non-cancelable progress dialog, sends the cancel request on
                    // the io scheduler, and handles its result on the main thread.
                    ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
                    ProgressDialog progress = new ProgressDialog();
                    progress.message = "چند لحظه صبر کنید...";
                    progress.setCancelable(false);
                    // The view's context must be a FragmentActivity, or this cast throws before
                    // any request is sent.
                    progress.show(((FragmentActivity) callbackArg_0.getContext()).getSupportFragmentManager(),
                            "progress_fragment");
                    // A fresh CompositeDisposable per tap is handed to the success task along with
                    // the handler, view and dialog. The error path gives CallbackHandler the
                    // dialog.
                    CompositeDisposable disposables = new CompositeDisposable();
                    disposables.add(api.cancelTrackingLoad(clickHandler.objectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RequestDismissTask(clickHandler, callbackArg_0, progress, disposables),
                                    new CallbackHandler(progress, 10)));
                }
                break;
            }
            case 3: {
                clickHandler = this.clickHandler;
                clickableListener = clickHandler != null;
                if (clickableListener) {
                    ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
                    ProgressDialog progress = new ProgressDialog();
                    progress.message = "چند لحظه صبر کنید...";
                    progress.setCancelable(false);
                    progress.show(((FragmentActivity) callbackArg_0.getContext()).getSupportFragmentManager(),
                            "progress_fragment");
                    CompositeDisposable disposables = new CompositeDisposable();
                    // Done follows the same flow as cancel, but calls doneTrackingLoad and passes
                    // success to RequestCompletionTask.
                    disposables.add(api.doneTrackingLoad(clickHandler.objectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RequestCompletionTask(clickHandler, callbackArg_0, progress, disposables),
                                    new CallbackHandler(progress, 10)));
                }
                break;
            }
            case 4: {
                clickHandler = this.clickHandler;
                clickableListener = clickHandler != null;
                if (clickableListener) {
                    // Starts TrackingMapActivity from the tapped view's context, with the item
                    // under the tracking_item extra. The item comes from the view holder, not from
                    // this binding's trackingItem.
                    Context context = callbackArg_0.getContext();
                    ResultTrackingItem item = clickHandler.item;
                    Intent intent = new Intent(context, TrackingMapActivity.class);
                    intent.putExtra("tracking_item", item);
                    context.startActivity(intent);
                }
                break;
            }
        }
    }
}
