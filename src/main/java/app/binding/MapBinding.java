/*
 * Declares the views of a map screen, two buttons, an image and an osmdroid MapView, plus an
 * activity variable that subclasses store through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.map.MapActivity;

import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

public abstract class MapBinding extends ViewDataBinding {

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ImageView imageView;

  public final MapView mapView;

  public MapActivity activity;

  public MapBinding(Object _bindingComponent, View _root, MaterialButton primaryButton,
      MaterialButton secondaryButton, ImageView imageView, MapView mapView) {
    // The 0 tells ViewDataBinding that this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.mapView = mapView;
  }

  /**
   * Each subclass decides how storing the activity schedules a rebind.
   */
  public abstract void setActivity(MapActivity activity);

}
