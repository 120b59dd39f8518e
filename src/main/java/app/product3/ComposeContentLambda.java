/*
 * Captures every argument of one ProductPriceInfo call so the composable can be called again with
 * the same values: fourteen content arguments plus the changed and defaultFlags integers. Compose
 * invokes it with a Composer, and the second argument is ignored.
 */
package app.product3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final String firstText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final ContentStyle contentStyle;
    public final ContentColors contentColors;
    public final ProductFontStyle productFontStyle;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final boolean fifthFlag;
    /**
     * Holds the changed bits of the captured call; invoke ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed to ProductPriceInfo unchanged, unlike changed.
     */
    public final int defaultFlags;

    /**
     * Stores the arguments in the order ProductPriceInfo takes them, so invoke can forward them by
     * position.
     */
    public ComposeContentLambda(String firstText, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, ContentStyle contentStyle, ContentColors contentColors, ProductFontStyle productFontStyle, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, boolean fifthFlag, int changed, int defaultFlags) {
        this.firstText = firstText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.contentStyle = contentStyle;
        this.contentColors = contentColors;
        this.productFontStyle = productFontStyle;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.fifthFlag = fifthFlag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    // Restarts ProductPriceInfo with the captured arguments during recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The first bit is set before the transform, so a changed value of 4 becomes 5 before
        // updateChangedFlags sees it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The order must match ProductPriceInfo's parameter list exactly. There are six Strings
        // and five booleans among the arguments, so swapping two of them would still compile but
        // show the wrong text or state.
        ProductItemKt.ProductPriceInfo(this.firstText, firstFlag, secondFlag, thirdFlag, fourthFlag, contentStyle, contentColors, productFontStyle, secondText, thirdText, fourthText, fifthText, sixthText, fifthFlag, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
