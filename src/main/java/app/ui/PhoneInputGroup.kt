package app.ui

import android.widget.TextView

/**
 * The three inputs of one phone number (prefix, middle, last four digits), e.g. 010 / 1234 / 5678.
 */
class PhoneInputGroup(vararg inputs: TextView) {

    val inputs: List<TextView> = inputs.toList()

    /** The parts as entered, trimmed and run together: "01012345678". */
    fun phoneNumber(): String = inputs.joinToString("") { it.text.toString().trim() }

    /**
     * Whether the parts make a Korean phone number: prefix 02 or 0 and two digits, a middle part
     * of 3-4 digits and a last part of 4 digits.
     */
    fun isValid(): Boolean {
        if (inputs.size != 3) return false
        val parts = inputs.map { it.text.toString().trim() }
        return prefixRegex.matches(parts[0]) && middleRegex.matches(parts[1]) && lastRegex.matches(parts[2])
    }

    private companion object {
        val prefixRegex = Regex("^(02|0\\d{2})$")
        val middleRegex = Regex("^\\d{3,4}$")
        val lastRegex = Regex("^\\d{4}$")
    }
}
