/*
 * Stores a toggled Boolean into the held state and, only when the new value is true, sends one
 * store tracking event built from the seller, with the keyword and sourceId as position; turning
 * it off sends nothing.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.mapper.ModelMappersKt;
import navigation.TrackingEvent;
import app.proto.RequestHolder;

import brandi.response.BookMarkRoute;

import u0.g1_2;

public final class FilterToggleAction implements Function1 {
    public final g1_2 selected;
    public final BookMarkRoute.Seller item;
    public final String keyword;
    public final int sourceId;

    /**
     * Constructor arguments arrive in the order id, keyword, seller, state, which differs from the
     * field order.
     */
    public FilterToggleAction(int i, String str, BookMarkRoute.Seller seller, g1_2 mutableState) {
        this.selected = mutableState;
        this.item = seller;
        this.keyword = str;
        this.sourceId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // The argument must be a non-null Boolean; unboxing null throws NullPointerException
        // before the state is touched.
        boolean booleanValue = value;
        selected.setValue(value);
        if (booleanValue) {
            RequestHolder holder = ModelMappersKt.toRequestHolder(this.item);
            // position is set on the new holder before sending, so the event carries sourceId
            // unchanged, e.g. 3 stays 3.
            holder.position = sourceId;
            new TrackingEvent.StoreEvent(holder, "\ub178\ucd9c", keyword, 12).send();
        }
        return Unit.INSTANCE;
    }
}
