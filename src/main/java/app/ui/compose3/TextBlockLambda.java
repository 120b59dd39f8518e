/*
 * Holds the arguments of one TextBlock call and repeats that call on invoke with the composer it
 * is given. The mask it passes is built by e2_2.a from the constant 49, not from either invoke
 * argument or a stored value.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import k2.z_2;

import u0.e2_2;
import u0.k_2;

public final class TextBlockLambda implements Function2 {

    public final String text;

    public final Modifier modifier;

    /**
     * These values are stored as TextBlock computed them, so they may be the defaults rather than
     * what the original caller passed.
     */
    public final long color;

    public final long fontSize;

    public final long fontStyle;

    public final long fontSynthesis;

    public final int maxLines;

    public final boolean singleLine;

    public final int optInMarker;

    public final z_2 textStyle;

    /**
     * May be the fresh MinWidth created by TextBlock's default step rather than the caller's
     * constraint.
     */
    public final WidthConstraint widthConstraint;

    public TextBlockLambda(String text, Modifier modifier, long color, long fontSize, long fontStyle, long fontSynthesis, int maxLines, boolean singleLine, int optInMarker, z_2 textStyle, WidthConstraint widthConstraint, int $jacoModificationMark) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.optInMarker = optInMarker;
        this.textStyle = textStyle;
        this.widthConstraint = widthConstraint;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        k_2 composer = (k_2) $composer;
        int changed = e2_2.a(49);
        TextBlockComposables.TextBlock(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontSynthesis, this.maxLines, this.singleLine, this.optInMarker, this.textStyle, this.widthConstraint, composer, changed);
        return Unit.INSTANCE;
    }
}
