/*
 * Composable content that draws a 14-unit " ... " span followed by a differently styled 더보기 span,
 * both in one annotated text. This happens only while the expanded state is false; once expanded,
 * nothing is drawn.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.MutableState;

import k2.SpanStyle;

import app.ui.compose3.PretendardText;

public final class ExpandableTextContent implements Function2 {
    public final MutableState<Boolean> expanded;

    public ExpandableTextContent(MutableState mutableState) {
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Worked cases: a changed value of 2 or 6 gives 2 after masking with 11, so when
        // composer.r() is true the body is skipped via composer.v(). A value of 3 gives 3, so the
        // body runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else if (!this.expanded.getValue().booleanValue()) {
            String str = " ... ";
            long color = n1.d2_2.c;
            k2.b_2.a_2 annotatedStringBuilder = new k2.b_2.a_2();
            // g returns an index for the pushed style, and f uses that index later to close the
            // span.
            int styleIndex = annotatedStringBuilder.g(new SpanStyle(color, jp.m_2.e(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532));
            // Each style is popped in finally, so a failure while appending text cannot leave the
            // span open over the text that follows.
            try {
                annotatedStringBuilder.c(str);
                Unit unit = Unit.INSTANCE;
            } finally {
                annotatedStringBuilder.f(styleIndex);
            }
            String str2 = "더보기";
            // This span repeats the colour and size of the first span and adds one extra style
            // argument.
            int boldStyleIndex = annotatedStringBuilder.g(new SpanStyle(color, jp.m_2.e(14), p2.e0_2.o, null, null, null, null, 0L, null, null, null, 0L, null, null, 65528));
            try {
                annotatedStringBuilder.c(str2);
            } finally {
                annotatedStringBuilder.f(boldStyleIndex);
            }
            PretendardText.AnnotatedText(annotatedStringBuilder.h(), null, 0L, 0L, 0L, 0L, null, 0L, 0, false, 0, null, null, false, null, composer, 0, 0, 1048574);
        }
        return Unit.INSTANCE;
    }
}
