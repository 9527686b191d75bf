/*
 * Holds the views of one tracking row: four buttons, an avatar, name, phone and status texts, and
 * a divider. Its binding variables are a TrackingViewHolder as click handler and a
 * ResultTrackingItem as data. The constructor stores every view once under its main name and again
 * under alias names, so code using either name works on the same view objects. setClickHandler and
 * setItem are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tracking2.RequestTrackingAdapter.TrackingViewHolder;

import co.caldefen.loadowner.data.network.response.ResultTrackingItem;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

public abstract class TrackingItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton firstButton;
  @NonNull
  public final MaterialButton secondButton;
  @NonNull
  public final MaterialButton thirdButton;
  @NonNull
  public final MaterialButton fourthButton;
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final View divider;
  @Bindable
  public TrackingViewHolder clickHandler;
  @Bindable
  public ResultTrackingItem trackingItem;

  public TrackingItemBinding(Object _bindingComponent, View _root,
      MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3,
      MaterialButton materialButton4, CircleImageView circleImageView, TextView textView,
      TextView textView2, TextView textView3, View view) {
    // No observable slots are reserved, so the row is not observed for property changes.
    super(_bindingComponent, _root, 0);
    this.firstButton = materialButton;
    this.secondButton = materialButton2;
    this.thirdButton = materialButton3;
    this.fourthButton = materialButton4;
    this.avatar = circleImageView;
    this.nameText = textView;
    this.phoneText = textView2;
    this.statusText = textView3;
    this.divider = view;
    // statusTag and statusLabel point at the first TextView, the one stored as nameText, not at
    // statusText.
    this.statusTag = this.statusLabel = textView;
    // Each button gets two aliases: the first is also inProgressIcon and firstIcon, the second
    // inProgressLabel and secondIcon, the third editButton and thirdIcon, and the fourth
    // cancelButton and fourthIcon.
    this.inProgressIcon = this.firstIcon = materialButton;
    this.inProgressLabel = this.secondIcon = materialButton2;
    this.editButton = this.thirdIcon = materialButton3;
    this.cancelButton = this.fourthIcon = materialButton4;
    this.progressDivider = view;
  }

  // The names the row-update runnables (ActionRunnable, LauncherRunnable) use for the status tag,
  // the four buttons and the divider.
  public final TextView statusTag, statusLabel;
  public final MaterialButton inProgressIcon, inProgressLabel, editButton, cancelButton;
  public final MaterialButton firstIcon, secondIcon, thirdIcon, fourthIcon;
  public final View progressDivider;


  public abstract void setClickHandler(@Nullable TrackingViewHolder clickHandler);

  /**
   * Takes an untyped item and returns a boolean whose meaning the subclass defines.
   */
  public abstract boolean setItem(@Nullable Object item);

}
