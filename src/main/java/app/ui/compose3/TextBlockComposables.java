/*
 * Two composable functions draw a block of text. TextBlock takes a plain String, applies defaults
 * when its mask calls for them, wraps the string in a b_2 and calls AnnotatedTextBlock.
 * AnnotatedTextBlock fills per-argument change bits and remembers a merged style, two holders from
 * k1.o_2.e and two callbacks, each inside an e(...)/T(false) pair. It then routes the modifier
 * through DrawModifierKt.c and calls PretendardText.AnnotatedText. Both functions end by
 * registering a lambda in the scope returned by V(), so the call can be repeated with the saved
 * arguments.
 */
package app.ui.compose3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function1;

import app.page.handlers.MultiActionFunction;

import k2.b_2;
import k2.z_2;

import n1.d2_2;

import u0.c2_2;
import u0.g1_2;
import u0.k_2;
import u0.k_2$a_2$a;
import u0.n_2;
import u0.p3_2;
import u0.s3_2;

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
            final z_2 textStyle,
            final WidthConstraint widthConstraint,
            final k_2 composer,
            final int changed) {
        // Every later call in this method goes through presentationData, the n_2 returned by o for
        // this function's fixed key.
        n_2 presentationData = composer.o(-1013343391);

        // Only text and textStyle are compared through G here; every other slot in both masks
        // comes from the fixed constants.
        int marker0 = changed | (presentationData.G(text) ? 4 : 2) | 0x36db6d80;
        int marker1 = (presentationData.G(textStyle) ? 16384 : 8192) | 0x190db6;

        WidthConstraint targetWidth;
        // When both masks match their patterns and r() is true, only v() runs and
        // AnnotatedTextBlock is not called. For example, a G(text) result of true adds 4 instead
        // of 2, so with bit 1 of changed clear the first pattern fails and the body runs.
        if ((marker0 & 0x5b6db6db) == 306783378 && (0x2db6db & marker1) == 599186 && presentationData.r()) {
            presentationData.v();
            targetWidth = widthConstraint;
        } else {
            presentationData.m0();
            int defaultsMarker;
            // If bit 0 of changed is set and Z() returns false, the caller's arguments are kept
            // and the default block below is skipped.
            if ((changed & 1) != 0 && !presentationData.Z()) {
                presentationData.v();
                // Clears bits 16 to 18 of marker1 before it is passed on; both branches do this.
                defaultsMarker = marker1 & ~0x70000;
                targetWidth = widthConstraint;
            } else {
                // Default argument values
                color = d2_2.g;
                // fontSize and fontStyle are copied from fontSynthesis, so all three end up as
                // y2.q_2.c. The caller's color, maxLines and singleLine are replaced with d2_2.g,
                // 1 and true.
                fontSynthesis = y2.q_2.c;
                targetWidth = new WidthConstraint.MinWidth();
                defaultsMarker = marker1 & ~0x70000;
                maxLines = 1;
                singleLine = true;
                fontSize = fontSynthesis;
                fontStyle = fontSize;
            }
            presentationData.U();
            // The String is wrapped as new b_2(6, text, null). The constant 920350128 becomes the
            // first mask, and the second keeps only bits 1 to 21 of defaultsMarker, so its bit 0
            // is always clear.
            AnnotatedTextBlock(
                    new b_2(6, text, null),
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

        // Only when V() returns non-null does a TextBlockLambda get attached. It carries the
        // values left after the default step, including a fresh MinWidth when defaults were
        // applied, plus the caller's changed.
        c2_2 updater = presentationData.V();
        if (updater != null) {
            updater.d = new TextBlockLambda(
                    text, modifier, color, fontSize, fontStyle, fontSynthesis, maxLines, singleLine,
                    optInMarker, textStyle, targetWidth, changed);
        }
    }

    /**
     * Text composable for an annotated string.
     */
    public static void AnnotatedTextBlock(
            final b_2 annotatedText,
            final Modifier modifier,
            final long color,
            final long fontSize,
            final long fontStyle,
            final long fontSynthesis,
            final int maxLines,
            final boolean singleLine,
            final int optInMarker,
            final z_2 textStyle,
            final WidthConstraint widthConstraint,
            final k_2 composer,
            int changed,
            int changed1) {
        // As in TextBlock, every call from here on goes to the n_2 returned by o for this
        // function's key.
        n_2 presentationData = composer.o(252219139);

        // Change-tracking bits, one 3-bit slot per parameter
        int marker0 = changed;
        // A slot is filled only when the caller left its bits zero. For example, changed = 6
        // already sets bits 1 and 2, so G(annotatedText) is not called.
        if ((changed & 14) == 0) {
            marker0 |= presentationData.G(annotatedText) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            marker0 |= presentationData.G(modifier) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            marker0 |= presentationData.i(color) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            marker0 |= presentationData.i(fontSize) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            // Slots five, six, seven, nine and ten pass null to G instead of any parameter.
            marker0 |= presentationData.G(null) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            marker0 |= presentationData.G(null) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            marker0 |= presentationData.G(null) ? 1048576 : 524288;
        }
        if ((changed & 29360128) == 0) {
            marker0 |= presentationData.i(fontStyle) ? 8388608 : 4194304;
        }
        if ((changed & 234881024) == 0) {
            marker0 |= presentationData.G(null) ? 67108864 : 33554432;
        }
        if ((changed & 1879048192) == 0) {
            marker0 |= presentationData.G(null) ? 536870912 : 268435456;
        }

        int marker1 = changed1;
        if ((changed1 & 14) == 0) {
            marker1 |= presentationData.i(fontSynthesis) ? 4 : 2;
        }
        if ((changed1 & 112) == 0) {
            marker1 |= presentationData.h(maxLines) ? 32 : 16;
        }
        if ((changed1 & 896) == 0) {
            marker1 |= !presentationData.c(singleLine) ? 128 : 256;
        }
        if ((changed1 & 7168) == 0) {
            marker1 |= presentationData.h(optInMarker) ? 2048 : 1024;
        }
        if ((changed1 & 57344) == 0) {
            marker1 |= presentationData.G(textStyle) ? 16384 : 8192;
        }
        if ((changed1 & 458752) == 0) {
            marker1 |= presentationData.G(widthConstraint) ? 131072 : 65536;
        }
        if ((changed1 & 3670016) == 0) {
            // The last slot of marker1 tests the constant false, not a parameter.
            marker1 |= !presentationData.c(false) ? 524288 : 1048576;
        }

        // Same skip test as TextBlock. When it holds, AnnotatedText is not called, but the replay
        // lambda below is still registered.
        if ((marker0 & 0x5b6db6db) == 306783378 && (0x2db6db & marker1) == 599186 && presentationData.r()) {
            presentationData.v();
        } else {
            presentationData.m0();
            if ((changed & 1) != 0 && !presentationData.Z()) {
                presentationData.v();
            }
            presentationData.U();

            // Remembered text style with the font size applied
            presentationData.e(-1493399674);
            // The cached style is rebuilt when textStyle may have changed or when fontSize's slot
            // in marker0 holds 2048; otherwise the stored value is reused.
            boolean schemeDirection = ((marker1 & 57344 ^ 24576) > 16384 && presentationData.G(textStyle))
                    || (marker1 & 24576) == 16384;
            schemeDirection |= (marker0 & 7168) == 2048;
            Object cachedBlock = presentationData.f();
            k_2$a_2$a emptyCache = k_2.a_2.a;
            // Comparing with emptyCache lets the first pass, when f() returns that object, compute
            // and store the value with A().
            if (schemeDirection || cachedBlock == emptyCache) {
                // A fontSize equal to y2.q_2.c leaves textStyle as it is; TextBlock's defaults
                // take this path. Any other value builds a copy through z_2.a with fontSize as its
                // third argument.
                z_2 baseline = !y2.q_2.a(fontSize, y2.q_2.c)
                        ? z_2.a(textStyle, 0L, fontSize, null, null, null, 0L, null, 0, 0L, null, null, 16777213)
                        : textStyle;
                presentationData.A(baseline);
                cachedBlock = baseline;
            }
            z_2 mergedStyle = (z_2) cachedBlock;
            presentationData.T(false);

            // Remembered state holding the style in use
            presentationData.e(-1493391273);
            // textChanged holds annotatedText's slot. A value of 4 forces the next two cached
            // values to be rebuilt, as does a G(mergedStyle) result of true.
            int textChanged = marker0 & 14;
            boolean enableShadow = textChanged == 4;
            enableShadow |= presentationData.G(mergedStyle);
            Object cachedShadow = presentationData.f();
            if (enableShadow || cachedShadow == emptyCache) {
                // The holder is built from mergedStyle by k1.o_2.e, and its getValue() later
                // supplies the style passed to AnnotatedText.
                cachedShadow = k1.o_2.e(mergedStyle, s3_2.a);
                presentationData.A(cachedShadow);
            }
            p3_2 outlinePaint = (g1_2) cachedShadow;
            presentationData.T(false);

            // Remembered flag state, initially false
            presentationData.e(-1493388623);
            boolean enableBounding = textChanged == 4;
            enableBounding |= presentationData.G(mergedStyle);
            Object cachedBounding = presentationData.f();
            if (enableBounding || cachedBounding == emptyCache) {
                // This holder follows the same rebuild rule as the previous slot. It is shared by
                // the draw callback and the layout callback, so both see the same instance.
                cachedBounding = k1.o_2.e(Boolean.FALSE, s3_2.a);
                presentationData.A(cachedBounding);
            }
            g1_2 modPaint = (g1_2) cachedBounding;
            presentationData.T(false);

            presentationData.e(-1493385038);
            boolean drawInvalidation = presentationData.G(modPaint);
            Object cachedDraw = presentationData.f();
            if (drawInvalidation || cachedDraw == emptyCache) {
                // The draw callback wraps modPaint and is rebuilt only when G reports a different
                // holder.
                cachedDraw = new MultiActionFunction(1, modPaint);
                presentationData.A(cachedDraw);
            }
            Function1 drawProperties = (Function1) cachedDraw;
            presentationData.T(false);

            // The result of DrawModifierKt.c replaces modifier in the AnnotatedText call; the
            // caller's modifier is not passed on by itself.
            Modifier onDrawRegistry = DrawModifierKt.c(modifier, drawProperties);
            // The caller's fontSize is not passed to AnnotatedText directly; it only takes effect
            // through the merged style. The fourth argument is 0L and the fifth is y2.q_2.c.
            long onDrawBehavior = y2.q_2.c;
            z_2 styleInheritance = (z_2) outlinePaint.getValue();

            // Remembered text layout callback
            presentationData.e(-1493361254);
            boolean pressedVal = presentationData.G(outlinePaint);
            // The layout callback is rebuilt when the style holder, widthConstraint or the flag
            // holder differs. widthConstraint uses the same slot test as textStyle above, applied
            // to bits 16 to 18 of marker1.
            pressedVal |= ((marker1 & 458752 ^ 196608) > 131072 && presentationData.G(widthConstraint))
                    || (marker1 & 196608) == 131072;
            pressedVal |= presentationData.G(modPaint);
            Object blockContents = presentationData.f();
            if (pressedVal || blockContents == emptyCache) {
                // SwitchLambda receives widthConstraint, both holders and the int 0.
                blockContents = new SwitchLambda(widthConstraint, outlinePaint, modPaint, 0);
                presentationData.A(blockContents);
            }
            Function1 layoutBehavior = (Function1) blockContents;
            presentationData.T(false);

            // The shifts move slots to match AnnotatedText's longer parameter list. For example,
            // marker0 bits 13 to 15 land on bits 16 to 18 through shifted0 & 0x70000, and color's
            // bits 7 to 9 stay in place. In the second mask, marker0 >> 27 & 0xe moves bits 28 to
            // 30 down to bits 1 to 3.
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

        // The replay lambda receives the caller's changed and changed1, not the computed marker0
        // and marker1.
        c2_2 updateBlock = presentationData.V();
        if (updateBlock != null) {
            updateBlock.d = new TextBlockWithSizeLambda(
                    annotatedText, modifier, color, fontSize, fontStyle, fontSynthesis, maxLines, singleLine,
                    optInMarker, textStyle, widthConstraint, changed, changed1);
        }
    }
}
