/*
 * Sends one store tracking event for an autocomplete entry that has a seller; entries whose seller
 * is null send nothing.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.actions.AutoComplete;
import app.mapper.ModelMappersKt;
import navigation.TrackingEvent;
import app.proto.RequestHolder;

import brandi.response.BookMarkRoute;

public final class SearchLogClickAction implements Function0 {
    public final AutoComplete item;
    public final q2.h0_2 textFieldValue;
    public final int index;

    public SearchLogClickAction(AutoComplete autoComplete, q2.h0_2 textFieldValue, int i) {
        this.item = autoComplete;
        this.textFieldValue = textFieldValue;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookMarkRoute.Seller seller = item.seller;
        if (seller != null) {
            RequestHolder holder = ModelMappersKt.toRequestHolder(seller);
            // position is the index as given, with no offset, e.g. index 2 is sent as 2.
            holder.position = this.index;
            // The query string is read from textFieldValue.a.a when the action runs, not when the
            // action is built.
            String text = textFieldValue.a.a;
            // The three fixed labels and the query text are passed to StoreEvent in this order.
            new TrackingEvent.StoreEvent(holder, "\ub178\ucd9c", "\uac80\uc0c9 - \uc2a4\ud1a0\uc5b4 \ub178\ucd9c",
                    "\uac80\uc0c9 \uacb0\uacfc", text).send();
        }
        return Unit.INSTANCE;
    }
}
