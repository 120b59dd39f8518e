package app.category3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class ColumnContentWrapper implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final TextStyle textStyle;
    public final int count;
    public final int index;

    /**
     * index comes from the third argument and count from the fourth. The fifth argument is not
     * kept.
     */
    public ColumnContentWrapper(androidx.compose.ui.Modifier modifier, TextStyle textStyle, int i, int i2, int i3) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags always start from 1, so no saved flags are passed on.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        BannerSliderKt.IndexLabel(this.modifier, this.textStyle, this.index, this.count, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
