/*
 * Zero-argument callback bound to one AddBean: invoking it hands that stored item to $onSelect and
 * returns Unit, discarding whatever $onSelect returns.
 */
package app.ui.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import brandi.response.ReviewAdditionalInfoData;

public final class SelectItemAction implements Function0 {
    public final Function1 $onSelect;
    public final ReviewAdditionalInfoData.DataBean.AddBean item;

    public SelectItemAction(Function1 function1, ReviewAdditionalInfoData.DataBean.AddBean addBean) {
        this.$onSelect = function1;
        this.item = addBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}
