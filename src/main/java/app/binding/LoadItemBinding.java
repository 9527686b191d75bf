/*
 * Abstract binding for a list row. Eleven views are stored under their own names and again under a
 * second set of alias fields, so code written against either naming reaches the same views. A
 * ResultLoadItem is kept in a public field next to the abstract setItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.ResultLoadItem;

public abstract class LoadItemBinding extends ViewDataBinding {
public final AppCompatImageView icon;
public final LinearLayout container;
public final TextView titleView;
public final TextView originView;
public final TextView destinationView;
public final TextView weightView;
public final TextView dateView;
public final TextView priceView;
public final TextView statusView;
public final TextView driverView;
public final TextView noteView;
/**
 * Public and mutable; nothing in this class assigns it.
 */
public ResultLoadItem loadItem;
/** The same views under the names the not-published and history adapters use. */
public final TextView dateText;
public final TextView priceText;
public final TextView priceTypeText;
public final TextView priceUnitText;
public final TextView statusText;
public final AppCompatImageView arrowImage;
public final LinearLayout itemLayout;
public final TextView actionsView;
public final TextView actionsLayout;

public LoadItemBinding(Object _bindingComponent, View _root, AppCompatImageView icon, LinearLayout container, TextView titleView, TextView originView, TextView destinationView, TextView weightView, TextView dateView, TextView priceView, TextView statusView, TextView driverView, TextView noteView) {
super(_bindingComponent, _root, 0);
this.icon = icon;
this.container = container;
this.titleView = titleView;
this.originView = originView;
this.destinationView = destinationView;
this.weightView = weightView;
this.dateView = dateView;
this.priceView = priceView;
this.statusView = statusView;
this.driverView = driverView;
this.noteView = noteView;
// These are aliases, not new views: dateText is titleView, priceText is destinationView,
// statusText is weightView, arrowImage is icon and itemLayout is container.
this.dateText = titleView;
this.priceText = destinationView;
this.priceTypeText = priceView;
// priceTypeText and priceUnitText both point at priceView, so setting the text through one also
// replaces what the other shows.
this.priceUnitText = priceView;
this.statusText = weightView;
this.arrowImage = icon;
this.itemLayout = container;
// Likewise, actionsView and actionsLayout are both originView, which is a TextView.
this.actionsView = originView;
this.actionsLayout = originView;
}

/** Sets the row's load (variable id 39); the implementation rebinds the texts. */
public abstract boolean setItem(Object item);

}
