/*
 * Wires the SMS-sender screen to its SmsSenderActivity. The constructor maps 19 views, hands a
 * subset to SmsSenderBinding and creates three ClickListeners whose source ids route back,
 * payment-layout and send clicks to onClick. setActivity marks a dirty bit, and executeBindings
 * then attaches the click listeners on the first pass plus a reused RadioListener that turns a
 * radius choice into a driver-count fetch. The send click chooses between a recharge dialog and a
 * send dialog by comparing the activity's SMS count with its found-driver count.
 */
package app.binding;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.dialog2.PaymentDialog;
import app.sms.SendSmsDialogFragment;
import app.ui.callbacks.DismissCallback;
import app.ui.handlers.CancelClickHandler;
import app.ui.handlers.PayClickHandler;
import app.ui.handlers.SendSmsClickHandler;
import app.utils.ErrorParser;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
import co.caldefen.loadowner.ui.web.PaymentWebViewActivity;

import com.google.android.material.button.MaterialButton;

public final class SmsSenderBinding2 extends SmsSenderBinding implements ClickListener.ClickHandler {

  public static final SparseIntArray sViewsWithIds;

  public final ClickListener mCallback65;

  public final ClickListener mCallback66;

  public final ClickListener mCallback67;

  public RadioListener radioListener;

