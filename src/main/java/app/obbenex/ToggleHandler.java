/*
 * Visibility toggle callback for a seller entry. It stores the new boolean in the captured
 * MutableState. Only when that value is true does it log a store impression event labelled "노출",
 * using the entry's position as the index.
 */
package app.obbenex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.mapper.ModelMappersKt;
import app.navigation.StoreEvent;
import app.proto.RequestHolder;
import brandi.response.BookMarkRoute;
import util.ArgsUtil;

public final class ToggleHandler implements Function1 {
    public final MutableState state;
    public final BookMarkRoute.Seller item;
    public final int position;

    public ToggleHandler(int i, String str, BookMarkRoute.Seller seller, MutableState mutableState) {
        this.state = mutableState;
        this.item = seller;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        // The state is written before the check, so false values are recorded too. A false value
        // logs nothing.
        this.state.setValue(Boolean.valueOf(zBooleanValue));
        if (zBooleanValue) {
            RequestHolder requestHolderTitleModel = ModelMappersKt.toTitleModel(this.item);
            // A null title model skips the event, but the state update above still stands.
            if (!ArgsUtil.isAnyNull(null, new Object[]{requestHolderTitleModel})) {
                requestHolderTitleModel.index = this.position;
                new StoreEvent.SendStoreImpressionEvent(requestHolderTitleModel, "노출", null, 28).sendEvent();
            }
        }
        return Unit.INSTANCE;
    }
}
