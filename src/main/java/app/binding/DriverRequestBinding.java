/*
 * Holds the views of one driver request row and the two values bound to it. The views are accept
 * and reject buttons, a title, three row containers, and date, route, status, label and value
 * texts. The values are the request being shown and a DriversRequestAdapter.ViewHolder handler.
 * The views are final and fixed at construction, while request and handler are mutable and reach
 * the layout only through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.ResultDriverRequest;

import com.google.android.material.button.MaterialButton;

import driverrequest.DriversRequestAdapter;

public abstract class DriverRequestBinding extends ViewDataBinding {
  public final MaterialButton acceptButton;

  public final MaterialButton rejectButton;

  public final AppCompatTextView titleText;

  public final RelativeLayout requestRow;

  public final RelativeLayout driverRow;

  public final RelativeLayout detailRow;

  public final TextView dateText;

  public final TextView routeText;

  public final TextView statusText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  public ResultDriverRequest request;

  public DriversRequestAdapter.ViewHolder handler;

  /**
   * The views are positional arguments: swapping two of the same type, such as the three
   * TextViews, still compiles but wires the wrong view to each field.
   */
  public DriverRequestBinding(Object _bindingComponent, View _root,
      MaterialButton acceptButton, MaterialButton rejectButton, AppCompatTextView titleText,
      RelativeLayout requestRow, RelativeLayout driverRow, RelativeLayout detailRow,
      TextView dateText, TextView routeText, TextView statusText, AppCompatTextView labelText,
      AppCompatTextView valueText) {
    // Zero observable fields are registered, so changes inside a request object are not watched.
    // To refresh the row, the new state must be passed to setRequest.
    super(_bindingComponent, _root, 0);
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.titleText = titleText;
    this.requestRow = requestRow;
    this.driverRow = driverRow;
    this.detailRow = detailRow;
    this.dateText = dateText;
    this.routeText = routeText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setRequest(ResultDriverRequest request);

  public abstract void setHandler(DriversRequestAdapter.ViewHolder handler);
}
