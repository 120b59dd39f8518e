package app.base.ui;

/**
 * A marker interface with no methods of its own that narrows PagerScreenState.
 * PagerScreenSelectState implements it.
 */
public interface StateRenderer extends PagerScreenState {
}
