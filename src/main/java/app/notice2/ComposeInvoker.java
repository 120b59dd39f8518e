/*
 * Captures every argument of FolderItem. When invoked with a Composer, it calls FolderItem again
 * with them, so the item can be recomposed from the stored values.
 */
package app.notice2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brandi.response.BookmarkFolderData;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeInvoker implements Function2
{
    public final androidx.compose.ui.e_2 modifier;
    public final BookmarkFolderData folder;
    public final boolean selected;
    public final Function1 onClick;
    public final int changed;

    public ComposeInvoker(androidx.compose.ui.e_2 modifier, BookmarkFolderData folder, boolean selected, Function1 onClick, int changed)
    {
        this.modifier = modifier;
        this.folder = folder;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o1)
    {
        // changed | 1 sets the lowest bit before conversion; for example, a stored 4 is passed on
        // as 5, and an odd value is unchanged.
        FolderItemKt.FolderItem(modifier, folder, selected, onClick, (Composer)o, ChangedFlags.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
