/*
 * Stand-in for com.zhpan.indicator.IndicatorView (com.github.zhpanvip:viewpagerindicator, not served):
 * only the members the intro pager calls. It draws one dot per page, the current one in the checked
 * colour, and follows a ViewPager2 it is set up with.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFF8C8C8C;
    private int checkedColor = 0xFF6C6D72;
    private float normalSliderWidth = 8f;
    private float checkedSliderWidth = 8f;
    private float sliderHeight = 8f;
    private float sliderGap = 8f;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setCheckedColor(int color) {
        checkedColor = color;
    }

    public void setNormalSlideWidth(float width) {
        normalSliderWidth = width;
    }

    public void setCheckedSlideWidth(float width) {
        checkedSliderWidth = width;
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
    }

    public void setSliderGap(float gap) {
        sliderGap = gap;
    }

    /**
     * The mode is stored but never read in this stub, so every mode draws the same static dots,
     * unlike the library, whose slide modes change how the checked indicator moves between pages.
     */
    public void setSlideMode(int mode) {
        slideMode = mode;
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Applies the options set above: re-measures and redraws. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    /** Takes the page count from the pager's adapter and follows its page changes. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        if (viewPager.getAdapter() != null) {
            pageSize = viewPager.getAdapter().getItemCount();
        }
        currentPosition = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                IndicatorView.this.onPageSelected(position);
            }
        });
        notifyDataChanged();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /**
     * This stub ignores scroll offsets, so the checked dot only jumps when onPageSelected fires,
     * where the library's indicator follows the swipe as it scrolls.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = (pageSize - 1) * (normalSliderWidth + sliderGap) + checkedSliderWidth;
        setMeasuredDimension(resolveSize((int) Math.max(width, 0f), widthMeasureSpec),
                resolveSize((int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float width = checked ? checkedSliderWidth : normalSliderWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (indicatorStyle == 0) {
                canvas.drawCircle(left + width / 2f, sliderHeight / 2f, Math.min(width, sliderHeight) / 2f, paint);
            } else {
                canvas.drawRect(left, 0f, left + width, sliderHeight, paint);
            }
            left += width + sliderGap;
        }
    }
}
