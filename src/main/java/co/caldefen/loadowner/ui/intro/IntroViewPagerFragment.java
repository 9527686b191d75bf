/*
 * Builds a four-page intro carousel with a dot indicator. onCreateView inflates the layout and
 * keeps its binding. onViewCreated reads the pager and indicator from that binding, feeds the
 * adapter a list of title, subtitle and number triples, styles and sizes the indicator, opens on
 * the last page and links the pager to the listeners. The constructor opens the "intro_caldefen"
 * preferences through the application's static context, so that context must be set before this
 * fragment is created.
 */
package co.caldefen.loadowner.ui.intro;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

import intro.ActionClickListener;
import intro.IntroPagerAdapter;
import intro.PageChangeListener;

import app.binding.IndicatorPagerBinding;

public final class IntroViewPagerFragment extends Fragment {

  public static final int DEFAULT_PAGE = 0;
  public ViewPager2 introPager;
  public IndicatorView indicatorView;
  /**
   * Passed to the adapter as its page count; the indicator takes its size from the adapter's own
   * count instead.
   */
  public final int pageCount = 4;
  public IndicatorPagerBinding binding;
  public final SharedPreferences preferences;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated without a parent and is not attached; the fragment framework adds the
    // returned root to its container.
    ViewDataBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.fragment_intro_view_pager,
            null,
            false,
            null
    );
    // This cast holds only if the layout's generated binding is an IndicatorPagerBinding;
    // otherwise it throws ClassCastException.
    this.binding = (IndicatorPagerBinding) binding;
    return getBinding().getRoot();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    getBinding().actionButton.setOnClickListener(new ActionClickListener(this));

    ViewPager2 viewPager = getBinding().pager;
    this.introPager = viewPager;

    IndicatorView indicator = getBinding().indicator;
    this.indicatorView = indicator;

    // Each entry is {title, subtitle, page number as text}, so index 2 runs "1" to "4".
    // Arrays.asList gives a fixed-size list.
    List<String[]> introList = java.util.Arrays.asList(new String[][]{
            {
                    getString(R.string.intro_title_1),
                    getString(R.string.intro_sub_title_1),
                    "1"
            },
            {
                    getString(R.string.intro_title_2),
                    getString(R.string.intro_sub_title_2),
                    "2"
            },
            {
                    getString(R.string.intro_title_3),
                    getString(R.string.intro_sub_title_3),
                    "3"
            },
            {
                    getString(R.string.intro_title_4),
                    getString(R.string.intro_sub_title_4),
                    "4"
            }
    });

    IntroPagerAdapter adapter = new IntroPagerAdapter(this, introList, pageCount);
    introPager.setAdapter(adapter);

    // Indicator colors, sizes and style
    IndicatorView indicatorController = getIndicatorView();
    indicatorController.setNormalColor(Color.parseColor("#E3E3E3"));
    indicatorController.setCheckedColor(Color.parseColor("#5757F7"));

    indicatorController.setNormalSlideWidth(24f);
    indicatorController.setCheckedSlideWidth(24f);
    indicatorController.setSliderHeight(24f);

    indicatorController.setSlideMode(3);
    indicatorController.setIndicatorStyle(0);

    // The indicator count comes from the adapter's item count rather than pageCount. It must be
    // set before notifyDataChanged() is called.
    RecyclerView.Adapter<?> pagerAdapter = introPager.getAdapter();
    int count = pagerAdapter.getItemCount();

    indicatorController.setPageSize(count);
    indicatorController.notifyDataChanged();

    // Jumps to index 3, the fourth and last page, without animation; the adapter is already set,
    // so the position is valid.
    introPager.setCurrentItem(3, false);

    // The callback is registered after the jump, so it does not see that first page change.
    introPager.registerOnPageChangeCallback(new PageChangeListener(this));

    IndicatorView indicatorView = getIndicatorView();
    // Linked last, after the page size is set and notifyDataChanged has run.
    indicatorView.setupWithViewPager(introPager);
  }

  public IntroViewPagerFragment() {
    // Mode 0 is Context.MODE_PRIVATE. This reads a static context in the constructor, so it fails
    // if the application has not stored it yet.
    SharedPreferences sp = LoadOwnerApplication.applicationContext.getSharedPreferences("intro_caldefen", 0);
    this.preferences = sp;
  }

  /**
   * Null until onCreateView has run.
   */
  public final IndicatorPagerBinding getBinding() {
    return this.binding;
  }

  public final IndicatorView getIndicatorView() {
    return this.indicatorView;
  }
}
