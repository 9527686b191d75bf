package app.loads;

import android.view.View;

import dg.l_2;

import m1.c0;
import m1.n_2;

public final class LoadStateObserver implements l_2 {
    public final PublishedLoadsFragment fragment;

    @Override
    public final Object n(Object value) {
        // All four views are hidden first, so each branch only turns on what it needs.
        c0 state = ((n_2) value).a;
        fragment.fragmentBinding.itemList.setVisibility(View.GONE);
        fragment.fragmentBinding.primaryButton.setVisibility(View.GONE);
        fragment.fragmentBinding.contentLayout.setVisibility(View.GONE);
        fragment.fragmentBinding.emptyLayout.setVisibility(View.GONE);

        // A c0.b_2 state shows only the loading animation; nothing else stays visible.
        if (state instanceof c0.b_2) {
            fragment.fragmentBinding.loadingAnimation.setVisibility(View.VISIBLE);

        } else {
            fragment.fragmentBinding.loadingAnimation.setVisibility(View.GONE);

            // A c0.a_2 state shows only emptyLayout.
            if (state instanceof c0.a_2) {
                fragment.fragmentBinding.emptyLayout.setVisibility(View.VISIBLE);
                fragment.fragmentBinding.itemList.setVisibility(View.GONE);
                fragment.fragmentBinding.contentLayout.setVisibility(View.GONE);
                fragment.fragmentBinding.primaryButton.setVisibility(View.GONE);
            } else {
                fragment.fragmentBinding.emptyLayout.setVisibility(View.GONE);
                fragment.fragmentBinding.primaryButton.setVisibility(View.VISIBLE);

                // Otherwise the button shows. The list appears when adapter.e() is non-zero; at
                // zero, contentLayout takes its place.
                if (fragment.adapter.e() != 0) {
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

    public LoadStateObserver(PublishedLoadsFragment fragment) {
        this.fragment = fragment;
    }
}
