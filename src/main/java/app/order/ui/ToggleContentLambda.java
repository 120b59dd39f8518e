/*
 * Two-argument content function that draws OrderDetailSection.DrawOrderDetails with the ten values
 * captured at construction. When it is invoked, the first argument is forwarded as the k_2 and the
 * second is only checked to be a Number. The stored changed value is ORed with 1 and passed
 * through e2_2.a to give the flags.
 */
package app.order.ui;

import brandi.response.BookMarkRoute;
import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryListData;

import app.delivery.ProductClickReference;
import app.delivery.SubmitFunctionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ToggleContentLambda implements Function2 {
    public final boolean showHeader;
    public final BookMarkRoute.Seller seller;
    public final DeliveryListData.Data.DataEntity item;
    public final boolean selected;
    public final DeliveryDetailUiState.FieldColors colors;
    public final String message;
    public final boolean enabled;
    /**
     * Four parameters share the boolean type (showHeader, selected, enabled, editable), so
     * misordering them at construction or in the call compiles silently; the call follows the
     * constructor's order.
     */
    public final boolean editable;
    public final SubmitFunctionReference submitReference;
    /**
     * Both references are forwarded last, submitReference before productClickReference.
     */
    public final ProductClickReference productClickReference;
    public final int changed;

    public ToggleContentLambda(boolean showHeader, BookMarkRoute.Seller seller, DeliveryListData.Data.DataEntity item, boolean selected, DeliveryDetailUiState.FieldColors colors, String message, boolean enabled, boolean editable, SubmitFunctionReference submitReference, ProductClickReference productClickReference, int changed) {
        this.showHeader = showHeader;
        this.seller = seller;
        this.item = item;
        this.selected = selected;
        this.colors = colors;
        this.message = message;
        this.enabled = enabled;
        this.editable = editable;
        this.submitReference = submitReference;
        this.productClickReference = productClickReference;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(this.changed | 1);
        // Argument order mirrors the constructor exactly, followed by the composer and the derived
        // flags.
        OrderDetailSection.DrawOrderDetails(this.showHeader, this.seller, this.item, this.selected, this.colors, this.message, this.enabled, this.editable, this.submitReference, this.productClickReference, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
