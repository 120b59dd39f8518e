/*
 * No-argument action that replays a fixed set of captured values into
 * SubmitFunctionReference.submit, so each call submits the values as they were when the lambda was
 * created.
 */
package app.order.ui;

import brandi.response.BookMarkRoute;
import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryListData;

import app.delivery.SubmitFunctionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionLambda implements Function0 {
    public final SubmitFunctionReference action;
    /**
     * Holds the text passed as the constructor's second argument, forwarded as submit's first
     * argument.
     */
    public final String drawable;
    public final boolean selected;
    public final boolean enabled;
    public final String title;
    public final BookMarkRoute.Seller seller;
    public final DeliveryDetailUiState.FieldColors colors;
    public final DeliveryListData.Data.DataEntity item;

    public DialogActionLambda(SubmitFunctionReference submitReference, String text, boolean selected, boolean enabled, String title, BookMarkRoute.Seller seller, DeliveryDetailUiState.FieldColors colors, DeliveryListData.Data.DataEntity item) {
        this.action = submitReference;
        this.drawable = text;
        this.selected = selected;
        this.enabled = enabled;
        this.title = title;
        this.seller = seller;
        this.colors = colors;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Argument order must match submit's parameters: text, selected, enabled, title, seller,
        // colors, item; the two flags are boxed to Boolean.
        this.action.submit(this.drawable, Boolean.valueOf(this.selected), Boolean.valueOf(this.enabled), this.title, this.seller, this.colors, this.item);
        return Unit.INSTANCE;
    }
}
