/*
 * Passes the captured folder's id to the captured callback on each call; a null callback makes the
 * call do nothing.
 */
package app.notice2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import brandi.response.BookmarkFolderData;

public final class OptionalActionRunner implements Function0
{
    public final Function1 action;
    public final BookmarkFolderData folder;

    public OptionalActionRunner(Function1 action, BookmarkFolderData folder)
    {
        this.action = action;
        this.folder = folder;
    }

    @Override
    public final Object invoke()
    {
        final Function1 action = this.action;
        if (action != null) {
            // folder is read only on this path, so it must be non-null whenever action is set.
            action.invoke(folder.id);
        }
        return Unit.INSTANCE;
    }
}
