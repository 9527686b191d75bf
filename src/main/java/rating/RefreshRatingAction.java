package rating;

/**
 * Given to RetryLoadStateAdapter; every retry calls retry on the fragment's current adapter.
 */
public final class RefreshRatingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RatingFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.adapter.retry();
        return kotlin.Unit.INSTANCE;
    }

    public RefreshRatingAction(RatingFragment ratingFragment) {
        super(0);
        this.fragment = ratingFragment;
    }
}
