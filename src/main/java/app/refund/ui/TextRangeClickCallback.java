/*
 * Fires $onClick when a reported character offset falls inside the span that starts at $start and
 * runs for the length of $text.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextRangeClickCallback implements Function1 {
    public final Function0 $onClick;
    public final String $text;
    public final int $start;

    public TextRangeClickCallback(int start, String text, Function0 onClick) {
        this.$start = start;
        this.$text = text;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        int offset = ((Integer) offsetArg).intValue();
        int start = this.$start;
        // Half-open range [start, start + length): with start 5 and text "abc", offsets 5 to 7
        // fire and 8 does not. An empty text never fires.
        if (start <= offset && offset < this.$text.length() + start) {
            Function0 function0 = this.$onClick;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
