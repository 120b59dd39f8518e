package tabs

/**
 * Tab event that returns the tab host to its first tab (back pressed past the first tab).
 */
class ResetTab
