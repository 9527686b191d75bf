/*
 * Every constructor calls init. After the text is drawn, onDraw adds one underline per allowed
 * character. The length read from the layout does two jobs: it limits input through a LengthFilter
 * and it sets how many underlines onDraw draws.
 */
package co.caldefen.loadowner.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The verification-code field: a digits-only EditText holding at most {@link #DEFAULT_LENGTH}
 * characters (or the layout's android:maxLength), with a line drawn under each character slot.
 */
public class PinEntryEditText extends AppCompatEditText {
    public static final int DEFAULT_LENGTH = 4;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pinLength = DEFAULT_LENGTH;

    public PinEntryEditText(Context context) {
        super(context);
        init(null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Reads android:maxLength from the raw attributes. A layout without it keeps 4.
            pinLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_LENGTH);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine(true);
        // 2dp in pixels, for example 6px at density 3.
        linePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public int getPinLength() {
        return pinLength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Nothing is drawn for a zero or negative length, or before layout has given the view a
        // content width.
        if (pinLength <= 0 || width <= 0) {
            return;
        }
        float slot = width / (float) pinLength;
        // Each line spans two thirds of its slot. With 240px of content and 4 slots, slot is 60
        // and gap is 10, so the first line runs from 10 to 50 past the left padding.
        float gap = slot / 6f;
        // One stroke width above the bottom padding, so the line stays inside the content area.
        float y = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        linePaint.setColor(getCurrentTextColor());
        for (int i = 0; i < pinLength; i++) {
            float left = getPaddingLeft() + i * slot + gap;
            canvas.drawLine(left, y, left + slot - 2 * gap, y, linePaint);
        }
    }
}
