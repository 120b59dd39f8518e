package app.ui.action

/**
 * The filter chip of the product-inquiry list; inquiryStatus is the "type" query value sent with
 * the inquiries request. ALL also makes the list ask for the total count.
 */
enum class InquiryStatus(val inquiryStatus: String) {
    ALL("all"),
}
