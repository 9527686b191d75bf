/*
 * Wires the logout dialog's two buttons to one click dispatcher and runs the logout request when
 * the logout button is pressed. Each ClickListener carries an id; onClick switches on it and reads
 * the current handler fragment at click time, so setHandler only has to store it. Id 1 shows a
 * non-cancelable progress dialog, starts the logout API call on the io scheduler, delivers its
 * result on the main thread and registers the subscription in the handler's disposables; id 2
 * dismisses the dialog.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.DialogFragment;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import callback.ClickListener;
import app.dialog.LogoutDialogFragment;
import logout.LogoutSuccessConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Scheduler;
import progress.ProgressDialog;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import app.support.CallbackDispatcher;

/**
 * Binding for the logout dialog. Dirty bit 1 means the handler was replaced; bit 2 means a full
 * bind, which invalidateAll() sets.
 */
public final class LogoutDialogBinding extends BaseTwoButtonBinding implements ClickListener.ClickHandler {
    /**
     * Only txtTitle has a fixed slot, 3; slots 0 to 2 are the root layout and the two buttons.
     */
    public static final SparseIntArray viewIds;
    public final ClickListener dismissListener;
    public final ClickListener logoutListener;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtTitle, 3);
    }

    public LogoutDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, viewIds));
    }

    private LogoutDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[1]
        );
        firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 2 is attached to firstButton and dismisses; id 1 is attached to secondButton and logs
        // out, as executeBindings wires them.
        dismissListener = new ClickListener(this, 2);
        logoutListener = new ClickListener(this, 1);
        // invalidateAll() starts with bit 2 set, so the first executeBindings() attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                LogoutDialogFragment handler = this.handler;
                // A null handler makes the click do nothing, so clicks before setHandler() are
                // ignored.
                final boolean handlerJavaLangObjectNull = (handler == null) ? false : true;
                if (handlerJavaLangObjectNull) {
                    //loading
                    ProgressDialog logoutProgressDialog = new ProgressDialog();
                    logoutProgressDialog.setCancelable(false);
                    // handler.activity must be an AppCompatActivity, or this cast throws
                    // ClassCastException after the dialog object is created but before anything is
                    // shown.
                    logoutProgressDialog.show(((AppCompatActivity) handler.activity).getSupportFragmentManager(), "");
                    Single<Object> apiSingle = LoadOwnerApplication.getApiClient().create(UserApi.class).logoutUser().subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    // The success consumer receives both the handler and the progress dialog; the
                    // error path receives only the dialog together with the code 7.
                    LogoutSuccessConsumer onSuccess = new LogoutSuccessConsumer(handler, logoutProgressDialog);
                    CallbackDispatcher onError = new CallbackDispatcher(logoutProgressDialog, 7);
                    ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    // results are delivered on the main thread
                    try {
                        // Both catch blocks rethrow unchanged, so any exception from subscribe
                        // reaches the click caller as is.
                        apiSingle.observeOn(mainScheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw e;
                    }
                    try {
                        // Added after subscribe so the handler's disposables can cancel the call;
                        // this line is never reached if subscribe threw.
                        handler.disposables.add(observer);
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            case 2: {
                DialogFragment handler = this.handler;
                final boolean handlerJavaLangObjectNull = (handler == null) ? false : true;
                if (handlerJavaLangObjectNull) {
                    handler.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 touches views; setHandler() sets bit 1 alone and leaves the listeners as they
        // are, which is enough because onClick reads the handler on each click.
        if ((j & 2) != 0) {
            this.firstButton.setOnClickListener(this.dismissListener);
            this.secondButton.setOnClickListener(this.logoutListener);
        }
    }

    @Override
    public final void setHandler(LogoutDialogFragment handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting with 2 drops a pending bit 1, which does no harm because bit 1 drives no
            // view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the handler can only be supplied through setHandler(), not through
        // generic variable binding.
        return false;
    }
}
