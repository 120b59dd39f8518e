package app.ui.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * AnnotatedTextBlock stores this in updater.d so it can call itself again with the captured
 * arguments.
 */
public final class TextBlockWithSizeLambda implements Function2 {

    public final AnnotatedString annotatedText;

    public final Modifier modifier;

    public final long color;

    public final long fontSize;

    public final long fontStyle;

    public final long fontSynthesis;

    public final int maxLines;

    public final boolean singleLine;

    public final int optInMarker;

    public final TextStyle textStyle;

    public final WidthConstraint widthConstraint;

    public final int $changed;

    /**
     * Despite its name this holds AnnotatedTextBlock's second flag word and is passed on as
     * changed1.
     */
    public final int $jacoModificationMark;

    public TextBlockWithSizeLambda(AnnotatedString annotatedText, Modifier modifier, long color, long fontSize, long fontStyle, long fontSynthesis, int maxLines, boolean singleLine, int optInMarker, TextStyle textStyle, WidthConstraint widthConstraint, int changed, int modificationMark) {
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
        Composer composer = (Composer) $composer;
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$jacoModificationMark);
        TextBlockComposables.AnnotatedTextBlock(this.annotatedText, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontSynthesis, this.maxLines, this.singleLine, this.optInMarker, this.textStyle, this.widthConstraint, composer, changed1, changed2);
        return Unit.INSTANCE;
    }
}
