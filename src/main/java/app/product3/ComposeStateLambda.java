/*
 * Captures all arguments of one ProductImageSection call, including three Function1 callbacks, an
 * ActionCallback and a ContentSlot, so Compose can run the composable again with the same values.
 * Invoking it with a Composer rebuilds the three changed integers and forwards everything else
 * unchanged. The second argument is ignored.
 */
package app.product3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import analytics.payback.NavItem;

import brandi.response.ProductListData;

import callback.ActionCallback;

import content.ContentSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import style.ButtonStyle;

public final class ComposeStateLambda implements Function2 {
    public final int index;
    public final NavItem navItem;
    public final ProductListData.ProductDataBean productData;
    public final String imageContentDescription;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final TodayProductTagData todayProductTagData;
    public final FooterContent footerContent;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final ButtonStyle buttonStyle;
    public final ContentStyle contentStyle;
    public final ContentColors contentColors;
    public final ProductFontStyle productFontStyle;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final String firstText;
    public final ActionCallback actionCallback;
    public final ContentSlot contentSlot;
    public final String secondText;
    public final boolean seventhFlag;
    public final boolean eighthFlag;
    public final Function1 thirdCallback;
    public final String thirdText;
    /**
     * The first changed word is the only one that gets 1 ORed in before updateChangedFlags.
     */
    public final int changed;
    /**
     * The second and third words go through updateChangedFlags exactly as captured.
     */
    public final int changed1;
    public final int changed2;

    /**
     * Keeps ProductImageSection's parameter order, 26 call arguments followed by the three changed
     * integers, so invoke can forward them by position.
     */
    public ComposeStateLambda(int index, NavItem navItem, ProductListData.ProductDataBean productData, String imageContentDescription, boolean firstFlag, boolean secondFlag, boolean thirdFlag, TodayProductTagData todayProductTagData, FooterContent footerContent, Function1 firstCallback, Function1 secondCallback, ButtonStyle buttonStyle, ContentStyle contentStyle, ContentColors contentColors, ProductFontStyle productFontStyle, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, String firstText, ActionCallback actionCallback, ContentSlot contentSlot, String secondText, boolean seventhFlag, boolean eighthFlag, Function1 thirdCallback, String thirdText, int changed, int changed1, int changed2) {
        this.index = index;
        this.navItem = navItem;
        this.productData = productData;
        this.imageContentDescription = imageContentDescription;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.todayProductTagData = todayProductTagData;
        this.footerContent = footerContent;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.buttonStyle = buttonStyle;
        this.contentStyle = contentStyle;
        this.contentColors = contentColors;
        this.productFontStyle = productFontStyle;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.firstText = firstText;
        this.actionCallback = actionCallback;
        this.contentSlot = contentSlot;
        this.secondText = secondText;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.thirdCallback = thirdCallback;
        this.thirdText = thirdText;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    // Restarts ProductImageSection with the captured arguments during recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Each integer is transformed on its own and only the first gets bit 0 set. For example,
        // changed 2 gives updateChangedFlags(3), while changed1 of 2 gives updateChangedFlags(2).
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        // The order must follow ProductImageSection's parameter list. Eight booleans, four Strings
        // and three Function1 values sit among the arguments, so swapping a pair would still
        // compile but pass the wrong value. The three flag integers come after the composer in the
        // same order as the fields they were derived from.
        ProductItemKt.ProductImageSection(this.index, navItem, productData, imageContentDescription, firstFlag, secondFlag, thirdFlag, todayProductTagData, footerContent, firstCallback, secondCallback, buttonStyle, contentStyle, contentColors, productFontStyle, fourthFlag, fifthFlag, sixthFlag, firstText, actionCallback, contentSlot, secondText, seventhFlag, eighthFlag, thirdCallback, thirdText, composer, flags, flags1, flags2);
        return Unit.INSTANCE;
    }
}
