/*
 * Binds a code verification screen to a LoginViewModel, a VerifyCodeFragment, a code string and an
 * enabled flag. Setters and the view model's change notices set bits in mDirtyFlags and request a
 * rebind. executeBindings() clears the bits and, through masks that each include the full-rebind
 * bit 0x40, updates the confirm button's state and text, the pin field and the message text. Text
 * typed into the pin field flows back into the view model through codejava_lang_StringAttrChanged.
 * onClick() forwards clicks to the current fragment, which submits the code, requests a new code
 * behind a countdown, or clears the pin and navigates up.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.callbacks.ResendCountdownTimer;
import app.login.callbacks.VerifyLoginObserver;
import app.callback2.ScreenActionHandler;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.login.LoginViewModel;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;
import co.caldefen.loadowner.utils.PinEntryEditText;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.content.res.AppCompatResources;
import progress.ProgressDialog;
import callback.ClickListener;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import util.ErrorParser;
import util.StateLiveData;

import java.util.Objects;

/**
 * Dirty bits: 0x1 means the view model was replaced or reported a whole change, 0x2 code, 0x4
 * fragment, 0x8 enabled, 0x10 model field 58, 0x20 model field 98, and 0x40 a full rebind from
 * invalidateAll().
 */
public final class VerifyCodeBinding2 extends VerifyCodeBinding implements ClickListener.ClickHandler {
    /**
     * Slots 6 to 8 are views found only by id; slot 6 is passed to the base constructor as the
     * image view.
     */
    public static final SparseIntArray sViewsWithIds;
    
