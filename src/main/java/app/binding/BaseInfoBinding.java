/*
 * Base binding for the info screen: it keeps an image view and a content layout from the subclass,
 * and an activity reference that InfoBinding sets through setActivity and reads when those views
 * are clicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.InfoCaldefenActivity;

public abstract class BaseInfoBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public InfoCaldefenActivity mActivity;

    public BaseInfoBinding(Object _bindingComponent, View _root, ImageView imageView, LinearLayout contentLayout) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    public abstract void setActivity(InfoCaldefenActivity Activity);
}
