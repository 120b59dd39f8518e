package analytics

/**
 * Made where a guest's cart quantity changes (CartViewModel.updateQuantity); it takes nothing and
 * holds nothing.
 */
class CartEventLogger
