package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The refund account of a cancel, return or refund ("bank_account_info"): holder, bank and number.
 */
@Parcelize
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.BankAccountInfoData")
data class BankAccountInfoData(
    @SerialName("bank_accounter")
    val bankAccounter: String = "",
    @SerialName("bank_code")
    val bankCode: String? = null,
    @SerialName("bank_name")
    val bankName: String? = null,
    @SerialName("bank_account_number")
    val bankAccountNumber: String = "",
) : Parcelable