  // Dirty flag bits: 0x1 activity, 0x2 initial binding.
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 5 to 18. Slots 0 to 4 are the bound views that have no entry
    // here.
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.tv_payment, 6);
    sViewsWithIds.put(R.id.lnr_payment, 7);
    sViewsWithIds.put(R.id.view_3, 8);
    sViewsWithIds.put(R.id.scroll, 9);
    sViewsWithIds.put(R.id.tv_destination, 10);
    sViewsWithIds.put(R.id.tv_origin, 11);
    sViewsWithIds.put(R.id.tv_truck, 12);
    sViewsWithIds.put(R.id.tv_calc_drivers, 13);
    sViewsWithIds.put(R.id.tv_remaining_sms, 14);
    sViewsWithIds.put(R.id.rdo_200_radius, 15);
    sViewsWithIds.put(R.id.rdo_150_radius, 16);
    sViewsWithIds.put(R.id.rdo_100_radius, 17);
    sViewsWithIds.put(R.id.rdo_50_radius, 18);
  }

  public SmsSenderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has no included layouts, so null is passed for them, and 19 is the slot count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private SmsSenderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is the send button, 1 the back button, 3 the radius group and 2 the payment layout.
    // The scroll view and five text views come from id slots; the other id slots are mapped but
    // not passed on.
    super(bindingComponent, root,
        (MaterialButton) bindings[4],
        (ImageView) bindings[1],
        (RadioGroup) bindings[3],
        (RelativeLayout) bindings[2],
        (NestedScrollView) bindings[9],
        (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[12]);
    this.sendButton.setTag(null);
    this.backButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.radiusGroup.setTag(null);
    this.paymentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids are 3 for send, 1 for back and 2 for the payment layout, matching the cases in
    // onClick.
    mCallback66 = new ClickListener(this, 3);
    mCallback65 = new ClickListener(this, 1);
    mCallback67 = new ClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 alone is enough for the first pass because it belongs to the 0x3 mask, so the radio
      // listener is set up as well.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final void setActivity(@Nullable SmsSenderActivity activity) {
    this.activity = activity;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SmsSenderActivity activity = this.activity;
    // Nonzero when the activity changed or on a full invalidation.
    long activityFlags = dirtyFlags & 0x3L;
    RadioListener listener = null;

    // One RadioListener is reused across passes, and only its activity is updated. With no
    // activity the listener stays null, so setActivity(null) removes the group's change listener.
    if (activityFlags != 0 && activity != null) {
      listener = radioListener;
      if (listener == null) {
        listener = new RadioListener();
        radioListener = listener;
      }
      listener.activity = activity;
    }
    // Click listeners are attached only on a full invalidation. They read this.activity at click
    // time, so a later activity change needs no reattachment.
    if ((dirtyFlags & 0x2L) != 0) {
      this.sendButton.setOnClickListener(mCallback66);
      this.backButton.setOnClickListener(mCallback65);
      this.paymentLayout.setOnClickListener(mCallback67);
    }
    if (activityFlags != 0) {
      this.radiusGroup.setOnCheckedChangeListener(listener);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // Each case returns early when no activity is set, so clicks made before setActivity do
        // nothing.
        Activity activity = this.activity;
        if (activity == null) {
          return;
        }
        activity.finish();
        break;
      }
      case 2: {
        SmsSenderActivity activity = this.activity;
        if (activity == null) {
          return;
        }
        // An analytics event is recorded before the payment web page is opened.
        activity.analytics.a("open_activity_payment_web_form_sms_panel", new Bundle());
        PaymentWebViewActivity.start(activity);
        break;
      }
      case 3: {
        SmsSenderActivity activity = this.activity;
        if (activity == null) {
          return;
        }
        // defaultCount holds the found-driver count as a string, and Integer.parseInt throws
        // NumberFormatException for non-numeric text. A count of 0 or less shows a fixed message
        // and opens no dialog.
        if (Integer.parseInt(activity.defaultCount) <= 0) {
          ErrorParser.makeMessage(activity.binding.v, activity,
                  "\u062f\u0631 \u0627\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u0631\u0627\u0646\u0646\u062f\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
              .k();
        } else {
          // For example, with defaultCount "12", an smsCount of 5 takes the recharge branch. An
          // smsCount of 12 or more opens the send dialog with "driver_find" set to "12".
          g.r dialog;
          androidx.fragment.app.i0_2 fragmentManager;
          String tag;
          // Not enough SMS credit for the found drivers: offer a recharge instead.
          if (activity.smsCount < Integer.parseInt(activity.defaultCount)) {
            // The activity's existing PaymentDialog is reused, and its message, title, confirm
            // text and both click handlers are overwritten on every click.
            PaymentDialog paymentDialog = activity.paymentDialog;
            dialog = paymentDialog;
            paymentDialog.message = "\u0634\u0645\u0627 \u062a\u0639\u062f\u0627\u062f \u0645\u062c\u0627\u0632 \u067e\u06cc\u0627\u0645\u06a9 \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u062c\u0647\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0628\u06cc\u0634\u062a\u0631 \u067e\u06cc\u0627\u0645\u06a9 \u062e\u0648\u062f \u0631\u0627 \u0634\u0627\u0631\u0698 \u0646\u0645\u0627\u06cc\u06cc\u062f.";
            paymentDialog.onConfirmClickListener = new PayClickHandler(activity, 6);
            paymentDialog.title = "\u0634\u0627\u0631\u0698 \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc \u067e\u06cc\u0627\u0645\u06a9\u06cc";
            paymentDialog.onCancelClickListener = new CancelClickHandler(activity, 4);
            paymentDialog.confirmText = "\u0634\u0627\u0631\u0698 \u067e\u06cc\u0627\u0645\u06a9";
            fragmentManager = activity.G();
            tag = "paymentDialog";
          } else {
            // A new SendSmsDialogFragment is built on each click and stored on the activity. It
            // carries the driver count as a string under the key "driver_find".
            String driverCount = activity.defaultCount;
            Bundle bundle = new Bundle();
            bundle.putString("driver_find", driverCount);
            SendSmsDialogFragment sendSmsDialog = new SendSmsDialogFragment();
            dialog = sendSmsDialog;
            dialog.j0(bundle);
            activity.sendSmsDialog = sendSmsDialog;
            sendSmsDialog.onConfirmListener = new SendSmsClickHandler(activity, 4);
            sendSmsDialog.onDismissListener = new DismissCallback(activity, 5);
            fragmentManager = activity.G();
            tag = "sendSmsDialogFragment";
          }
          // Both branches end in this same call, passing the chosen dialog, the result of
          // activity.G() and the branch's tag.
          dialog.r0(fragmentManager, tag);
        }
        break;
      }
      default:
    }
  }

  /**
   * Holds the activity assigned in executeBindings, and turns each checked radio id into a search
   * radius.
   */
  public static final class RadioListener implements RadioGroup.OnCheckedChangeListener {
    public SmsSenderActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup buttons, int id) {
      SmsSenderActivity activity = this.activity;
      int radius;
      // The four radio ids map to a radius of 200, 150, 100 or 50. Any other id, such as -1 when
      // the check is cleared, returns without fetching.
      switch (id) {
        case R.id.rdo_200_radius:
          // The progress dialog's r0 call runs only when its G() returns false.
          if (!activity.progressDialog.G()) {
            activity.progressDialog.r0(activity.G(), "progress_SmsSendingActivity");
          }
          radius = 200;
          break;
        case R.id.rdo_150_radius:
          if (!activity.progressDialog.G()) {
            activity.progressDialog.r0(activity.G(), "progress_SmsSendingActivity");
          }
          radius = 150;
          break;
        case R.id.rdo_100_radius:
          if (!activity.progressDialog.G()) {
            activity.progressDialog.r0(activity.G(), "progress_SmsSendingActivity");
          }
          radius = 100;
          break;
        case R.id.rdo_50_radius:
          if (!activity.progressDialog.G()) {
            activity.progressDialog.r0(activity.G(), "progress_SmsSendingActivity");
          }
          radius = 50;
          break;
        default:
          return;
      }
      // maxCount is assigned only after fetchNearDriversCount(radius) has returned.
      activity.fetchNearDriversCount(radius);
      activity.maxCount = radius;
    }
  }
}
