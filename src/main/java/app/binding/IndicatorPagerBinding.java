/*
 * Abstract holder for a layout that combines a ViewPager2, an IndicatorView and one Material
 * action button, each kept by the constructor in a public final field; no bindable variables or
 * observed fields are declared.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
public final MaterialButton actionButton;
public final IndicatorView indicator;
public final ViewPager2 pager;

public IndicatorPagerBinding(Object _bindingComponent, View _root, MaterialButton actionButton, IndicatorView indicator, ViewPager2 pager) {
super(_bindingComponent, _root, 0);
this.actionButton = actionButton;
this.indicator = indicator;
this.pager = pager;
}
}
