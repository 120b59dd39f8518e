package app.home3

/**
 * The my page menu row, as the menu rows name it (Category.Term, Category.Delivery, ...): the same
 * row type as [ReviewType].
 */
typealias Category = ReviewType
