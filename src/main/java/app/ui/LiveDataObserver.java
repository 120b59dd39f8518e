/*
 * LiveData observer that unwraps a ConsumableEvent and passes its content to the
 * BookmarkSwitchHandler only on the event's first delivery, marking it handled so a redelivered
 * event is ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.bookmark.main.BookmarkSwitchHandler;

public final class LiveDataObserver<T> implements Observer {
    public final BookmarkSwitchHandler handler;

    public LiveDataObserver(BookmarkSwitchHandler bookmarkSwitchHandler) {
        handler = bookmarkSwitchHandler;
    }

    @Override
    public final void onChanged(Object t) {
        ConsumableEvent consumableEvent = (ConsumableEvent) t;
        // Null updates and events with null content reach nothing.
        if (consumableEvent != null) {
            Object content;
            if (consumableEvent.handled) {
                content = null;
            } else {
                consumableEvent.handled = true;
                content = consumableEvent.content;
            }
            if (content != null) {
                handler.invoke(content);
            }
        }
    }
}
