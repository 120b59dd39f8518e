package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs onClick only for offsets inside [start, start + text length). Example: start 5 with "abc"
 * fires for 5, 6 and 7 but not 8.
 */
public final class TextRangeClickCallback implements Function1 {
    public final Function0 $onClick;
    public final String $text;
    public final int $start;

    public TextRangeClickCallback(int i, String str, Function0 function0) {
        this.$start = i;
        this.$text = str;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        int i = this.$start;
        if (i <= intValue && intValue < this.$text.length() + i) {
            Function0 function0 = this.$onClick;
            // A null onClick turns any click into a no-op.
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
