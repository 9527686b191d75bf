/*
 * Static view helpers that load a URL into an ImageView as a circle-cropped image with Glide,
 * re-attach a TextWatcher to an EditText without losing the cursor, and switch a view between
 * VISIBLE and GONE.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.Objects;

public final class BindingAdapters {

    public static void loadImage(ImageView iv, String photoUrl) {

        RequestManager requestManager = Glide.with(iv.getContext());

        Objects.requireNonNull(requestManager);
        RequestBuilder<Drawable> requestBuilder = requestManager.load(photoUrl);

        Objects.requireNonNull(requestBuilder);

        RequestBuilder requestBuilder2 = requestBuilder.circleCrop();
        requestBuilder2.into(iv);
    }

    public static void bindTextWatcher(EditText et, TextWatcher mTw) {
        int selection = et.getSelectionEnd();
        // Removing first keeps the watcher from being registered twice when this runs again.
        et.removeTextChangedListener(mTw);
        et.addTextChangedListener(mTw);
        // Setting the text to itself lets the watcher see the current content but moves the
        // cursor, so the saved end is restored, clamped to the length; -1 means no selection and
        // is skipped.
        et.setText(et.getText());
        if (selection >= 0) {
            et.setSelection(Math.min(selection, et.length()));
        }
    }

    public static void setVisible(View view, boolean visible) {

        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);

    }
}
