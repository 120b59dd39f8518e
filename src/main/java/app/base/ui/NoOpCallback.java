package app.base.ui;

/**
 * Empty implementation; a does nothing, for callers that require a callback.
 */
public final class NoOpCallback implements u0.j0_2 {

    @Override
    public final void dispose() {
    }
}
