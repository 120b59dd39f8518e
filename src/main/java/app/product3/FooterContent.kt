package app.product3

/**
 * Where a product item shows its delivery tags: as images over the thumbnail, or as tags under
 * the text.
 */
enum class FooterContent {
    BottomText,
    Image,
}
