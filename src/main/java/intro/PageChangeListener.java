/*
 * Forwards every scroll offset and every selected page from the ViewPager2 to the fragment's
 * indicator view, so it follows partial swipes as well as final selections.
 */
package intro;

import androidx.viewpager2.widget.ViewPager2;

import co.caldefen.loadowner.ui.intro.IntroViewPagerFragment;

/** Keeps the intro's page indicator in step with the pager. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IntroViewPagerFragment fragment;

    public PageChangeListener(IntroViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator view must exist whenever the pager reports a scroll.
        fragment.getIndicatorView().onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        fragment.getIndicatorView().onPageSelected(position);
    }
}
