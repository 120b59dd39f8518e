/*
 * Stores a boolean through visibleState.setValue. Each time the boolean is true, it also sends a
 * product event for the captured time-sale bean at the captured position. A false value only
 * updates the state.
 */
package app.ui.compose2;

import analytics.payback.NavItem;
import app.navigation.ProductEvent2;
import app.proto.NonBlankText;
import brandi.response.MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean;
import brandi.response.ProductListData.ProductDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import u0.g1_2;

public final class ExposureToggleAction implements Function1 {
    public final g1_2 visibleState;
    public final TimeSpecialPriceBean section;
    public final int position;

    public ExposureToggleAction(g1_2 visibleState, TimeSpecialPriceBean section, int position) {
        this.visibleState = visibleState;
        this.section = section;
        this.position = position;
    }

    public final Object invoke(Object o) {
        // The unboxing throws NullPointerException if the argument is null.
        boolean loaderFlag = (Boolean) o;
        this.visibleState.setValue(loaderFlag);
        if (loaderFlag) {
            TimeSpecialPriceBean bean = this.section;
            int idx = this.position;

            String id = bean.id;
            // A null category name, id or name becomes an empty string; the remaining arguments
            // are fixed values passed as they stand.
            ProductDataBean data = new ProductDataBean(
                    bean.rootCategoryName == null ? "" : bean.rootCategoryName,
                    null, null,
                    bean.salePercent,
                    id == null ? "" : id,
                    bean.name != null ? bean.name : "",
                    null, false, false, 0L, null, null, false, -58753025, 127
            );

            // This is built from bean.id as it is, not from the defaulted id used above.
            NonBlankText item_id = new NonBlankText(bean.id);
            item_id.item = NavItem.HomeSale.INSTANCE;
            item_id.index = idx;

            // Each true call sends one event, so repeated true values send repeated events.
            new ProductEvent2.SendProductEvent(data, item_id, "\ub178\ucd9c", null, null).sendEvent();
        }
        return Unit.INSTANCE;
    }
}
