/*
 * Function2 that renders SizeInfoViewKt.SizeInfo for the stored AddBean and selection callback
 * with the Composer it is invoked with.
 */
package app.ui.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brandi.response.ReviewAdditionalInfoData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectItemContent implements Function2 {
    public final ReviewAdditionalInfoData.DataBean.AddBean item;
    public final Function1 $onSelect;
    public final int $$changed;

    public SelectItemContent(ReviewAdditionalInfoData.DataBean.AddBean addBean, Function1 function1, int changed) {
        this.item = addBean;
        this.$onSelect = function1;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // updateChangedFlags receives $$changed with bit 0 forced on, e.g. 6 becomes 7; the int
        // second argument of invoke is unboxed and ignored.
        SizeInfoViewKt.SizeInfo(item, this.$onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
