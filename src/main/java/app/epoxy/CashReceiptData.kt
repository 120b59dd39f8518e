package app.epoxy

import app.payment.CashReceipt

/**
 * Both fields may be null; the values are stored without checks.
 */
data class CashReceiptData(
        val type: CashReceipt.ReceiptType?,
        val number: String?
)
