/*
 * Paging footer that creates one RetryViewHolder per footer. The holder inflates item_retry, keeps
 * the loader, message and retry views, and wires the retry button to the given function. On bind,
 * a Loading state shows only the animation and an Error state shows only the fixed error text and
 * retry block. Any other state hides both. For HTTP errors, the error body is also parsed into
 * ResError for logging only.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingBinding;
import retrofit2.HttpException;
import retrofit2.Response;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResError;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Footer adapter that shows a loading animation or an error/retry block depending on the
 * current load state.
 */
public final class RetryLoadStateAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {

    /**
     * This same function is handed to every holder, so a tap on any footer's button runs the same
     * retry.
     */
    public final Function0<Unit> retry;

    /**
     * @param retry action invoked when the user taps the retry button.
     */
    public RetryLoadStateAdapter(Function0<Unit> retry) {
        this.retry = retry;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        return new RetryViewHolder(parent, this.retry);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        RetryViewHolder viewHolder = (RetryViewHolder) holder;
        boolean isError = (loadState instanceof LoadState.Error);
        CharSequence text;
        if (isError) {
            text = "خطا در دریافت اطلاعات";
            viewHolder.errorText.setText(text);
            // Every error is logged here; only an HttpException gets the further body parsing
            // below.
            Log.d("ErrorTag", "bind: " + ((LoadState.Error) loadState).getError());
            Throwable error = ((LoadState.Error) loadState).getError();
            if (error instanceof HttpException) {
                HttpException ex = (HttpException) error;
                Response httpResponse = ex.response();
                ResponseBody body = null;
                if (httpResponse != null) {
                    body = httpResponse.errorBody();
                }

                // The error body is read as JSON into ResError with a new Gson adapter on each
                // bind.
                Gson gson = new Gson();
                TypeAdapter<ResError> adapter = gson.getAdapter(ResError.class);

                ResError loadSingle;

                try {
                    loadSingle = adapter.fromJson(body.string());
                    // text is reassigned after setText has already run, so the parsed error only
                    // reaches the log and the screen keeps the generic message.
                    text = "****loadSingle***: " + loadSingle.getError();
                    Log.d("TAGTAGTAGTAGTAGTAG", text.toString());
                } catch (IOException e) {
                    // A failure to read the body is only printed, and the bind continues to the
                    // visibility updates.
                    e.printStackTrace();
                }
            }
        }

        // Visibility follows the state: Loading shows only the loader, Error shows only the retry
        // block, and NotLoading hides both.
        viewHolder.loadingView.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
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

        public RetryViewHolder(ViewGroup parent, Function0<Unit> retry) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retry, parent, false));

            View v = this.itemView;

            // bind requires item_retry to be a data-binding layout; the result is cast to
            // LoadingBinding to reach its views.
            LoadingBinding loadingBinding = (LoadingBinding) DataBindingUtil.bind(v);
            LottieAnimationView loading = loadingBinding.loadingView;
            this.loadingView = loading;
            TextView textView = loadingBinding.messageText;
            this.errorText = textView;
            LinearLayout linearLayout = loadingBinding.contentLayout;
            this.retryLayout = linearLayout;
            View button = loadingBinding.actionButton;
            // The button wraps retry in DialogActionClickListener kind 0, which just calls invoke
            // on the function.
            button.setOnClickListener(new DialogActionClickListener(retry, 0));
        }
    }
}
