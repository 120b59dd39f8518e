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

}
