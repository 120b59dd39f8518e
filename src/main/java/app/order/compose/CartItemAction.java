/*
 * Click action that maps a sold-out product summary to a product model, stamps it with the held
 * list position and the SoldOut navigation item, and sends a go-to-product event carrying both the
 * model and the original bean.
 */
package app.order.compose;

import analytics.payback.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mapper.ModelMappersKt;

import app.navigation.ProductEvent2;

import app.proto.NonBlankText;

import brandi.response.ProductListData;

public final class CartItemAction implements Function0 {

    public final ProductListData.ProductDataBean item;
    public final int position;

    public CartItemAction(ProductListData.ProductDataBean productDataBean, int i) {
        this.item = productDataBean;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        ProductListData.ProductDataBean productDataBean = this.item;
        int i = this.position;
        NonBlankText productModel = ModelMappersKt.toProductModelFromSummary(productDataBean);
        // Both fields are set after mapping, so they replace what the mapper produced; for
        // example, position 4 gives index 4.
        productModel.index = i;
        productModel.item = NavItem.SoldOut.INSTANCE;
        new ProductEvent2.GoToProductActionTypeEvent(productModel, productDataBean, null, null).send();
        return Unit.INSTANCE;
    }
}
