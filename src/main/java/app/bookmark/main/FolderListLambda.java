/*
 * Draws one BookmarkFolderItem for each folder in the captured list. Every item gets the same
 * selectable flag and a click callback bound to MainBookmarkScreen.goToFolderDetail on the
 * captured screen, so tapping a folder opens its detail through the screen. Every element must be
 * a BookmarkMainData.Data.Folder; any other element throws ClassCastException.
 */
package app.bookmark.main;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nm.w_2;

import app.bookmark.BookmarkFolderItem;

import brandi.response.BookmarkMainData;

import u0.k_2;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen;

public final class FolderListLambda implements Function2 {
    public final MainBookmarkScreen fragment;
    public final List items;
    public final boolean selectable;

    public FolderListLambda(List items, MainBookmarkScreen mainBookmarkScreen, boolean selectable) {
        this.items = items;
        this.selectable = selectable;
        this.fragment = mainBookmarkScreen;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int index = 0;
        k_2 composer = (k_2)first;
        // When the masked value is 2 and r() is true, v() is called and no folders are drawn.
        if((((Number)second).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        }
        else {
            for(Object item: this.items) {
                int nextIndex = index + 1;
                // This guard is reached only if the int counter wraps past Integer.MAX_VALUE;
                // w_2.l() is then called and the loop ends by throwing.
                if(index < 0) {
                    w_2.l();
                    throw null;
                }
                BookmarkMainData.Data.Folder folder = (BookmarkMainData.Data.Folder)item;
                // A new callback object is built for each item. It holds the screen together with
                // the name and JVM signature of the method it refers to.
                UpdateTmpSearchKeywordRef folderClick = new UpdateTmpSearchKeywordRef(1, this.fragment, MainBookmarkScreen.class, "goToFolderDetail", "goToFolderDetail(Lkr/co/quavorix/design_system/domain/brandi/model/response/BookmarkMainData$Data$Folder;)V", 0);
                BookmarkFolderItem.Content(folder, this.selectable, false, false, null, null, folderClick, composer, BookmarkMainData.Data.Folder.$stable, 60);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
