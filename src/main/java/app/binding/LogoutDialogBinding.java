package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.fragment.app.m_2;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import activity.BaseActivity;
import click.ClickListener;
import logout.LogoutDialogFragment;
import logout.LogoutSuccessConsumer;
import mainthread.MainThreadScheduler;
import observers.CallbackObserver;
import operators.ObserveOnOperator;
import progress.ProgressDialog;
import rx.ScheduledSingle;
import rx.WorkScheduler;
import schedulers.SchedulerHolder;
import sinks.ObserverSink;
import support.CallbackDispatcher;

/**
 * Binding for the logout dialog. Dirty bit 1 means the handler was replaced; bit 2 means a full
 * bind, which u() sets.
 */
public final class LogoutDialogBinding extends BaseTwoButtonBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIds;
    public final ClickListener dismissListener;
    public final ClickListener logoutListener;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Only the title has a view id here. It takes slot 3 of the 4-slot bindings array, after
        // the root layout and the two buttons.
        viewIds.put(R.id.txtTitle, 3);
    }

    public LogoutDialogBinding(f_2 dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.x(dataBindingComponent, root, 4, null, viewIds));
    }

    private LogoutDialogBinding(f_2 dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[1]
        );
        firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids are the onClick cases: 2 dismisses the dialog and 1 starts the logout.
        dismissListener = new ClickListener(this, 2);
        logoutListener = new ClickListener(this, 1);
        // u() starts with bit 2 set, so the first f() attaches the click listeners.
        u();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                LogoutDialogFragment handler = this.handler;
                // With no handler set, the click is ignored.
                final boolean handlerJavaLangObjectNull = (handler == null) ? false : true;
                if (handlerJavaLangObjectNull) {
                    //loading
                    ProgressDialog logoutProgressDialog = new ProgressDialog();
                    // The progress dialog is shown before the request starts. It is passed to both
                    // the success and the error callback.
                    logoutProgressDialog.p0(false);
                    logoutProgressDialog.r0(((BaseActivity) handler.activity).getSupportFragmentManager(), "");
                    ScheduledSingle apiSingle = LoadOwnerApplication.getApiClient().create(UserApi.class).logoutUser().subscribeOn(SchedulerHolder.background);
                    WorkScheduler mainScheduler = MainThreadScheduler.get();
                    LogoutSuccessConsumer onSuccess = new LogoutSuccessConsumer(handler, logoutProgressDialog);
                    CallbackDispatcher onError = new CallbackDispatcher(logoutProgressDialog, 7);
                    CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    // results are delivered on the main thread
                    try {
                        // Wrapping the observer makes its callbacks run on mainScheduler.
                        // NullPointerException is rethrown unchanged; any other Throwable is
                        // wrapped.
                        apiSingle.subscribe(new ObserveOnOperator.SchedulingObserver<>(observer, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
                    }
                    try {
                        new ObserverSink<>().accept(observer);
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            case 2: {
                m_2 handler = this.handler;
                final boolean handlerJavaLangObjectNull = (handler == null) ? false : true;
                if (handlerJavaLangObjectNull) {
                    handler.m0(false, false);
                }
                break;
            }
        }
    }

    @Override
    public final void f() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full bind. A handler change (bit 1) needs no view work
        // because onClick reads this.handler when the click happens.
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
        d(44);
        A();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            // This reports pending bindings while any dirty bit is still set.
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        A();
    }

    @Override
    public final boolean y(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
