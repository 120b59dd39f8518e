/*
 * Combines two single-argument lambdas that ignore their argument and read only the captured
 * payload. Kind 0 extracts qaType from a QaTypeSelected input action; other kinds report whether
 * the bookmark data is marked as bookmarked.
 */
package app.consent;

import kotlin.jvm.functions.Function1;

import app.base.ui.PagerScreenEvent;

import brandi.response.BookmarkMainData;

import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteAction;

public final class SwitchFunction1 implements Function1 {
    public final int kind;
    public final Object payload;

    public SwitchFunction1(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The payload is typed as PagerScreenEvent but must actually be a QaTypeSelected,
                // or the cast on the next line fails.
                PagerScreenEvent event = (PagerScreenEvent) this.payload;
                return ((QAWriteAction.InputChange.QaTypeSelected) event).qaType;
            default:
                BookmarkMainData.Data data = (BookmarkMainData.Data) this.payload;
                BookmarkMainData.Data.Bookmark bookmark = data.bookmark;
                // Missing bookmark data counts as not bookmarked.
                return bookmark != null ? bookmark.isBookmark : false;
        }
    }
}
