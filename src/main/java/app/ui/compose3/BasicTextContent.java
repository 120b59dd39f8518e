/*
 * Captures every argument of one PretendardText.AnnotatedText call so that the same call can be
 * repeated later with a new composer. The constructor only copies its parameters into final
 * fields. invoke casts the composer, rebuilds the two change masks from stored fields and forwards
 * all values in the original parameter order, with the stored last integer last. Only the first
 * invoke argument is read; the masks come from the object itself.
 */
package app.ui.compose3;

import java.util.Map;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import k2.b_2;
import k2.z_2;

import u0.e2_2;
import u0.k_2;

import v2.h_2;

public final class BasicTextContent implements Function2 {

    public final b_2 text;

    public final Modifier modifier;

    public final long color;

    public final long fontSize;

    public final long fontStyle;

    public final long fontSynthesis;

    public final h_2 fontFamily;

    public final long letterSpacing;

    public final int decoration;

    public final boolean singleLine;

    public final int maxLines;

    public final Function1 onTextLayout;

    public final z_2 style;

    public final boolean autoSize;

    /**
     * Typed as a Map despite its name; it is passed straight through as AnnotatedText's fifteenth
     * argument.
     */
    public final Map minLines;

    /**
     * Despite its name, this int is the source of the first change mask in invoke, not a text
     * property.
     */
    public final int optInMarker;

    public final int $changed;

    public final int $jacoModificationMark;

    public BasicTextContent(b_2 text, Modifier modifier, long color, long fontSize, long fontStyle, long fontSynthesis, h_2 fontFamily, long letterSpacing, int decoration, boolean singleLine, int maxLines, Function1 onTextLayout, z_2 style, boolean autoSize, Map minLines, int optInMarker, int changed, int modificationMark) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.autoSize = autoSize;
        this.minLines = minLines;
        this.optInMarker = optInMarker;
        this.$changed = changed;
        this.$jacoModificationMark = modificationMark;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        k_2 composer = (k_2) $composer;
        // Bit 0 is forced before e2_2.a, so a stored 6 becomes 7 and a stored 7 stays 7.
        int changed1 = e2_2.a(this.optInMarker | 1);
        // The second mask comes from the stored $changed without that bit being forced;
        // $jacoModificationMark goes to AnnotatedText untouched.
        int changed2 = this.$changed;
        PretendardText.AnnotatedText(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontSynthesis, this.fontFamily, this.letterSpacing, this.decoration, this.singleLine, this.maxLines, this.onTextLayout, this.style, this.autoSize, this.minLines, composer, changed1, e2_2.a(changed2), this.$jacoModificationMark);
        return Unit.INSTANCE;
    }
}
