package app.epoxy

/**
 * Both fields may be null; the values are stored without checks.
 */
data class CashReceiptData(
        val type: ReceiptType?,
        val number: String?
) {
    /**
     * Personal income deduction (a phone number) or business expense proof (a business number).
     * code is what checkout sends as receipt_type.
     */
    enum class ReceiptType(val code: String) {
        PERSONAL("personal"),
        BUSINESS("business"),
    }
}
