package app.proto

/**
 * The order sheet's entry tracking, built once per entry by OrderFragment.printTracker (from the
 * cart when cartItemIds are known, else from a product when its data and options are). The
 * callers pass nothing and read nothing from it.
 */
class OrderTracker
