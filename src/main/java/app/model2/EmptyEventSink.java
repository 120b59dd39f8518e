/*
 * Singleton sink whose handle method discards every event it receives.
 */
package app.model2;

import descriptors.SearchViewModel;

public final class EmptyEventSink {
    public static final EmptyEventSink INSTANCE = new EmptyEventSink();

    public final void handle(SearchViewModel event) {
    }
}
