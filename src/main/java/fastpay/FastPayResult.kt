/*
 * Holds a fast-pay result that Gson fills from JSON by its snake_case keys. It is Serializable so
 * a whole instance can travel as an Intent extra. Only the error code, message and query params
 * have getters; the other three fields are read just by equals, hashCode and toString.
 */
package fastpay

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class FastPayResult: Serializable {
    /**
     * Gson sets these fields by reflection after the no-argument constructor runs. A missing key
     * keeps the default, while an explicit JSON null stores null.
     */
    @SerializedName("query_params")
    private val queryParams: String? = ""

    @SerializedName("is_first_add")
    private val isFirstAdd: Boolean? = false

    @SerializedName("add_method_name")
    private val addMethodName: String? = ""

    @SerializedName("add_company_name")
    private val addCompanyName: String? = ""

    @SerializedName("error_code")
    private val errorCode: String? = ""

    @SerializedName("message")
    private val errorMessage: String? = ""

    fun getErrorCode(): String? = errorCode

    fun getErrorMessage(): String? = errorMessage

    fun getQueryParams(): String? = queryParams

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FastPayResult) return false

        if (queryParams != other.queryParams) return false
        if (isFirstAdd != other.isFirstAdd) return false
        if (addMethodName != other.addMethodName) return false
        if (addCompanyName != other.addCompanyName) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Mixes all six fields with the same multiplier of 31 and counts null as 0, so equal objects
     * hash alike; with every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = queryParams?.hashCode() ?: 0
        result = 31 * result + (isFirstAdd?.hashCode() ?: 0)
        result = 31 * result + (addMethodName?.hashCode() ?: 0)
        result = 31 * result + (addCompanyName?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FastPayComplete(queryParams=$queryParams, " +
                "isFirstAdd=$isFirstAdd, " +
                "addMethodName=$addMethodName, " +
                "addCompanyName=$addCompanyName, " +
                "errorCode=$errorCode, " +
                "errorMessage=$errorMessage)"
    }
}
