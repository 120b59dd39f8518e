/*
 * Collects product, seller-detail and option fields into one review-write page event. Product
 * fields are copied null-safely, so a missing cart product leaves its id, name, image, option text
 * and brand null. The seller detail and the option colors are read directly and must not be null.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;

import brandi.response.FieldStyle;
import brandi.response.Seller;

public final class DetailInfoFactory implements Function0 {
    public final FieldStyle.Content.FieldColors.CartProductItem product;
    public final Seller.Detail detail;
    public final FieldStyle.Content.FieldColors option;
    public final String label;

    public DetailInfoFactory(FieldStyle.Content.FieldColors.CartProductItem cartProductItem, Seller.Detail sellerDetail, FieldStyle.Content.FieldColors fieldColors, String label) {
        this.product = cartProductItem;
        this.detail = sellerDetail;
        this.option = fieldColors;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        FieldStyle.Content.FieldColors.CartProductItem cartProductItem = this.product;
        String productId = cartProductItem == null ? null : cartProductItem.id;
        String productName = cartProductItem == null ? null : cartProductItem.name;
        String imageUrl = cartProductItem == null ? null : cartProductItem.imageUrl;
        Seller.Detail sellerDetail = this.detail;
        // The detail is dereferenced without a check, so a null detail throws NullPointerException
        // at this point.
        String detailId = sellerDetail.id;
        String optionText = cartProductItem == null ? null : cartProductItem.optionText;
        String brandName = cartProductItem == null ? null : cartProductItem.brandName;
        Seller.OrderModelGroup.GroupInfo mainGroup = sellerDetail.mainGroup;
        String mainGroupName = mainGroup == null ? null : mainGroup.name;
        Seller.OrderModelGroup.GroupInfo subGroup = sellerDetail.subGroup;
        // Each group lookup falls back to null when the group itself is absent; for example, no
        // sub group gives a null code and a null name.
        String subGroupCode = subGroup == null ? null : subGroup.code;
        String subGroupName = subGroup == null ? null : subGroup.name;
        Boolean enabledValue = sellerDetail.enabled;
        // A null enabled flag counts as false.
        boolean enabled = enabledValue != null ? enabledValue.booleanValue() : false;
        FieldStyle.Content.FieldColors fieldColors = this.option;
        String orderCode = fieldColors.orderCode;
        String productCode = fieldColors.productCode;
        String label = this.label;
        // Argument order matters here: label sits between orderCode and productCode, not next to
        // the other strings taken from the option.
        return new OrderEvent.PageEvent.PageReviewWrite(productId, productName, imageUrl, detailId, optionText, brandName, mainGroupName, subGroupCode, subGroupName, enabled, orderCode, label, productCode);
    }
}
