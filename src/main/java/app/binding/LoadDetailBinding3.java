/*
 * Holds the views of a load detail screen: an osmdroid map, two action buttons, an included
 * toolbar binding, several layouts and text fields, plus a view model and the activity as bindable
 * variables. Many views are reachable under two names. The constructor stores each argument in one
 * field and then copies the same reference into a second final field, so primaryButton and
 * deleteButton, for example, are one object. Changing a view through either name changes both.
 * Adding a constructor parameter means deciding whether it also needs an alias. Two observable
 * field slots are reserved in the base.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;

import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

public abstract class LoadDetailBinding3 extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * This is a nested binding for an included layout, not a view, and mapToolbar refers to the same
   * object.
   */
  public final LoadDetailBinding toolbarInclude;

  public final LinearLayout detailsLayout;

  public final RelativeLayout mapContainer;

  public final MapView mapView;

  public final LinearLayout statusLayout;

  public final RelativeLayout routeLayout;

  public final LinearLayout infoLayout;

  public final TextView pickupText;

  public final TextView deliveryText;

  public final TextView detailText;

  public final TextView weightText;

  public final TextView distanceText;

  public final TextView dateText;

  public final TextView statusText;

  public final Toolbar toolbar;

  public LoadDetailViewModel viewModel;

  public LoadDetailActivity activity;

  public LoadDetailBinding3(Object _bindingComponent, View _root,
      MaterialButton primaryButton, MaterialButton secondaryButton, LoadDetailBinding toolbarInclude,
      LinearLayout detailsLayout, RelativeLayout mapContainer, MapView mapView,
      LinearLayout statusLayout, RelativeLayout routeLayout, LinearLayout infoLayout,
      TextView pickupText, TextView deliveryText, TextView detailText, TextView weightText,
      TextView distanceText, TextView dateText, TextView statusText, Toolbar toolbar) {
    super(_bindingComponent, _root, 2);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.toolbarInclude = toolbarInclude;
    this.detailsLayout = detailsLayout;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.statusLayout = statusLayout;
    this.routeLayout = routeLayout;
    this.infoLayout = infoLayout;
    this.pickupText = pickupText;
    this.deliveryText = deliveryText;
    this.detailText = detailText;
    this.weightText = weightText;
    this.distanceText = distanceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.toolbar = toolbar;
    // Java accepts these assignments even though the alias fields are declared further down,
    // because each blank final field must be assigned exactly once in the constructor, wherever it
    // is declared.
    this.deleteButton = primaryButton;
    this.editButton = secondaryButton;
    this.mapToolbar = toolbarInclude;
    this.requestsLayout = statusLayout;
    this.smsLayout = infoLayout;
    this.viewsText = pickupText;
    this.destinationText = deliveryText;
    this.loadingText = weightText;
    this.driverSafiText = distanceText;
    this.safiTypeText = dateText;
    this.rejectionReasonText = statusText;
    // hamkarLayout holds the detailText TextView, not a layout.
    this.hamkarLayout = detailText;
    // rootLayout is the binding's root view itself, not one of the child views passed in.
    this.rootLayout = _root;
    // progressBar is the map container and contentLayout is the route layout, so hiding or showing
    // either alias also hides or shows the map container or route section.
    this.progressBar = mapContainer;
    this.contentLayout = routeLayout;
  }

  /** The same views under the names the implementation, the activity and its callbacks use. */
  public final MaterialButton deleteButton;
  public final MaterialButton editButton;
  public final LoadDetailBinding mapToolbar;
  public final LinearLayout requestsLayout;
  public final LinearLayout smsLayout;
  public final TextView viewsText;
  public final TextView destinationText;
  public final TextView loadingText;
  public final TextView driverSafiText;
  public final TextView safiTypeText;
  public final TextView rejectionReasonText;
  public final TextView hamkarLayout;
  public final View rootLayout;
  public final RelativeLayout progressBar;
  public final RelativeLayout contentLayout;

  public abstract void setViewModel(LoadDetailViewModel viewModel);

  public abstract void setActivity(LoadDetailActivity activity);
}
