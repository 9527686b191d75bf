/*
 * Holds a result card's button, image and four text views, which a subclass passes in and which
 * are kept as final fields. It declares no variables or setters. With no observable fields, the
 * base class is given a count of zero.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ResultCardBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor, so a null passed in stays null.
     */
    public final MaterialButton button;
    public final ImageView image;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;

    public ResultCardBinding(Object component, View view,
                             MaterialButton button, ImageView image,
                             AppCompatTextView titleText, AppCompatTextView subtitleText,
                             AppCompatTextView detailText, AppCompatTextView footerText) {
        super(component, view, 0);
        this.button = button;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
