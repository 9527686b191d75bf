/*
 * Binds a phone number login screen to a LoginViewModel in both directions and handles its two
 * clicks. Typing in emailInput runs mPhoneNumberWatcher, which writes the text into the view
 * model's phoneNumber and notifies field 58. onFieldChange turns that into bit 2, and
 * executeBindings writes phoneNumber back to the field. The send-code click validates the number,
 * shows a progress dialog and asks UserApi for a verification code; the other click opens a
 * privacy page. The view model's listener must be a PhoneNumberFragment, since both click paths
 * cast it.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback3.ActionCallback;
import app.login.callbacks.PhoneNumberErrorHandler;
import callback.ClickListener;
import progress.ProgressDialog;
import util.ErrorParser;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;
import co.caldefen.loadowner.ui.login.LoginViewModel;
import co.caldefen.loadowner.ui.login.PhoneNumberFragment;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class PhoneNumberBinding extends LoginBinding implements ClickListener.ClickHandler {

    /**
     * Slots 4 to 9 of the ten-slot bindings array; slot 4, the logo, is also passed to the parent.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.img_logo, 4);
        sViewIds.put(R.id.tv_title, 5);
        sViewIds.put(R.id.tv_caption, 6);
        sViewIds.put(R.id.tv_warning, 7);
        sViewIds.put(R.id.tv_example, 8);
        sViewIds.put(R.id.tv_example_next, 9);
    }

    @NonNull
    public final MaterialButton sendCodeButton;
    // OnClickListener
    public final ClickListener mOnPrivacyClick;
    // OnClickListener
    public final ClickListener mOnSendCodeClick;
    @NonNull
    public InverseBindingListener mPhoneNumberWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String phoneViewModel = TextViewBindingAdapter.getTextString(PhoneNumberBinding.this.emailInput);
            LoginViewModel loginViewModel = PhoneNumberBinding.this.viewModel;
            boolean loginViewModelSendCodeValue = (loginViewModel != null ? 1 : 0) != 0;
            if (loginViewModelSendCodeValue) {
                loginViewModel.phoneNumber = phoneViewModel;
                loginViewModel.notifyPropertyChanged(58);
            }
        }
    };
    /**
     * Bit 1 means a new view model, bit 2 a phoneNumber change and bit 4 a full rebind. The flags
     * start all set until invalidateAll sets them to 4.
     */
    public long mDirtyFlags = -1L;

    public PhoneNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                null, sViewIds));
    }

    /**
     * Slot 1 is the input, slot 2 the clickable message text and slot 3 the send button, which
     * this class keeps as its own field.
     */
    private PhoneNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1], (AppCompatImageView) bindings[4], (TextView) bindings[2]);
        this.emailInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.sendCodeButton = (MaterialButton) bindings[3];
        this.sendCodeButton.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 opens the privacy page and 2 requests a code; both come back through
        // onClick.
        this.mOnPrivacyClick = new ClickListener(this, 1);
        this.mOnSendCodeClick = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Does nothing without a view model, and ignores source ids other than 1 and 2.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean phoneNumberSendCode = true;
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Sends the phone number to the server to request a verification code.
                LoginViewModel loginViewModel = this.viewModel;
                boolean loginViewModelSendCode = (loginViewModel == null ? 0 : 1) != 0;
                if (loginViewModelSendCode) {
                    LoginViewModel.LoginListener loginListener = loginViewModel.listener;
                    String phoneViewModel = loginViewModel.phoneNumber;
                    PhoneNumberFragment numberFragment = (PhoneNumberFragment) loginListener;
                    // The session token is loaded before the network check, so it runs even when
                    // the request is then skipped.
                    LoadOwnerApplication.loadSessionToken();
                    if (ErrorParser.isNetworkAvailable(numberFragment.context)) {
                        // A null or shorter number shows a snackbar instead. A ten-character entry
                        // is rejected and an eleven-character one is sent; every character counts,
                        // including spaces or a plus sign.
                        if (phoneViewModel != null && phoneViewModel.length() >= 11) {
                            // A new non-cancelable progress dialog is created on each click and
                            // handed to both result handlers.
                            ProgressDialog progressDialog = new ProgressDialog();
                            progressDialog.setCancelable(false);
                            if (!progressDialog.isAdded()) {
                                progressDialog.show(numberFragment.getChildFragmentManager(), "progress_dialog");
                            }
                            // The UserApi is created from the application's API client on each
                            // click and stored on the fragment.
                            UserApi userApi = numberFragment.userApi = LoadOwnerApplication.getApiClient().create(UserApi.class);
                            CompositeDisposable disposables = numberFragment.disposables;
                            // The request subscribes on the IO scheduler and results arrive on the
                            // main thread. The observer then joins the fragment's disposables.
                            Single<Object> verifyCode = userApi.getVerifyCode(phoneViewModel).subscribeOn(Schedulers.io());
                            Scheduler mainThread = AndroidSchedulers.mainThread();
                            ActionCallback onSuccess = new ActionCallback(numberFragment, progressDialog, 2);
                            PhoneNumberErrorHandler onError = new PhoneNumberErrorHandler(numberFragment, progressDialog);
                            ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(onSuccess, onError);
                            Objects.requireNonNull(observer, "observer is null");
                            try {
                                verifyCode.observeOn(mainThread).subscribe(observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw e;
                            }
                            disposables.add(observer);
                        } else {
                            ErrorParser.makeSnackbar(numberFragment.binding.getRoot(), numberFragment.requireContext(),
                                    "شماره تلفن را درست وارد کنید.").show();
                        }

                    } else {
                        ErrorParser.makeSnackbar(numberFragment.binding.getRoot(), numberFragment.context, "لطفا اینترنت خود را متصل کنید ").show();
                    }
                }
            }
        } else {
            // Opens the privacy policy page.
            LoginViewModel loginViewModel = this.viewModel;
            phoneNumberSendCode = (loginViewModel == null ? 0 : 1) != 0;
            if (phoneNumberSendCode) {
                PhoneNumberFragment numberFragment = (PhoneNumberFragment) loginViewModel.listener;
                Uri private_policy = Uri.parse("https://app.example/privacy-policy/");
                ErrorParser.openUri(numberFragment.requireActivity(), private_policy);
            }
        }

    }

    /**
     * Mask 7 covers a new view model, a phoneNumber change and a full rebind, and each of these
     * rewrites emailInput. The watcher and both click listeners are attached only under bit 4,
     * which is set only by invalidateAll.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;

        String phoneNumber = null;
        if ((dirtyFlags & 7) != 0) {
            phoneNumber = viewModel != null ? viewModel.phoneNumber : null;
        }

        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, phoneNumber);
        }

        if ((dirtyFlags & 4) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.mPhoneNumberWatcher);
            this.sendCodeButton.setOnClickListener(this.mOnSendCodeClick);
            this.messageText.setOnClickListener(this.mOnPrivacyClick);
        }
    }

    /**
     * Observing the view model as local field 0 lets its notifications, including the watcher's
     * field 58, reach onFieldChange.
     */
    @Override
    public final void setViewModel(@Nullable LoginViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replacing the flags with 4 makes the next pass attach the listeners as well as set the text.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only the view model is observed. Field 0 marks it wholly changed (bit 1) and 58 marks
     * phoneNumber (bit 2); any other field returns false and schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 58) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Returns false for every id, so the view model can be set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
