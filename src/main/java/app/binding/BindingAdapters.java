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

    /**
     * Loads photoUrl into iv with Glide; requireNonNull throws rather than continuing with a null
     * manager or request.
     */
    public static void loadImage(ImageView iv, String photoUrl) {

        RequestManager requestManager = Glide.with(iv.getContext());

        Objects.requireNonNull(requestManager);
        BaseRequestOptions requestBuilder = new RequestBuilder<>(requestManager.r, requestManager, Drawable.class, requestManager.s).load(photoUrl);

        Objects.requireNonNull(requestBuilder);
        q5.k_2.b_2 option = q5.k_2.c;

        RequestBuilder requestBuilder2 = (RequestBuilder) ((RequestBuilder) requestBuilder.q(new q5.h_2())).k();
        requestBuilder2.into(iv);
    }

    public static void bindTextWatcher(EditText et, TextWatcher mTw) {
        // Re-setting the current text makes the newly added watcher fire once with the existing
        // content.
        et.addTextChangedListener(mTw);
        et.setText(et.getText());
    }

    public static void setVisible(View view, boolean visible) {

        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);

    }
}
