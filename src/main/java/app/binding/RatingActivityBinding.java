/*
 * Abstract binding holding an icon, a TabLayout and a ViewPager2, plus a nullable
 * RatingOwnerToDriverActivity reference that subclasses assign through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.caldefen.loadowner.ui.rating.RatingOwnerToDriverActivity;

import com.google.android.material.tabs.TabLayout;

public abstract class RatingActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    /**
     * Null until a subclass's setActivity stores a value.
     */
    @Nullable
    public RatingOwnerToDriverActivity mActivity;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public RatingActivityBinding(final Object bindingComponent, final View root, final ImageView icon, final TabLayout tabLayout, final ViewPager2 viewPager) {
        // A local field count of 0: nothing here is observed for changes.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable RatingOwnerToDriverActivity p0);
}
