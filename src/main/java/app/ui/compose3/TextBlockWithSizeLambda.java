/*
 * Holds the arguments and both caller masks of one AnnotatedTextBlock call and repeats the call on
 * invoke with a new composer. invoke forces bit 0 of the first stored mask, passes both masks
 * through e2_2.a and forwards every stored value in the original order. The masks come only from
 * stored fields.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import k2.b_2;
import k2.z_2;

import u0.e2_2;
import u0.k_2;

public final class TextBlockWithSizeLambda implements Function2 {

    public final b_2 annotatedText;

    public final Modifier modifier;

    public final long color;

    public final long fontSize;

    public final long fontStyle;

    public final long fontSynthesis;

    public final int maxLines;

    public final boolean singleLine;

    public final int optInMarker;

    public final z_2 textStyle;

    public final WidthConstraint widthConstraint;

    public final int $changed;

    /**
     * Despite its name, this field carries AnnotatedTextBlock's changed1 and becomes the second
     * mask in invoke.
     */
    public final int $jacoModificationMark;

    public TextBlockWithSizeLambda(b_2 annotatedText, Modifier modifier, long color, long fontSize, long fontStyle, long fontSynthesis, int maxLines, boolean singleLine, int optInMarker, z_2 textStyle, WidthConstraint widthConstraint, int changed, int modificationMark) {
        this.annotatedText = annotatedText;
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
        this.$changed = changed;
        this.$jacoModificationMark = modificationMark;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        k_2 composer = (k_2) $composer;
        // Bit 0 is forced on the first mask only, so a stored 0 becomes 1 and a stored 5 stays 5
        // before e2_2.a.
        int changed1 = e2_2.a(this.$changed | 1);
        int changed2 = e2_2.a(this.$jacoModificationMark);
        TextBlockComposables.AnnotatedTextBlock(this.annotatedText, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontSynthesis, this.maxLines, this.singleLine, this.optInMarker, this.textStyle, this.widthConstraint, composer, changed1, changed2);
        return Unit.INSTANCE;
    }
}
