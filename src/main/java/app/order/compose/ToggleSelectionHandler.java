/*
 * Callback that writes the Boolean it receives into the held state. When that value is true, it
 * maps the product to a model and sends a product event carrying the held index and nav item. On
 * false, only the state changes and no event is sent.
 */
package app.order.compose;

import analytics.payback.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.mapper.ModelMappersKt;

import app.navigation.ProductEvent2;

import app.proto.NonBlankText;

import brandi.response.ProductListData;

import u0.g1_2;

public final class ToggleSelectionHandler implements Function1 {

    public final g1_2 state;
    public final ProductListData.ProductDataBean item;
    public final int flags;
    public final NavItem event;

    public ToggleSelectionHandler(g1_2 mutableState, ProductListData.ProductDataBean productDataBean, int i, NavItem navItem) {
        this.state = mutableState;
        this.item = productDataBean;
        this.flags = i;
        this.event = navItem;
    }

    @Override
    public final Object invoke(Object value) {
        g1_2 mutableState = this.state;
        ProductListData.ProductDataBean productDataBean = this.item;
        int i = this.flags;
        NavItem navItem = this.event;
        Boolean bool = (Boolean) value;
        ((Boolean) bool).booleanValue();
        // A null value fails on the unboxing just above, before the state is written; both true
        // and false are stored.
        mutableState.setValue(bool);
        if (((Boolean) bool).booleanValue()) {
            NonBlankText product = ModelMappersKt.toProductModelFromSummary(productDataBean);
            // The event is sent only when nm.t_2.p returns false for this model.
            if (!nm.t_2.p(null, new Object[]{product})) {
                // Index and nav item are set on the freshly mapped model just before sending, so
                // they replace the mapper's values.
                product.index = i;
                product.item = navItem;
                new ProductEvent2.SendProductEvent(productDataBean, product, "노출", null, null).send();
            }
        }
        return Unit.INSTANCE;
    }
}
