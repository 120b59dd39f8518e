package app.compose.lambda2;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.proto.RequestHolder;

import brandi.response.MaxCouponBean;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import v00.p_2;

/**
 * Composable slot that forwards twenty captured values to StoreListItem whenever the composer
 * invokes it.
 */
public final class FormFieldLambda implements Function2 {

    public final String value;
    public final String placeholder;
    public final String label;
    public final int maxLines;
    public final LazyListState textStyle;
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
    public final ComposableLambdaImpl shape;
    public final int paddingStart;
    public final int paddingEnd;
    public final int flags;

    /**
     * Every argument is stored as given, with no null or range checks. maxLength may be null.
     */
    public FormFieldLambda(String value, String placeholder, String label, int maxLines, LazyListState textStyle, boolean singleLine, boolean enabled, Integer maxLength, int imeAction, List options, RequestHolder interactionSource, Function2 trailingIcon, p_2 leadingIcon, Function1 onValueChange, String supportingText, boolean readOnly, MaxCouponBean keyboardOptions, ComposableLambdaImpl shape, int paddingStart, int paddingEnd, int flags) {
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
        Composer composer = (Composer) obj;
        // paddingStart becomes the first changed mask with bit 1 forced on, and paddingEnd becomes
        // the second. For example, paddingStart 6 gives 6 | 1 = 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(paddingStart | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(paddingEnd);
        // Arguments are passed by position. Many neighbours share a type, so swapping two of them
        // still compiles but shows the wrong values.
        StoreListItemKt.StoreListItem(value, placeholder, label, maxLines, textStyle, singleLine, enabled, maxLength, imeAction, options, interactionSource, trailingIcon, leadingIcon, onValueChange, supportingText, readOnly, keyboardOptions, shape, composer, changed, a2, flags);
        return Unit.INSTANCE;
    }
}
