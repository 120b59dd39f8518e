/*
 * Takes a DeliveryDetailUiState and always returns null. An argument of another type fails the
 * cast with ClassCastException.
 */
package app.delivery.ui;

import brandi.response.DeliveryDetailUiState;

import kotlin.jvm.functions.Function1;

public final class ItemSelectHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object uiState) {
        DeliveryDetailUiState it = (DeliveryDetailUiState) uiState;
        return null;
    }
}
