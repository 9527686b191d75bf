/*
 * Base binding for the drivers' comment screen, holding one image view and an activity variable
 * that a subclass stores and binds through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.comments.DriversCommentActivity;

public abstract class BaseDriversCommentBinding extends ViewDataBinding {
    public final ImageView imageView;
    public DriversCommentActivity activity;

    public BaseDriversCommentBinding(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

    public abstract void setActivity(DriversCommentActivity Activity);
}
