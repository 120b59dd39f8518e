/*
 * Two-argument content function that draws OrderActionButton.showActionButton with the values
 * captured at construction. The first invoke argument is cast to k_2 and passed through, and the
 * second is only checked to be a Number. The changed value from construction has bit 1 set and
 * goes through e2_2.a before being passed as the last argument.
 */
package app.order.ui;

import brandi.response.BookMarkRoute;
import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryListData;

import app.delivery.SubmitFunctionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class FieldContentLambda implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final String title;
    public final BookMarkRoute.Seller seller;
    public final DeliveryDetailUiState.FieldColors colors;
    public final DeliveryListData.Data.DataEntity item;
    public final SubmitFunctionReference submitReference;
    /**
     * Flag bits supplied by the caller; invoke ORs in 1 for each call but never changes the stored
     * value.
     */
    public final int changed;

    public FieldContentLambda(androidx.compose.ui.e_2 modifier, String label, boolean selected, boolean enabled, String title, BookMarkRoute.Seller seller, DeliveryDetailUiState.FieldColors colors, DeliveryListData.Data.DataEntity item, SubmitFunctionReference submitReference, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.title = title;
        this.seller = seller;
        this.colors = colors;
        this.item = item;
        this.submitReference = submitReference;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = e2_2.a(this.changed | 1);
        // Passes the captured fields in the constructor's order, then the composer and the derived
        // flags.
        OrderActionButton.showActionButton(this.modifier, this.label, this.selected, this.enabled, this.title, this.seller, this.colors, this.item, this.submitReference, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
