/*
 * Click action that reports the held product's id, paired with the opposite of its captured
 * selected state, to the SelectedProductSetFunction: an unselected product is sent true and a
 * selected one false.
 */
package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.ProductListData;

public final class SelectionAction implements Function0 {

    public final SelectedProductSetFunction onToggle;
    public final ProductListData.ProductDataBean item;
    public final boolean selected;

    public SelectionAction(SelectedProductSetFunction selectedProductSetFunction, ProductListData.ProductDataBean productDataBean, boolean selected) {
        this.onToggle = selectedProductSetFunction;
        this.item = productDataBean;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        SelectedProductSetFunction selectedProductSetFunction = this.onToggle;
        ProductListData.ProductDataBean productDataBean = this.item;
        boolean selected = this.selected;
        // selected is fixed at construction, so repeated clicks on the same instance send the same
        // value until a new action is built.
        selectedProductSetFunction.invoke(productDataBean.getId(), Boolean.valueOf(selected ^ true));
        return Unit.INSTANCE;
    }
}
