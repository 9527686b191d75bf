/*
 * Load-state listener that switches the fragment's screen between the loading animation, the error
 * layout, the list and the empty-content layout. It reads only the refresh state, so append and
 * prepend states do not change these views. Each call first hides the list, button, content and
 * empty layouts, then shows the set that fits the state, so nothing left over from an earlier
 * state stays visible.
 */
package app.loads;

import android.view.View;

import kotlin.jvm.functions.Function1;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

public final class LoadStateObserver implements Function1<CombinedLoadStates, kotlin.Unit> {
    public final PublishedLoadsFragment fragment;

    @Override
    public final kotlin.Unit invoke(CombinedLoadStates value) {
        LoadState state = value.getRefresh();
        fragment.fragmentBinding.itemList.setVisibility(View.GONE);
        fragment.fragmentBinding.primaryButton.setVisibility(View.GONE);
        fragment.fragmentBinding.contentLayout.setVisibility(View.GONE);
        fragment.fragmentBinding.emptyLayout.setVisibility(View.GONE);

        // A LoadState.Loading state shows only the loading animation; nothing else stays visible.
        if (state instanceof LoadState.Loading) {
            fragment.fragmentBinding.loadingAnimation.setVisibility(View.VISIBLE);

        } else {
            // The loading animation is hidden in every state except Loading.
            fragment.fragmentBinding.loadingAnimation.setVisibility(View.GONE);

            // A LoadState.Error state shows only emptyLayout.
            if (state instanceof LoadState.Error) {
                fragment.fragmentBinding.emptyLayout.setVisibility(View.VISIBLE);
                fragment.fragmentBinding.itemList.setVisibility(View.GONE);
                fragment.fragmentBinding.contentLayout.setVisibility(View.GONE);
                fragment.fragmentBinding.primaryButton.setVisibility(View.GONE);
            } else {
                fragment.fragmentBinding.emptyLayout.setVisibility(View.GONE);
                fragment.fragmentBinding.primaryButton.setVisibility(View.VISIBLE);

                // Otherwise the button shows. The list appears when adapter.getItemCount() is non-zero; at
                // zero, contentLayout takes its place.
                if (fragment.adapter.getItemCount() != 0) {
                    fragment.fragmentBinding.itemList.setVisibility(View.VISIBLE);
                    fragment.fragmentBinding.contentLayout.setVisibility(View.GONE);
                } else {
                    fragment.fragmentBinding.itemList.setVisibility(View.GONE);
                    fragment.fragmentBinding.contentLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        return null;
    }

    /**
     * The fragment's binding and adapter are read on each callback, so fragmentBinding must be
     * inflated before the listener is registered.
     */
    public LoadStateObserver(PublishedLoadsFragment fragment) {
        this.fragment = fragment;
    }
}