    // Writes the pin entered by the user back into the view model
    public InverseBindingListener codejava_lang_StringAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the field's text as a String on every change. With no view model, the text
                // is dropped.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(VerifyCodeBinding2.this.pinEntry);
                LoginViewModel loginViewModel = VerifyCodeBinding2.this.viewModel;
                if (loginViewModel != null) {
                    loginViewModel.code = callbackArg_0;
                    // onFieldChange() maps field 98 to 0x20, so the typed pin is bound back into pinEntry on
                    // the next pass.
                    loginViewModel.notifyPropertyChanged(98);
                } 
            }
        };
    
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Source id 3, attached to resendButton; onClick() routes id 3 to the fragment's submitCode().
     */
    public final ClickListener mCallback1;
    
    /**
     * Source id 1, attached to timerText; onClick() clears the pin and navigates up for id 1.
     */
    public final ClickListener mCallback2;
    
    /**
     * Source id 2, attached to confirmButton; onClick() runs the countdown and the new-code
     * request for id 2.
     */
    public final ClickListener mCallback3;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_car, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_error_message, 8);
    }
    
    public VerifyCodeBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 slots, because index 8 is the highest used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    
    private VerifyCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton)bindings[4], (MaterialButton)bindings[5], (PinEntryEditText)bindings[2], (AppCompatImageView)bindings[6], (TextView)bindings[1], (TextView)bindings[3]);
        this.confirmButton.setTag((Object)null);
        this.resendButton.setTag((Object)null);
        this.pinEntry.setTag((Object)null);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.messageText.setTag((Object)null);
        this.timerText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String codeValue = this.code;
        VerifyCodeFragment verifyCodeFragment = this.fragment;
        Boolean enabledValue = this.enabled;
        LoginViewModel loginViewModel = this.viewModel;
        // 0x44 covers a new fragment or a full rebind; a null fragment gives a null watcher.
        StateLiveData codeWatcher = (flags & 0x44L) != 0L && verifyCodeFragment != null ? verifyCodeFragment.codeWatcher : null;
        // 0x48 covers the enabled bit or a full rebind.
        long enabledDirty = flags & 0x48L;
        boolean isEnabled;
        int color;
        Drawable icon;
        if (enabledDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows the disabled look.
            isEnabled = ViewDataBinding.safeUnbox(enabledValue);
            if (enabledDirty != 0L) {
                if (isEnabled) {
                    flags = flags | 0x100L | 1024L;
                } else {
                    flags = flags | 0x80L | 512L;
                }  
            }
            // Enabled uses colorPrimary and no icon, while disabled uses color_primary_25 and the
            // restart icon. The same color then goes to the text, the icon tint and the stroke.
            color = ViewDataBinding.getColorFromResource(this.confirmButton, isEnabled ? R.color.colorPrimary : R.color.color_primary_25);
            icon = isEnabled ? null : AppCompatResources.getDrawable(this.confirmButton.getContext(), R.drawable.ic_restart_alt_black_24dp);
        } else {
            icon = null;
            isEnabled = false;
            color = 0;
        } 
        String sentMessage;
        String pinCode;
        // 0x71 joins 0x51 and 0x61. Each of those is the view model bit 0x1 plus the full-rebind
        // bit 0x40 plus one field bit, so this check skips both values when none of those bits is
        // set.
        if ((flags & 0x71L) != 0L) {
            // 0x51 adds field 58, so the message is rebuilt after a field 58 notice. The format's
            // one %S slot takes the view model's phoneNumber upper-cased, or NULL when the model
            // is null.
            sentMessage = (flags & 0x51L) != 0L
                    ? String.format("\u06a9\u062f 4 \u0631\u0642\u0645\u06cc \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 %S \u067e\u06cc\u0627\u0645\u06a9 \u0634\u062f ",
                    loginViewModel != null ? loginViewModel.phoneNumber : null) : null;
            // With a null view model, the pin field is set to null text.
            pinCode = (flags & 0x61L) != 0L && loginViewModel != null ? loginViewModel.code : null;
        } else {
            pinCode = null;
            sentMessage = null;
        } 
        if ((flags & 0x40L) != 0L) {
            this.confirmButton.setOnClickListener(this.mCallback3);
            this.resendButton.setOnClickListener(this.mCallback1);
            // Only the inverse listener is passed, so each text change calls
            // codejava_lang_StringAttrChanged. The watcher is attached once, on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.pinEntry, null, null, null, this.codejava_lang_StringAttrChanged);
            this.timerText.setOnClickListener(this.mCallback2);
        } 
        if ((flags & 0x48L) != 0L) {
            this.confirmButton.setEnabled(isEnabled);
            this.confirmButton.setTextColor(color);
            this.confirmButton.setIcon(icon);
            this.confirmButton.setIconTint(ColorStateList.valueOf(color));
            this.confirmButton.setStrokeColor(ColorStateList.valueOf(color));
        } 
        if ((flags & 0x42L) != 0L)
            TextViewBindingAdapter.setText(this.confirmButton, codeValue); 
        // bindTextWatcher receives the fragment's codeWatcher, or null when the fragment is null.
        if ((flags & 0x44L) != 0L)
            BindingAdapters.bindTextWatcher(this.pinEntry, codeWatcher); 
        if ((flags & 0x61L) != 0L)
            TextViewBindingAdapter.setText(this.pinEntry, pinCode); 
        if ((flags & 0x51L) != 0L)
            TextViewBindingAdapter.setText(this.messageText, sentMessage); 
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        } 
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; every update mask includes 0x40, so no view is missed.
            this.mDirtyFlags = 0x40L;
        } 
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model, registered under local id 0 in setViewModel(), is observed.
        if (localFieldId != 0)
            return false; 
        LoginViewModel loginViewModel = (LoginViewModel)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            } 
            return true;
        } 
        // Field 58 affects only the message text (0x10), and field 98 only the pin text (0x20).
        if (fieldId == 58) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            } 
            return true;
        } 
        if (fieldId == 98) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            } 
            return true;
        } 
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so values passed through setVariable() are ignored and
        // false is returned.
        return false;
    }

    @Override
    public final void setFragment(VerifyCodeFragment fragment) {
        // Bit 0x4 rebinds the fragment's codeWatcher onto pinEntry.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        } 
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    
    @Override
    public final void setCode(String code) {
        // Bit 0x2 rewrites the confirm button's text from this value.
        this.code = code;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    
    @Override
    public final void setEnabled(Boolean enabled) {
        // Bit 0x8 refreshes the confirm button's enabled state, color and icon.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        } 
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    
    @Override
    public final void setViewModel(LoginViewModel viewModel) {
        // Moves change observation to the new view model under local id 0 before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        VerifyCodeFragment verifyCodeFragment;
        switch (sourceId) {
            default:
                return;
            case 3:
                verifyCodeFragment = this.fragment;
                if (verifyCodeFragment != null) {
                    verifyCodeFragment.submitCode();
                } 
                return;
            case 2:
                verifyCodeFragment = this.fragment;
                if (verifyCodeFragment != null) {
                    // The number is read first. Disabling through the fragment's binding and
                    // starting the countdown happen on every click, before the network and length
                    // checks decide whether a request is sent.
                    String phoneNumber = verifyCodeFragment.viewModel.phoneNumber;
                    verifyCodeFragment.binding.setEnabled(Boolean.FALSE);
                    (new ResendCountdownTimer(verifyCodeFragment)).start();
                    if (ErrorParser.isNetworkAvailable(verifyCodeFragment.requireContext())) {
                        // A null number, or one shorter than 11 characters, gets a toast instead
                        // of a request; a 10-character number is rejected, for example.
                        if (phoneNumber != null && phoneNumber.length() >= 11) {
                            ProgressDialog progressDialog = new ProgressDialog();
                            progressDialog.setCancelable(false);
                            if (!progressDialog.isAdded()) {
                                progressDialog.show(verifyCodeFragment.getChildFragmentManager(), "progress_dialog");
                            } 
                            // Adding the observer to the fragment's disposables ties the request's
                            // lifetime to that container.
                            CompositeDisposable disposables = verifyCodeFragment.disposables;
                            // Subscribes on an io thread and observes on the main thread.
                            // VerifyLoginObserver handles success, and ScreenActionHandler, given
                            // the value 1, handles errors; both receive the dialog.
                            Single<Object> single = verifyCodeFragment.userApi.getVerifyCode(phoneNumber).subscribeOn(Schedulers.io());
                            Scheduler mainScheduler = AndroidSchedulers.mainThread();
                            VerifyLoginObserver onSuccess = new VerifyLoginObserver(verifyCodeFragment, progressDialog);
                            ScreenActionHandler onError = new ScreenActionHandler(verifyCodeFragment, progressDialog, 1);
                            ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(onSuccess, onError);
                            Objects.requireNonNull(observer, "observer is null");
                            try {
                                single.observeOn(mainScheduler).subscribe(observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw e;
                            }
                            disposables.add(observer);
                        } else {
                            // 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(verifyCodeFragment.requireContext(),
                                    "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                                    0).show();
                        } 
                    } else {
                        // Without a network only a snackbar is shown, but the binding has already
                        // been disabled and the countdown started.
                        ErrorParser.makeSnackbar(verifyCodeFragment.binding.getRoot(), verifyCodeFragment.requireContext(),
                                "\u0644\u0637\u0641\u0627\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f ")
                                .show();
                    } 
                } 
                return;
            case 1:
                break;
        } 
        verifyCodeFragment = this.fragment;
        if (verifyCodeFragment != null) {
            // Clears the pin field, then navigates up one level through the fragment's
            // navController.
            verifyCodeFragment.binding.pinEntry.setText("");
            verifyCodeFragment.navController.navigateUp();
        } 
    }
}
