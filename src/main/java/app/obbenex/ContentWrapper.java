/*
 * Rerun wrapper for StoreTitleSection.renderStoreTitle. It captures the seller, the folder
 * navigation, the position, the title, the callback and the caller's original changed flags, and
 * calls the title section again with them when given a Composer.
 */
package app.obbenex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screen.ActionCallback;
import brandi.response.BookMarkRoute;

public final class ContentWrapper implements Function2 {
    public final BookMarkRoute.Seller item;
    public final FolderNavigation onClick;
    public final int position;
    public final String title;
    public final ActionCallback store;
    public final int flags;

    public ContentWrapper(BookMarkRoute.Seller seller, FolderNavigation folderNavigation, int i, String str, ActionCallback actionCallback, int i2) {
        this.item = seller;
        this.onClick = folderNavigation;
        this.position = i;
        this.title = str;
        this.store = actionCallback;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are reused, ORed with 1 and passed through updateChangedFlags, so the
        // rerun carries the original call's change bits. The incoming changed argument is only
        // cast and null-checked.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StoreTitleSection.renderStoreTitle(this.item, this.onClick, this.position, this.title, this.store, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
