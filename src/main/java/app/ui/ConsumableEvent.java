package app.ui;

public final class ConsumableEvent<T> {
    public boolean handled;
    public final T content;

    /**
     * Events start unhandled, because the handled flag defaults to false.
     */
    public ConsumableEvent(String content) {
        this.content = (T) content;
    }

    /** The content the first time it is asked for; null once it has been handed out. */
    public final T getContentIfNotHandled2() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

}
