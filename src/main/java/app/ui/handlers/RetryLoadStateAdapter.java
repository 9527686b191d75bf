package app.ui.handlers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingBinding;
import app.coroutines.ApiException;
import app.coroutines.HttpResponse;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResError;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import common.NoValue;

import functions.DisposableAction;

import java.io.IOException;

import network.BodyContent;

import paging.FooterState;
import paging.FooterStateAdapter;

/**
 * Footer adapter that shows a loading animation or an error/retry block depending on the
 * current load state.
 */
public final class RetryLoadStateAdapter extends FooterStateAdapter {

    public final DisposableAction<NoValue> retry;

    /**
     * @param retry action invoked when the user taps the retry button.
     */
    public RetryLoadStateAdapter(DisposableAction<NoValue> retry) {
        this.retry = retry;

    }

    @Override
    public final RecyclerView.ViewHolder createStateHolder(ViewGroup parent, FooterState loadState) {
        // loadState is ignored here; every holder gets the same retry action passed to this
        // adapter.
        return new RetryViewHolder(parent, this.retry);
    }

    @Override
    public final void bindStateHolder(RecyclerView.ViewHolder holder, FooterState loadState) {
        RetryViewHolder viewHolder = (RetryViewHolder) holder;
        // Only Failed shows the retry block and only InProgress shows the loader. Any other state
        // hides both.
        boolean isError = (loadState instanceof FooterState.Failed);
        CharSequence text;
        if (isError) {
            // The error text is only written on failure. Otherwise the view keeps whatever it held
            // before, but its layout is hidden.
            text = "خطا در دریافت اطلاعات";
            viewHolder.errorText.setText(text);
            // Logs the failure cause on every bind of a Failed state.
            Log.d("ErrorTag", "bind: " + ((FooterState.Failed) loadState).cause);
            if ((Object) loadState instanceof ApiException) {
                ApiException ex = (ApiException) (Object) loadState;
                HttpResponse httpResponse = ex.response;
                BodyContent body = null;
                if (httpResponse != null) {
                    body = httpResponse.errorBody;
                }

                Gson gson = new Gson();
                TypeAdapter<ResError> adapter = gson.getAdapter(ResError.class);

                ResError loadSingle;

                try {
                    loadSingle = adapter.fromJson(body.readString());
                    text = "****loadSingle***: " + loadSingle.getError();
                    Log.d("TAGTAGTAGTAGTAGTAG", text.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        viewHolder.loadingView.setVisibility(loadState instanceof FooterState.InProgress ? View.VISIBLE : View.GONE);
        viewHolder.retryLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * View holder that renders the retry UI (loader, text, retry button) of `item_retry.xml`
     * via DataBinding.
     */
    public static final class RetryViewHolder extends RecyclerView.ViewHolder {

        public final LottieAnimationView loadingView;
        public final TextView errorText;
        public final LinearLayout retryLayout;

        public RetryViewHolder(ViewGroup parent, DisposableAction<NoValue> retry) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retry, parent, false));

            View v = this.itemView;

            LoadingBinding loadingBinding = (LoadingBinding) g_2.a(ViewDataBinding.e(null), v, R.layout.item_retry);
            LottieAnimationView loading = loadingBinding.loadingView;
            this.loadingView = loading;
            TextView textView = loadingBinding.messageText;
            this.errorText = textView;
            LinearLayout linearLayout = loadingBinding.contentLayout;
            this.retryLayout = linearLayout;
            View button = loadingBinding.actionButton;
            // Kind 0 makes the tap run retry directly.
            button.setOnClickListener(new DialogActionClickListener(retry, 0));
        }
    }
}
