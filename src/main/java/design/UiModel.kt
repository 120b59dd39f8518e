package design

/**
 * A model that a sheet or list of the design system draws as one of its rows.
 */
interface UiModel
