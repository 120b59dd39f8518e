package app.epoxy

/**
 * The background a product-page section title is drawn on, as a colour string.
 */
enum class ProductTypeView(val color: String) {
    BACK_GROUND_FFFFFF("#FFFFFF"),
}
