/*
 * Holds a flags int and an enabled flag for SponsoredBanner.SponsoredBannerContent. invoke casts
 * its first argument to k_2, forwards the enabled flag, and sets the lowest bit of the stored
 * flags before wrapping them with e2_2.a.
 */
package zenridor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ReviewFlagLambda implements Function2 {
    public final boolean $enabled;
    public final int $updateFlag;

    /**
     * The int comes before the boolean here, the reverse of the field order and of the order the
     * values reach SponsoredBannerContent.
     */
    public ReviewFlagLambda(int i, boolean z) {
        this.$enabled = z;
        this.$updateFlag = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        SponsoredBanner.SponsoredBannerContent(this.$enabled, p1_, e2_2.a(this.$updateFlag | 1));
        return Unit.INSTANCE;
    }
}
