package app.refund2;

import app.base.ui.PagerScreenEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

import brandi.response.BookmarkMainData;
import brandi.response.SubReasonData;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction;
import kotlin.collections.CollectionsKt;

public final class ExchangeMapper implements Function1 {
    public final int kind;
    public final Object source;

    // kind 0 reads the selected sub reason of an action, any other kind reads a seller list
    public ExchangeMapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // The incoming SubReasonData is ignored; source must be a SelectSubReasonData
                // action or the cast throws.
                PagerScreenEvent event = (PagerScreenEvent)this.source;
                SubReasonData item = (SubReasonData)value;
                return ((ExchangeRefundAction.InputAction.SelectSubReasonData)event).subReasonData;
            }
            default: {
                BookmarkMainData.Data data = (BookmarkMainData.Data)this.source;
                List list = (List)value;
                // The incoming list is ignored. If recommendedSellers or its seller list is null,
                // CollectionsKt.emptyList() is returned instead.
                BookmarkMainData.Data.QuickMenuSeller seller = data.recommendedSellers;
                List sellers;
                if (seller != null) {
                    sellers = seller.sellers;
                    if (sellers != null) {
                        return sellers;
                    }
                }
                sellers = CollectionsKt.emptyList();
                return sellers;
            }
        }
    }
}
