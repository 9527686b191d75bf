/*
 * Declares the views of a driver rating layout: submit button, round photo, name, plate, rating,
 * comment and date. It also declares two variables, a driver result and the view holder. The
 * constructor fixes the views, while the variables are set through the abstract setters, and no
 * observable fields are tracked. setItem takes an untyped object and returns a boolean.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.RatingDriverResult;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

import rating.RatingDriverAdapter;

public abstract class RatingDriverBinding extends ViewDataBinding {
  public RatingDriverResult driver;

  public RatingDriverAdapter.RatingViewHolder viewModel;

  public final MaterialButton submitButton;

  public final CircleImageView driverImage;

  public final AppCompatTextView driverName;

  public final AppCompatTextView driverPlate;

  public final TextView ratingLabel;

  public final TextView commentLabel;

  public final AppCompatTextView dateLabel;

  public RatingDriverBinding(Object _bindingComponent, View _root,
      MaterialButton submitButton, CircleImageView driverImage, AppCompatTextView driverName,
      AppCompatTextView driverPlate, TextView ratingLabel, TextView commentLabel,
      AppCompatTextView dateLabel) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.driverImage = driverImage;
    this.driverName = driverName;
    this.driverPlate = driverPlate;
    this.ratingLabel = ratingLabel;
    this.commentLabel = commentLabel;
    this.dateLabel = dateLabel;
  }

  public abstract void setViewModel(RatingDriverAdapter.RatingViewHolder ViewModel);

  public abstract boolean setItem(Object item);
}
