package app.base.ui;

/**
 * Marker for the state a BaseMviViewModel builds in createInitialState.
 */
public interface PagerScreenState {
}
