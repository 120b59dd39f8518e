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

    /** An event carrying content of any type; handled starts as given. */
    public ConsumableEvent(T content, boolean handled) {
        this.content = content;
        this.handled = handled;
    }

    /** A new, unhandled event carrying content. */
    public static <T> ConsumableEvent<T> of(T content) {
        return new ConsumableEvent<>(content, false);
    }

    /**
     * Hands the content to block the first time only; a handled event runs nothing. Marks the event
     * handled.
     */
    public final void onEvent(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> block) {
        T value = getContentIfNotHandled2();
        if (value != null) {
            block.invoke(value);
        }
    }

    /** The same as getContentIfNotHandled2, under the name the Kotlin screens call. */
    public final T getContentIfNotHandled() {
        return getContentIfNotHandled2();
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
