package epoxy

/** The two-column product cell with its purchase count, as the tag list's controller names it. */
typealias ProductPurchaseCountEpoxyItem_ = app.epoxy.ProductPurchaseCountEpoxyItem
