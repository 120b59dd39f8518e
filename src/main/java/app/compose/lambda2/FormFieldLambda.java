/*
 * Captures every argument of a list-item text field and replays them into
 * StoreListItemKt.StoreListItem whenever it is invoked with a composer. The constructor only
 * copies fields, and all work happens in invoke. These include the value, placeholder, label,
 * limits, callbacks and styling, plus three trailing ints. invoke derives two int arguments from
 * paddingStart and paddingEnd and passes flags through unchanged.
 */
package app.compose.lambda2;

import g0.l0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.proto.RequestHolder;

import brandi.response.MaxCouponBean;

import c1.a_2;

import u0.e2_2;
import u0.k_2;

import v00.p_2;

public final class FormFieldLambda implements Function2 {

    public final String value;
    public final String placeholder;
    public final String label;
    public final int maxLines;
    public final l0_2 textStyle;
    public final boolean singleLine;
    public final boolean enabled;
    public final Integer maxLength;
    public final int imeAction;
    public final List options;
    public final RequestHolder interactionSource;
    public final Function2 trailingIcon;
    public final p_2 leadingIcon;
    public final Function1 onValueChange;
    public final String supportingText;
    public final boolean readOnly;
    public final MaxCouponBean keyboardOptions;
    public final a_2 shape;
    /**
     * Despite their names, paddingStart and paddingEnd are not sent as paddings: invoke turns them
     * into the two ints that follow the composer.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int flags;

    public FormFieldLambda(String value, String placeholder, String label, int maxLines, l0_2 textStyle, boolean singleLine, boolean enabled, Integer maxLength, int imeAction, List options, RequestHolder interactionSource, Function2 trailingIcon, p_2 leadingIcon, Function1 onValueChange, String supportingText, boolean readOnly, MaxCouponBean keyboardOptions, a_2 shape, int paddingStart, int paddingEnd, int flags) {
        this.value = value;
        this.placeholder = placeholder;
        this.label = label;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.maxLength = maxLength;
        this.imeAction = imeAction;
        this.options = options;
        this.interactionSource = interactionSource;
        this.trailingIcon = trailingIcon;
        this.leadingIcon = leadingIcon;
        this.onValueChange = onValueChange;
        this.supportingText = supportingText;
        this.readOnly = readOnly;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // Setting bit 0 before e2_2.a means the input always has its low bit set: paddingStart 6
        // becomes 7, while 7 stays 7.
        int changed = e2_2.a(paddingStart | 1);
        // paddingEnd reaches e2_2.a as is, with no bit forced, so 6 stays 6.
        int a2 = e2_2.a(paddingEnd);
        // The argument order must match StoreListItem exactly. The second argument of invoke is
        // ignored, and the composer is followed by the two derived ints and then flags.
        StoreListItemKt.StoreListItem(value, placeholder, label, maxLines, textStyle, singleLine, enabled, maxLength, imeAction, options, interactionSource, trailingIcon, leadingIcon, onValueChange, supportingText, readOnly, keyboardOptions, shape, composer, changed, a2, flags);
        return Unit.INSTANCE;
    }
}
