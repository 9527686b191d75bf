/*
 * Connects a form of five text fields, two images and four buttons to an AuthListener model and an
 * AuthBarnameActivity, in both directions. Typing in a field runs its watcher, which writes the
 * text into the listener and notifies a property id; onFieldChange turns that id into a dirty bit,
 * and executeBindings reads the dirty bits to push only the changed values back into the views.
 * Clicks reach onClick with the id of the ClickListener that fired, and open an image picker,
 * close the activity, or validate the form and upload the national card image. Dirty bits are read
 * and cleared under the object's lock, and setListener must register the listener at field index 0
 * for onFieldChange to see its changes.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.support.MultiStepCallback;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import app.callback3.AuthListener;
import app.callbacks.MultiCallback;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.ErrorParser;

import com.google.android.material.button.MaterialButton;

import java.io.File;

/**
 * Acts as the ClickHandler for all six ClickListener fields, each built with this instance and a
 * distinct id.
 */
public final class AuthBarnameBinding2 extends AuthBarnameBinding implements ClickListener.ClickHandler {
    /**
     * Maps view ids that carry no binding tag to their slots in the 17-entry bindings array; the
     * slots below 12 come from the layout's tagged views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Each watcher copies one EditText's text into the matching AuthListener field and notifies
     * that field's property id, which onFieldChange maps back to a dirty bit; nothing is written
     * while no listener is set.
     */
    public InverseBindingListener addressWatcher;
    public InverseBindingListener barbariNameWatcher;
    public InverseBindingListener fullNameWatcher;
    public InverseBindingListener nationalCodeWatcher;
    public InverseBindingListener shenasehWatcher;
    /**
     * Bit set of pending view updates: 1 whole listener, 2 activity, 4 fullName, 8 nationalCode,
     * 16 barbariName, 32 shenaseh, 64 address, 128 secondImage, 256 firstImage, 512 full rebind
     * that also attaches all listeners and watchers.
     */
    public long dirtyFlags;
    /**
     * Ids given to the listeners: save 1, refresh 2, pickImage 3, select 4, upload 5, close 6;
     * onClick switches on these same numbers, so renumbering one means changing its case too.
     */
    public final ClickListener refreshListener;
    public final ClickListener closeListener;
    public final ClickListener uploadListener;
    public final ClickListener pickImageListener;
    public final ClickListener saveListener;
    public final ClickListener selectListener;

    static {
        // Slots 12 to 16 hold the card view, the three warning texts and the button row; the
        // constructor only reads them into locals.
        sViewIds.put(R.id.specification_cardView, 12);
        sViewIds.put(R.id.warning_name, 13);
        sViewIds.put(R.id.warning_barbari_name, 14);
        sViewIds.put(R.id.warning_barbari_phone, 15);
        sViewIds.put(R.id.buttons, 16);
    }

    public AuthBarnameBinding2(DataBindingComponent component, View view) {
        // 17 is the bindings array size, indexes 0 to 16, matching the highest slot in sViewIds.
        this(component, view, mapBindings(component, view, 17, null, sViewIds));
    }

