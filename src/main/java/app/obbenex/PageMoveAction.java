/*
 * Click handler for a seller entry. When the seller maps to a title model, it first logs a store
 * impression event labelled "페이지 이동". It then always calls the folder navigation with the seller.
 */
package app.obbenex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mapper.ModelMappersKt;
import app.navigation.StoreEvent;
import app.proto.RequestHolder;
import brandi.response.BookMarkRoute;
import util.ArgsUtil;

public final class PageMoveAction implements Function0 {
    public final BookMarkRoute.Seller item;
    public final FolderNavigation onMove;
    public final int position;

    public PageMoveAction(BookMarkRoute.Seller seller, FolderNavigation folderNavigation, int i, String str) {
        this.item = seller;
        this.onMove = folderNavigation;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BookMarkRoute.Seller seller = this.item;
        RequestHolder requestHolderTitleModel = ModelMappersKt.toTitleModel(seller);
        // If toTitleModel yields null, no event is sent, but navigation below still runs.
        // Otherwise the model's index is overwritten with this entry's position before sending;
        // for example, position 4 logs index 4.
        if (!ArgsUtil.isAnyNull(null, new Object[]{requestHolderTitleModel})) {
            requestHolderTitleModel.index = this.position;
            new StoreEvent.SendStoreImpressionEvent(requestHolderTitleModel, "페이지 이동", null, 28).sendEvent();
        }
        this.onMove.invoke(seller);
        return Unit.INSTANCE;
    }
}
