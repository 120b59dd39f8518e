/*
 * Redraws CouponComponents.DiscountAmountRow from ten values stored at construction and the
 * composer passed to invoke. The five leading flags, the label and hint strings, the coupon sale
 * style and the action callback are all forwarded in constructor order. It returns Unit so it can
 * serve as a Kotlin two-argument lambda.
 */
package app.category3;

import brandi.response.CouponModels;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentUpdateBlock implements Function2 {
    public final boolean visible;
    public final boolean enabled;
    public final boolean checked;
    public final boolean editable;
    public final boolean focusable;
    public final String label;
    public final CouponModels.Coupon.CouponSale contentStyle;
    public final boolean errorEnabled;
    public final String hint;
    public final Function0 onAction;
    public final int changedFlags;

    public ContentUpdateBlock(boolean visible, boolean enabled, boolean checked,
                              boolean editable, boolean focusable, String label,
                              CouponModels.Coupon.CouponSale contentStyle, boolean errorEnabled, String hint,
                              Function0 onAction, int changedFlags) {
        this.visible = visible;
        this.enabled = enabled;
        this.checked = checked;
        this.editable = editable;
        this.focusable = focusable;
        this.label = label;
        this.contentStyle = contentStyle;
        this.errorEnabled = errorEnabled;
        this.hint = hint;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        // The next line casts the second argument to Integer rather than Number, so a caller that
        // passes any other boxed numeric type gets a ClassCastException.
        Composer c = (Composer) composer;
        ((Integer) other).intValue();
        // Sets bit 0 on the stored flags and then applies updateChangedFlags, so stored 2 becomes
        // updateChangedFlags(3); the incoming int plays no part in this value.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CouponComponents.DiscountAmountRow(
                visible, enabled, checked, editable, focusable, label, contentStyle,
                errorEnabled, hint, onAction, c, i);
        return Unit.INSTANCE;

    }
}
