package app.content

/**
 * Settings of a refreshable list that showRefreshableContent and showListScreen take; the list
 * frame reads none of them yet, so a screen passes none.
 */
class ListConfig
