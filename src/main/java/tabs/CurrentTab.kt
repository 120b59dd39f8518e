package tabs

/**
 * Tab event that reports the tab now shown.
 */
class CurrentTab
