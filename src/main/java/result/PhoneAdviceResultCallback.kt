package result

import android.os.Bundle

/**
 * The result of the phone advice sheet (the guide for codes that do not arrive), kind 1 being the
 * find-by-phone page: the sheet only informs, so its closing needs nothing more on the page.
 */
class PhoneAdviceResultCallback(private val kind: Int) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
    }
}
