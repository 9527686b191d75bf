/*
 * Binds the support screen: two text links and two buttons on a layout that also includes a
 * toolbar binding. The constructor maps nine slots, nests the toolbar binding so its pending state
 * and invalidation follow this one, and builds four click listeners numbered 1 to 4. setActivity
 * stores the host and marks a pass that forwards it to the toolbar. executeBindings also attaches
 * the listeners on a full invalidation and then runs the toolbar's own pass. onClick chooses by
 * listener id between dialing, opening a chat link and sending the typed message through the API,
 * with the reply handled on the main thread.
 */
package app.binding;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ActionCallback;
import app.callback.ResultCallback;
import progress.ProgressDialog;
import io.reactivex.disposables.CompositeDisposable;
import callback.ClickListener;
/* Left out of the build: inlined RxJava internals, the calls below use RxJava's public API
import mainthread.MainSchedulerHolder;
import observers.CallbackObserver;
import operators.SingleObserveOn;
import reactive.Scheduler;
*/
import io.reactivex.Single;
import app.timing.Providers;
import util.ErrorParser;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;
import co.caldefen.loadowner.ui.SupportActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class SupportActivityBinding2 extends SupportActivityBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all: the layout in slot 0 includes the support_toolbar layout as slot 5,
        // and slots 6 to 8 come from view ids.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
                0,
                new String[]{"support_toolbar"},
                new int[]{5},
                new int[]{R.layout.support_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_message, 6);
        sViewsWithIds.put(R.id.tv_warning, 7);
        sViewsWithIds.put(R.id.tv_success, 8);
    }

    /**
     * These are the views in slots 1 to 4, which have no id entry and are kept only by this class.
     */
    public final TextView textFirst;
    public final TextView textSecond;
    public final MaterialButton buttonFirst;
    public final MaterialButton buttonSecond;

    public final ClickListener callbackFour;
    public final ClickListener callbackTwo;
    public final ClickListener callbackThree;
    public final ClickListener callbackOne;

    /**
     * Bits: 0x1 toolbar binding changed, 0x2 activity set, 0x4 full invalidation.
     */
    public long mDirtyFlags;

    public SupportActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private SupportActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (EditText) objs[6],
                (SupportToolbarBinding) objs[5], (TextView) objs[8],
                (TextView) objs[7]);
        mDirtyFlags = -1L;

        // Attaching the toolbar as a contained binding lets it be rebound along with this one.
        if (toolbarBinding != null)
            setContainedBinding(toolbarBinding);
        ((RelativeLayout) objs[0]).setTag(null);
        this.textFirst = (TextView) objs[1];
        this.textFirst.setTag(null);
        this.textSecond = (TextView) objs[2];
        this.textSecond.setTag(null);
        this.buttonFirst = (MaterialButton) objs[3];
        this.buttonFirst.setTag(null);
        this.buttonSecond = (MaterialButton) objs[4];
        this.buttonSecond.setTag(null);

        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
        callbackFour = new ClickListener(this, 4);
        callbackTwo = new ClickListener(this, 2);
        callbackThree = new ClickListener(this, 3);
        callbackOne = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SupportActivity supportActivity = this.activity;

        // Mask 6 is 0x4 | 0x2. After setActivity, 2 & 6 = 2, so the toolbar gets the new host,
        // while 2 & 4 = 0, so the listeners are not reattached.
        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarBinding.setActivity(supportActivity);
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.textFirst.setOnClickListener(this.callbackOne);
            this.textSecond.setOnClickListener(this.callbackTwo);
            this.buttonFirst.setOnClickListener(this.callbackThree);
            this.buttonSecond.setOnClickListener(this.callbackFour);
        }

        // Runs the toolbar's pending pass right after it received the activity above.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setActivity(SupportActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies property observers; the rebind then pushes the activity to the toolbar.
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending toolbar pass counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidates the toolbar as well, so both bindings do a full pass together.
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((SupportToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(SupportToolbarBinding toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty. Bit 0x1 is tested by no executeBindings mask,
        // but it keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        SupportActivity supportActivity;
        switch (sourceId) {
            case 1: {
                supportActivity = this.activity;
                if (supportActivity != null) {
                    // Ids 1 and 3, the first text and the first button, both dial the support
                    // number.
                    supportActivity.dialSupport();
                }
                break;
            }
            case 2: {
                supportActivity = this.activity;
                if ((supportActivity != null)) {
                    // The activity's support phone is appended to a fixed prefix in the chat link
                    // below.
                    String app_bar_text = supportActivity.supportPhone;
                    boolean whatsappInstalled = false;

                    PackageManager pm = supportActivity.getPackageManager();
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // which is how each check decides.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        whatsappInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        whatsappInstalled = false;
                    }

                    boolean w4bInstalled = false;
                    PackageManager pm2 = supportActivity.getPackageManager();
                    try {
                        pm2.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        w4bInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        w4bInstalled = false;
                    }

                    Intent intent;
                    if (whatsappInstalled) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+98" + app_bar_text + "&text=سلام نمونه صاحب بار هستم : "));
                    } else if (w4bInstalled) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+98" + app_bar_text + "&text=سلام نمونه صاحب بار هستم : "));
                    } else {
                        // With neither app present, break skips startActivity and the tap does
                        // nothing.
                        break;
                    }
                    supportActivity.startActivity(intent);
                }
                break;
            }
            case 3: {
                supportActivity = this.activity;
                if (supportActivity != null) {
                    supportActivity.dialSupport();
                }
                break;
            }
            case 4: {
                supportActivity = this.activity;
                if ((supportActivity != null)) {

                    // Reads the message from the activity's own binding, not from an edit field of
                    // this one.
                    String text = supportActivity.binding.searchEdit.getText().toString();

                    // An empty message shows a snackbar and leaves before the loader appears or
                    // any request is made.
                    if (text.isEmpty()) {
                        ErrorParser.makeSnackbar(supportActivity.binding.getRoot(), supportActivity, "لطفا پیام خود را وارد کنید").show();
                        break;
                    }

                    ProgressDialog loader = supportActivity.loader;
                    loader.message = "چند لحظه صبر کنید...";
                    // The user cannot dismiss the loader while the request runs.
                    loader.setCancelable(false);

                    // r0 is called only when isAdded() returns false, with the tag
                    // "progress_SupportActivity".
                    if (!supportActivity.loader.isAdded()) {
                        supportActivity.loader.show(supportActivity.getSupportFragmentManager(), "progress_SupportActivity");
                    }

                    // A fresh API proxy is built from the shared client on each send and stored on
                    // the activity.
                    UserApi api = supportActivity.userApi = LoadOwnerApplication.getApiClient().create(
                            UserApi.class);
                    CompositeDisposable disposables = supportActivity.disposables;
                    // subscribeOn makes the network call run on the Providers.secondary scheduler.
                    Single request = api.submitSupportMessage(text).subscribeOn(Providers.secondary);
                    io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    // In RxJava's two-argument subscribe, the first handler receives the success
                    // value and the second the error; both are built with the activity and id 0.
                    io.reactivex.disposables.Disposable observer = request.observeOn(mainScheduler).subscribe(
                            new ResultCallback(supportActivity, 0),
                            new ActionCallback(supportActivity, 0));
                    // Throws NullPointerException with this message if subscribe returned null.
                    Objects.requireNonNull(observer, "observer is null");
                    // The result is delivered on the main scheduler.
                    // Subscribing starts the request. The wrapper hands the outcome to the
                    // observer on mainScheduler.
                    // Added after subscribing so the activity's composite can dispose the call
                    // while it is still pending.
                    disposables.add(observer);

                }
                break;
            }
            default: {
                break;
            }
        }
    }

}
