package zenridor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewFlagLambda implements Function2 {
    public final boolean $enabled;
    public final int $updateFlag;

    public ReviewFlagLambda(int i, boolean z) {
        this.$enabled = z;
        this.$updateFlag = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1_ = (Composer) p1;
        // The second argument is never read, and the stored flag is passed with its lowest bit
        // set, so 4 becomes 5.
        SponsoredBanner.SponsoredBannerContent(this.$enabled, p1_, RecomposeScopeImplKt.updateChangedFlags(this.$updateFlag | 1));
        return Unit.INSTANCE;
    }
}
