package app.ui.compose3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function1;

import app.page.handlers.MultiActionFunction;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import app.ui.compose.ComposeJavaBridges;
public final class TextBlockComposables {
    private TextBlockComposables() {}

    /**
     * Text composable for a plain string; fills in the default arguments and delegates to
     * {@link #AnnotatedTextBlock}.
     */
    public static void TextBlock(
            final String text,
            final Modifier modifier,
            long color,
            long fontSize,
            long fontStyle,
            long fontSynthesis,
            int maxLines,
            boolean singleLine,
            final int optInMarker,
            final TextStyle textStyle,
            final WidthConstraint widthConstraint,
            final Composer composer,
            final int changed) {
        // The object returned here receives all further calls and is handed on to
        // AnnotatedTextBlock as its composer.
        Composer presentationData = composer.startRestartGroup(-1013343391);

        // The constant fills every slot except text; text adds 4 or 2 depending on G(text).
        // Example: changed 0 with G true gives 4 | 0x36db6d80.
        int marker0 = changed | (presentationData.changed(text) ? 4 : 2) | 0x36db6d80;
        // marker1 depends only on textStyle; the caller's changed word is not folded into it.
        int marker1 = (presentationData.changed(textStyle) ? 16384 : 8192) | 0x190db6;

        WidthConstraint targetWidth;
        // The skip path keeps the caller's widthConstraint and composes nothing.
        if ((marker0 & 0x5b6db6db) == 306783378 && (0x2db6db & marker1) == 599186 && presentationData.getSkipping()) {
            presentationData.skipToGroupEnd();
            targetWidth = widthConstraint;
        } else {
            presentationData.startDefaults();
            int defaultsMarker;
            // Bit 0 of changed with a false Z() keeps the caller's values; otherwise the defaults
            // below overwrite the passed color, sizes, maxLines, singleLine and width.
            if ((changed & 1) != 0 && !presentationData.getDefaultsInvalid()) {
                presentationData.skipToGroupEnd();
                // 0x70000 clears bits 16 to 18, the sixth slot of marker1.
                defaultsMarker = marker1 & ~0x70000;
                targetWidth = widthConstraint;
            } else {
                // Default argument values
                color = ColorKt.UnspecifiedColor;
                fontSynthesis = ComposeJavaBridges.textUnitUnspecified();
                targetWidth = new WidthConstraint.MinWidth();
                defaultsMarker = marker1 & ~0x70000;
                maxLines = 1;
                singleLine = true;
                // fontSize and fontStyle both end up equal to fontSynthesis, which is ComposeJavaBridges.textUnitUnspecified().
                fontSize = fontSynthesis;
                fontStyle = fontSize;
            }
            presentationData.endDefaults();
            // 0x3ffffe clears bit 0 and every bit above 21 of the second flag word.
            AnnotatedTextBlock(
                    new AnnotatedString(6, text, null),
                    modifier,
                    color,
                    fontSize,
                    fontStyle,
                    fontSynthesis,
                    maxLines,
                    singleLine,
                    optInMarker,
                    textStyle,
                    targetWidth,
                    presentationData,
                    920350128,
                    defaultsMarker & 0x3ffffe
            );
        }

        // The lambda captures the locals after defaults were applied, so a repeat call sees the
        // default values, not the original arguments.
        ScopeUpdateScope updater = presentationData.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new TextBlockLambda(
                    text, modifier, color, fontSize, fontStyle, fontSynthesis, maxLines, singleLine,
                    optInMarker, textStyle, targetWidth, changed));
        }
    }

    /**
     * Text composable for an annotated string.
     */
    public static void AnnotatedTextBlock(
            final AnnotatedString annotatedText,
            final Modifier modifier,
            final long color,
            final long fontSize,
            final long fontStyle,
            final long fontSynthesis,
            final int maxLines,
            final boolean singleLine,
            final int optInMarker,
            final TextStyle textStyle,
            final WidthConstraint widthConstraint,
            final Composer composer,
            int changed,
            int changed1) {
        Composer presentationData = composer.startRestartGroup(252219139);

        // Change-tracking bits, one 3-bit slot per parameter
        int marker0 = changed;
        // Each parameter owns a 3-bit slot: bits 1 to 3 for annotatedText, 4 to 6 for modifier,
        // and so on. A slot already non-zero in changed is kept; otherwise the low or high code is
        // chosen, e.g. 2 or 4.
        if ((changed & 14) == 0) {
            marker0 |= presentationData.changed(annotatedText) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            marker0 |= presentationData.changed(modifier) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            marker0 |= presentationData.changed(color) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            marker0 |= presentationData.changed(fontSize) ? 2048 : 1024;
        }
        // Slots 5, 6, 7, 9 and 10 are always tested against null, never against a parameter.
        if ((changed & 57344) == 0) {
            marker0 |= presentationData.changed(null) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            marker0 |= presentationData.changed(null) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            marker0 |= presentationData.changed(null) ? 1048576 : 524288;
        }
        if ((changed & 29360128) == 0) {
            marker0 |= presentationData.changed(fontStyle) ? 8388608 : 4194304;
        }
        if ((changed & 234881024) == 0) {
            marker0 |= presentationData.changed(null) ? 67108864 : 33554432;
        }
        if ((changed & 1879048192) == 0) {
            marker0 |= presentationData.changed(null) ? 536870912 : 268435456;
        }

        int marker1 = changed1;
        if ((changed1 & 14) == 0) {
            marker1 |= presentationData.changed(fontSynthesis) ? 4 : 2;
        }
        if ((changed1 & 112) == 0) {
            marker1 |= presentationData.changed(maxLines) ? 32 : 16;
        }
        if ((changed1 & 896) == 0) {
            marker1 |= !presentationData.changed(singleLine) ? 128 : 256;
        }
        if ((changed1 & 7168) == 0) {
            marker1 |= presentationData.changed(optInMarker) ? 2048 : 1024;
        }
        if ((changed1 & 57344) == 0) {
            marker1 |= presentationData.changed(textStyle) ? 16384 : 8192;
        }
        if ((changed1 & 458752) == 0) {
            marker1 |= presentationData.changed(widthConstraint) ? 131072 : 65536;
        }
        if ((changed1 & 3670016) == 0) {
            marker1 |= !presentationData.changed(false) ? 524288 : 1048576;
        }

        // The skip needs every masked slot at its low code (2, 16, 128 and so on) and bit 0 clear;
        // any high code runs the full body.
        if ((marker0 & 0x5b6db6db) == 306783378 && (0x2db6db & marker1) == 599186 && presentationData.getSkipping()) {
            presentationData.skipToGroupEnd();
        } else {
            presentationData.startDefaults();
            if ((changed & 1) != 0 && !presentationData.getDefaultsInvalid()) {
                presentationData.skipToGroupEnd();
            }
            presentationData.endDefaults();

            // Remembered text style with the font size applied
            presentationData.startReplaceableGroup(-1493399674);
            // The style is rebuilt on first use, when textStyle's slot marks a change, or when
            // fontSize's slot holds the high code 2048.
            boolean schemeDirection = ((marker1 & 57344 ^ 24576) > 16384 && presentationData.changed(textStyle))
                    || (marker1 & 24576) == 16384;
            schemeDirection |= (marker0 & 7168) == 2048;
            Object cachedBlock = presentationData.rememberedValue();
            Object emptyCache = Composer.Companion.getEmpty();
            if (schemeDirection || cachedBlock == emptyCache) {
                // With TextBlock's defaults fontSize equals ComposeJavaBridges.textUnitUnspecified(), so textStyle is used as it
                // is.
                TextStyle baseline = !ComposeJavaBridges.textUnitEquals(fontSize, ComposeJavaBridges.textUnitUnspecified())
                        ? ComposeJavaBridges.copyFontSize(textStyle, fontSize)
                        : textStyle;
                presentationData.updateRememberedValue(baseline);
                cachedBlock = baseline;
            }
            TextStyle mergedStyle = (TextStyle) cachedBlock;
            presentationData.endReplaceableGroup();

            // Remembered state holding the style in use
            presentationData.startReplaceableGroup(-1493391273);
            // textChanged is annotatedText's slot; the value 4 means the high code was set.
            int textChanged = marker0 & 14;
            // New text or a different merged style rebuilds this state from mergedStyle.
            boolean enableShadow = textChanged == 4;
            enableShadow |= presentationData.changed(mergedStyle);
            Object cachedShadow = presentationData.rememberedValue();
            if (enableShadow || cachedShadow == emptyCache) {
                cachedShadow = SnapshotStateKt.mutableStateOf(mergedStyle, SnapshotStateKt.structuralEqualityPolicy());
                presentationData.updateRememberedValue(cachedShadow);
            }
            State outlinePaint = (MutableState) cachedShadow;
            presentationData.endReplaceableGroup();

            // Remembered flag state, initially false
            presentationData.startReplaceableGroup(-1493388623);
            // This resets on the same triggers as the style state, so the flag returns to false
            // whenever text or merged style changes.
            boolean enableBounding = textChanged == 4;
            enableBounding |= presentationData.changed(mergedStyle);
            Object cachedBounding = presentationData.rememberedValue();
            if (enableBounding || cachedBounding == emptyCache) {
                cachedBounding = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                presentationData.updateRememberedValue(cachedBounding);
            }
            MutableState modPaint = (MutableState) cachedBounding;
            presentationData.endReplaceableGroup();

            presentationData.startReplaceableGroup(-1493385038);
            // The draw callback is rebuilt only when G reports a change for modPaint.
            boolean drawInvalidation = presentationData.changed(modPaint);
            Object cachedDraw = presentationData.rememberedValue();
            if (drawInvalidation || cachedDraw == emptyCache) {
                cachedDraw = new MultiActionFunction(1, modPaint);
                presentationData.updateRememberedValue(cachedDraw);
            }
            Function1 drawProperties = (Function1) cachedDraw;
            presentationData.endReplaceableGroup();

            Modifier onDrawRegistry = DrawModifierKt.c(modifier, drawProperties);
            // fontSize is not passed on directly; it reaches AnnotatedText only through
            // mergedStyle.
            long onDrawBehavior = ComposeJavaBridges.textUnitUnspecified();
            // The current value of the state is read, not mergedStyle itself.
            TextStyle styleInheritance = (TextStyle) outlinePaint.getValue();

            // Remembered text layout callback
            presentationData.startReplaceableGroup(-1493361254);
            // Rebuilt when the style state, the widthConstraint slot or the flag state changes, so
            // the callback never holds stale references.
            boolean pressedVal = presentationData.changed(outlinePaint);
            pressedVal |= ((marker1 & 458752 ^ 196608) > 131072 && presentationData.changed(widthConstraint))
                    || (marker1 & 196608) == 131072;
            pressedVal |= presentationData.changed(modPaint);
            Object blockContents = presentationData.rememberedValue();
            if (pressedVal || blockContents == emptyCache) {
                blockContents = new SwitchLambda(widthConstraint, outlinePaint, modPaint, 0);
                presentationData.updateRememberedValue(blockContents);
            }
            Function1 layoutBehavior = (Function1) blockContents;
            presentationData.endReplaceableGroup();

            // The slots are moved to AnnotatedText's positions: shifting by 3 moves a slot up one
            // parameter, and marker0 >> 27 & 0xe moves marker0's tenth slot into bits 1 to 3 of
            // the second word.
            int shifted0 = marker0 << 3;
            int shifted1 = marker1 << 3;
            PretendardText.AnnotatedText(annotatedText, onDrawRegistry, color, 0L, onDrawBehavior, fontStyle, null,
                    fontSynthesis, maxLines, singleLine, optInMarker, layoutBehavior, styleInheritance, false, null,
                    presentationData,
                    textChanged | 0x6000 | marker0 & 0x380 | shifted0 & 0x70000 | shifted0 & 0x380000
                            | shifted0 & 0x1c00000 | shifted0 & 0xe000000 | shifted0 & 0x70000000,
                    marker0 >> 27 & 0xe | shifted1 & 0x70 | shifted1 & 0x380 | shifted1 & 0x1c00 | shifted1 & 0xe000
                            | marker1 << 6 & 0xe000000,
                    655368);
        }

        // The original changed and changed1 are captured, not the computed marker words, so a
        // repeat call recomputes every slot.
        ScopeUpdateScope updateBlock = presentationData.endRestartGroup();
        if (updateBlock != null) {
            updateBlock.updateScope(new TextBlockWithSizeLambda(
                    annotatedText, modifier, color, fontSize, fontStyle, fontSynthesis, maxLines, singleLine,
                    optInMarker, textStyle, widthConstraint, changed, changed1));
        }
    }
}
