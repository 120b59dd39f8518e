/*
 * Forwards its captured bookmark screen state to MainBookmarkScreen.gridTopCatchAndScrollEffect
 * each time it is invoked. The screen, search text, paging state and selected-total state are
 * fixed at construction, and each invoke passes them on with the first argument cast to k_2.
 */
package app.bookmark.main;

import h0.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.g1_2;
import u0.k_2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;

public final class BookmarkFolderLambda implements Function2 {
    public final MainBookmarkScreen fragment;
    public final t0_2 pagingState;
    public final g1_2 searchText;
    public final g1_2 selectedTotal;

    public BookmarkFolderLambda(MainBookmarkScreen mainBookmarkScreen, g1_2 searchTextState, t0_2 pagingState, g1_2 selectedTotalState, int flags) {
        this.fragment = mainBookmarkScreen;
        this.searchText = searchTextState;
        this.pagingState = pagingState;
        this.selectedTotal = selectedTotalState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((Number)second).intValue();
        // The second argument is only unboxed, so a non-Number throws ClassCastException; its
        // value is not passed on, and the fixed e2_2.a(4103) is sent in its place.
        this.fragment.gridTopCatchAndScrollEffect(this.searchText, this.pagingState, this.selectedTotal, ((k_2)first), e2_2.a(4103));
        return Unit.INSTANCE;
    }
}
