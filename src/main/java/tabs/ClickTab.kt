package tabs

/**
 * Tab event for a click on the tab that is already selected.
 */
class ClickTab