    private AuthBarnameBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialButton) bindings[10], (MaterialButton) bindings[11], (MaterialButton) bindings[7], (MaterialButton) bindings[9], (EditText) bindings[5], (EditText) bindings[3], (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[4], (ImageView) bindings[8], (ImageView) bindings[6]);
        this.addressWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(AuthBarnameBinding2.this.editFirst);
                AuthListener authListener = AuthBarnameBinding2.this.listener;
                if ((authListener != null ? 1 : 0) != 0) {
                    authListener.address = value;
                    // Property id 4 is the one onFieldChange maps to bit 64, so the next pass
                    // writes address back into editFirst; TextViewBindingAdapter.setText skips
                    // text that is already equal, which keeps this round trip from looping.
                    authListener.notifyPropertyChanged(4);
                }
            }
        };
        this.barbariNameWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(AuthBarnameBinding2.this.editSecond);
                AuthListener authListener = AuthBarnameBinding2.this.listener;
                if ((authListener != null ? 1 : 0) != 0) {
                    authListener.barbariName = value;
                    // Id 7 becomes bit 16 in onFieldChange, which refreshes editSecond.
                    authListener.notifyPropertyChanged(7);
                }
            }
        };
        this.fullNameWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(AuthBarnameBinding2.this.editThird);
                AuthListener authListener = AuthBarnameBinding2.this.listener;
                if ((authListener != null ? 1 : 0) != 0) {
                    authListener.fullName = value;
                    // Id 30 becomes bit 4, which refreshes editThird.
                    authListener.notifyPropertyChanged(30);
                }
            }
        };
        this.nationalCodeWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(AuthBarnameBinding2.this.editFourth);
                AuthListener authListener = AuthBarnameBinding2.this.listener;
                if ((authListener != null ? 1 : 0) != 0) {
                    authListener.nationalCode = value;
                    // Id 50 becomes bit 8, which refreshes editFourth.
                    authListener.notifyPropertyChanged(50);
                }
            }
        };
        this.shenasehWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(AuthBarnameBinding2.this.editFifth);
                AuthListener authListener = AuthBarnameBinding2.this.listener;
                if ((authListener != null ? 1 : 0) != 0) {
                    authListener.shenaseh = value;
                    // Id 51 becomes bit 32, which refreshes editFifth.
                    authListener.notifyPropertyChanged(51);
                }
            }
        };
        // Every bit is set until the invalidateAll call at the end narrows this to 512.
        this.dirtyFlags = -1L;
        // The five untagged views are fetched but not kept in fields.
        LinearLayout linearLayout = (LinearLayout) bindings[16];
        LinearLayout linearLayout2 = (LinearLayout) bindings[12];
        TextView textView = (TextView) bindings[14];
        TextView textView2 = (TextView) bindings[15];
        TextView textView3 = (TextView) bindings[13];
        // mapBindings has already used the layout tags to find these views, so they are cleared
        // here.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.btnThird.setTag(null);
        this.btnFourth.setTag(null);
        this.editFirst.setTag(null);
        this.editSecond.setTag(null);
        this.editThird.setTag(null);
        this.editFourth.setTag(null);
        this.editFifth.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // The listeners must exist before invalidateAll, because the first pass with bit 512
        // attaches them to the views.
        this.refreshListener = new ClickListener(this, 2);
        this.closeListener = new ClickListener(this, 6);
        this.uploadListener = new ClickListener(this, 5);
        this.pickImageListener = new ClickListener(this, 3);
        this.saveListener = new ClickListener(this, 1);
        this.selectListener = new ClickListener(this, 4);
        // Replaces the -1 above with just 512 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Applies pending changes: reads each listener value whose bit is set and writes only those
     * views. Example: after the user types an address only bit 64 is set; 64 & 577 is nonzero, so
     * editFirst is rewritten, while 64 & 517 is zero, so editThird is left alone.
     */
    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        // Copying then zeroing under the lock means bits set by another thread after this point
        // wait for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthListener authListener = this.listener;
        // 1021 is every bit except 2; a change of activity alone reads nothing here, as the
        // activity is only used in onClick.
        if ((1021 & j) != 0) {
            // Each mask is 512 plus 1 plus the field's own bit, e.g. 517 = 512 + 4 + 1 for
            // fullName: a full rebind, a new listener object or a fullName change all reload it,
            // and with no listener the value is null.
            if ((j & 517) == 0 || authListener == null) {
                str = null;
            } else {
                str = authListener.fullName;
            }
            if ((j & 529) == 0 || authListener == null) {
                str2 = null;
            } else {
                str2 = authListener.barbariName;
            }
            if ((j & 769) == 0 || authListener == null) {
                str3 = null;
            } else {
                str3 = authListener.firstImage;
            }
            if ((j & 545) == 0 || authListener == null) {
                str4 = null;
            } else {
                str4 = authListener.shenaseh;
            }
            if ((j & 521) == 0 || authListener == null) {
                str5 = null;
            } else {
                str5 = authListener.nationalCode;
            }
            if ((j & 577) == 0 || authListener == null) {
                str6 = null;
            } else {
                str6 = authListener.address;
            }
            if ((j & 641) == 0 || authListener == null) {
                str7 = null;
            } else {
                str7 = authListener.secondImage;
            }
        } else {
            str7 = null;
            str6 = null;
            str2 = null;
            str5 = null;
            str4 = null;
            str3 = null;
            str = null;
        }
        // Bit 512 is set only by invalidateAll and the constructor, so listeners and watchers are
        // attached once per full rebind and not on every field change.
        if ((j & 512) != 0) {
            this.btnFirst.setOnClickListener(this.uploadListener);
            this.btnSecond.setOnClickListener(this.closeListener);
            this.btnThird.setOnClickListener(this.refreshListener);
            this.btnFourth.setOnClickListener(this.selectListener);
            // Each watcher goes in as the after-change callback, with no before or on-change
            // callbacks.
            TextViewBindingAdapter.setTextWatcher(this.editFirst, null, null, null, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editSecond, null, null, null, this.barbariNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editThird, null, null, null, this.fullNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editFourth, null, null, null, this.nationalCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editFifth, null, null, null, this.shenasehWatcher);
            this.imageFirst.setOnClickListener(this.pickImageListener);
            this.imageSecond.setOnClickListener(this.saveListener);
        }
        // The same masks as above choose which EditText gets new text; a null value is passed
        // through when no listener is set.
        if ((577 & j) != 0) {
            TextViewBindingAdapter.setText(this.editFirst, str6);
        }
        if ((529 & j) != 0) {
            TextViewBindingAdapter.setText(this.editSecond, str2);
        }
        if ((517 & j) != 0) {
            TextViewBindingAdapter.setText(this.editThird, str);
        }
        if ((j & 521) != 0) {
            TextViewBindingAdapter.setText(this.editFourth, str5);
        }
        if ((j & 545) != 0) {
            TextViewBindingAdapter.setText(this.editFifth, str4);
        }
        // firstImage (bit 256) goes to imageFirst and secondImage (bit 128) to imageSecond through
        // BindingAdapters.loadImage.
        if ((j & 769) != 0) {
            BindingAdapters.loadImage(this.imageFirst, str3);
        }
        if ((j & 641) != 0) {
            BindingAdapters.loadImage(this.imageSecond, str7);
        }
    }

    /**
     * Assigns 512 rather than OR-ing it in; since 512 is part of every mask, the next pass still
     * rewrites all views and reattaches all listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * Called for changes of the observable at local field index 0, the listener registered in
     * setListener. Maps property ids to dirty bits: 0 to 1, 30 to 4, 50 to 8, 7 to 16, 51 to 32, 4
     * to 64, 86 to 128, 85 to 256. Returning true makes data binding schedule a rebind; unknown
     * ids return false and change nothing.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int j) {
        if (index != 0) {
            return false;
        }
        AuthListener authListener = (AuthListener) obj;
        // Id 0 means all properties changed; bit 1 is in every field mask, so every value reloads.
        if (j == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (j == 30) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (j == 50) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (j == 7) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (j == 51) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (j == 4) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (j == 86) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (j != 85) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * True while any bit is waiting, including right after construction or invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 29 sets the activity and 101 the listener; any other id returns false so the
     * caller knows this layout has no such variable, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 29) setActivity((AuthBarnameActivity) variable);
        else if (variableId == 101) setListener((AuthListener) variable);
        else return false;
        return true;
    }

    /**
     * Sets bit 2, which no mask in executeBindings reads, so the rebind writes no view; the new
     * activity is simply used on the next click.
     */
    @Override
    public final void setActivity(AuthBarnameActivity authBarnameActivity) {
        this.activity = authBarnameActivity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setListener(AuthListener authListener) {
        // Registering at index 0 moves observation from the previous listener to this one, which
        // routes its notifyPropertyChanged calls into onFieldChange.
        updateRegistration(0, authListener);
        this.listener = authListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Dispatches on the id of the ClickListener that fired; every case does nothing while no
     * activity is set.
     */
    @Override
    public final void onClick(int i, View view) {
        boolean z = true;
        AuthBarnameActivity authBarnameActivity;
        switch (i) {
            // Id 1 comes from imageSecond and id 2 from btnThird; both open the second image
            // picker.
            case 1:
                authBarnameActivity = this.activity;
                if ((authBarnameActivity == null ? 1 : 0) != 0) {
                    z = false;
                }
                if (z) {
                    authBarnameActivity.pickSecondImage();
                    return;
                }
                return;
            case 2:
                authBarnameActivity = this.activity;
                if ((authBarnameActivity == null ? 1 : 0) != 0) {
                    z = false;
                }
                if (z) {
                    authBarnameActivity.pickSecondImage();
                    return;
                }
                return;
            // Id 3 comes from imageFirst and id 4 from btnFourth; both open the first image
            // picker.
            case 3:
                AuthBarnameActivity authBarnameActivity2 = this.activity;
                if (authBarnameActivity2 != null) {
                    authBarnameActivity2.pickFirstImage();
                    return;
                }
                return;
            case 4:
                AuthBarnameActivity authBarnameActivity3 = this.activity;
                if (authBarnameActivity3 != null) {
                    authBarnameActivity3.pickFirstImage();
                    return;
                }
                return;
            // Id 5 comes from btnFirst: it checks connectivity, validates the form and uploads
            // only when every check passes.
            case 5:
                AuthBarnameActivity authBarnameActivity4 = this.activity;
                if ((authBarnameActivity4 != null ? 1 : 0) != 0) {
                    if (ErrorParser.isNetworkAvailable(authBarnameActivity4)) {
                        // Each empty field or missing image shows its own message and blocks the upload.
                        boolean valid;
                        // Reads the views directly rather than the listener fields, so the text is
                        // checked even when no listener is set.
                        if (authBarnameActivity4.getBinding().editSecond.getText() != null
                                && authBarnameActivity4.getBinding().editSecond.getText().toString().length() == 0) {
                            ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u0646\u0627\u0645 \u0628\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            valid = false;
                        } else {
                            valid = true;
                        }
                        if (authBarnameActivity4.getBinding().editFirst.getText().toString().length() == 0) {
                            ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u0622\u062f\u0631\u0633 \u062f\u0642\u06cc\u0642 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            valid = false;
                        }
                        if (authBarnameActivity4.getBinding().editThird.getText() != null
                                && authBarnameActivity4.getBinding().editThird.getText().toString().length() == 0) {
                            ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            valid = false;
                        }
                        if (authBarnameActivity4.getBinding().editFourth.getText() != null
                                && authBarnameActivity4.getBinding().editFourth.getText().toString().length() == 0) {
                            ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u06a9\u062f \u0645\u0644\u06cc  \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            valid = false;
                        }
                        if (authBarnameActivity4.getBinding().editFifth.getText() != null
                                && authBarnameActivity4.getBinding().editFifth.getText().toString().length() == 0) {
                            ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u0634\u0646\u0627\u0633\u0647 \u0645\u0644\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            valid = false;
                        }
                        // Both image files are read from the activity; either one being null
                        // blocks the upload.
                        if (authBarnameActivity4.personalPhotoFile == null) {
                            ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u0639\u06a9\u0633 \u067e\u0631\u0648\u0627\u0646\u0647 \u0641\u0639\u0627\u0644\u06cc\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            valid = false;
                        }
                        if (authBarnameActivity4.nationalCardFile == null) {
                            ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u06a9\u0627\u0631\u062a \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").show();
                            valid = false;
                        }
                        if (valid) {
                            // Shown before subscribing, so it is visible for the whole request.
                            authBarnameActivity4.progressDialogFragment.show(authBarnameActivity4.getSupportFragmentManager(), "");
                            ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
                            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("*/*"), authBarnameActivity4.nationalCardFile);
                            File cardFile = authBarnameActivity4.nationalCardFile;
                            io.reactivex.disposables.CompositeDisposable compositeDisposable = authBarnameActivity4.disposables;
                            // The request runs on the io scheduler, and its results are observed
                            // on the main thread so the callbacks can touch views.
                            io.reactivex.Single request = api.uploadNationalCard(okhttp3.MultipartBody.Part.createFormData("cardImage", cardFile.getName(), requestBody)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                            // A failed upload closes the progress dialog and says so; the error is still logged.
                            request = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(error -> authBarnameActivity4.requestFailed("\u0622\u067e\u0644\u0648\u062f \u0639\u06a9\u0633 \u0646\u0627\u0645\u0648\u0641\u0642. \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"));
                            // The success consumer receives the activity, the same api instance
                            // and 0; LOG_ERROR is the error consumer passed to subscribe.
                            MultiStepCallback resultConsumer = new MultiStepCallback(authBarnameActivity4, api, 0);
                            MultiCallback errorHandler = MultiCallback.LOG_ERROR;
                            io.reactivex.disposables.Disposable callbackObserver = request.subscribe(resultConsumer, errorHandler);

                            // Adding the subscription to the activity's CompositeDisposable means
                            // disposing that container cancels a request still in flight.
                            compositeDisposable.add(callbackObserver);
                            return;
                        }
                        return;
                    } else {
                        // With no network nothing is validated; only a snackbar is shown.
                        ErrorParser.makeSnackbar(authBarnameActivity4.getBinding().getRoot(), authBarnameActivity4, "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f").show();
                        return;
                    }
                } else {
                    return;
                }
            // Id 6 comes from btnSecond and finishes the activity.
            case 6:
                Activity activity = this.activity;
                if ((activity == null ? 1 : 0) != 0) {
                    z = false;
                }
                if (z) {
                    activity.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
