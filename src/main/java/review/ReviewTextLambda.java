package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewTextLambda implements Function2 {
    public final String $title;

    public ReviewTextLambda(String str, int i) {
        this.$title = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1_ = (Composer) p1;
        // The captured title is passed with a fixed 7, and the second argument is not read.
        MessageKt.Message(this.$title, p1_, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
