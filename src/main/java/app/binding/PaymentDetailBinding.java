package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.paymentdetail.PaymentDetailActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import payment.PaymentDetailItem;

/**
 * An abstract class for data binding of the payment detail.
 */
public abstract class PaymentDetailBinding extends ViewDataBinding {

    /**
     * A back button.
     */
    public final AppCompatImageView backImage;

    /**
     * A contentLayout.
     */
    public final LinearLayout contentLayout;

    /**
     * A shimmerLayout.
     */
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The amount of the payment.
     */
    public final TextView amountText;

    /**
     * The date of the payment.
     */
    public final TextView dateText;

    /**
     * The status of the payment.
     */
    public final TextView statusText;

    /**
     * A variant for this instance.
     */
    public PaymentDetailItem paymentDetailItem;

    /**
     * A variant for this instance.
     */
    public PaymentDetailActivity activity;

    /**
     * Constructor for the data binding.
     *
     * @param bindingComponent  A component interfaces of android.databinding.
     * @param rootView          A root view.
     * @param backImage         This is a back button.
     * @param contentLayout     This is a content layout.
     * @param shimmerLayout     This is a shimmer layout.
     * @param amountText        This is an amount text.
     * @param dateText          This is a date text.
     * @param statusText        This is a status text.
     */
    public PaymentDetailBinding(final Object bindingComponent, final View rootView,
                                   final AppCompatImageView backImage,
                                   final LinearLayout contentLayout,
                                   final ShimmerFrameLayout shimmerLayout,
                                   final TextView amountText,
                                   final TextView dateText,
                                   final TextView statusText) {
        // One observable slot is tracked, so the local field count is 1.
        super(bindingComponent, rootView, 1);
        // initialization
        this.backImage = backImage;
        // contentLayout and shimmerLayout are separate views, each kept as its own field.
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        // amountText, dateText and statusText are all TextView. They bind by position, so swapping
        // two in the call compiles but shows values in the wrong views.
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * Sets the payment detail item.
     *
     * @param paymentDetailItem payment detail item.
     */
    public abstract void setPaymentDetailItem(@Nullable final PaymentDetailItem paymentDetailItem);

    /**
     * Sets the payment detail activity.
     *
     * @param activity payment detail activity.
     */
    public abstract void setActivity(@Nullable final PaymentDetailActivity activity);
}
