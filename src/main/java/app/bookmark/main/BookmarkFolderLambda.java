package app.bookmark.main;

import h0.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;

/**
 * Forwards to gridTopCatchAndScrollEffect with the constant RecomposeScopeImplKt.updateChangedFlags(4103). searchText and
 * selectedTotal are both MutableState, so swapping them in the constructor still compiles.
 */
public final class BookmarkFolderLambda implements Function2 {
    public final MainBookmarkScreen fragment;
    public final t0_2 pagingState;
    public final MutableState searchText;
    public final MutableState selectedTotal;

    public BookmarkFolderLambda(MainBookmarkScreen mainBookmarkScreen, MutableState searchTextState, t0_2 pagingState, MutableState selectedTotalState, int flags) {
        this.fragment = mainBookmarkScreen;
        this.searchText = searchTextState;
        this.pagingState = pagingState;
        this.selectedTotal = selectedTotalState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((Number)second).intValue();
        this.fragment.gridTopCatchAndScrollEffect(this.searchText, this.pagingState, this.selectedTotal, ((Composer)first), RecomposeScopeImplKt.updateChangedFlags(4103));
        return Unit.INSTANCE;
    }
}
