package app.base.ui;

/**
 * A marker interface with no methods that groups pager screen events, such as
 * PagerScreenSelection.
 */
public interface PagerScreenEvent {
}
