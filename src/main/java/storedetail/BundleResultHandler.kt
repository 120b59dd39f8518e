/*
 * Maps a result by mode. Mode 0 yields null, which DeliveryViewModel uses to clear
 * searchedTotalCount. Any other mode reads the Bundle's isResult flag and, when it is true, posts
 * a sign-in popup event.
 */
package storedetail

import android.os.Bundle
import app.navigation.UiEvent

class BundleResultHandler(val mode: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        return when (mode) {
            0 -> null
            else -> {
                val isOk = (result as Bundle).getBoolean("isResult", false)
                if (isOk) {
                    UiEvent.ShowSignInPopupEvent(
                        "출석체크 불가 안내 팝업에서 가입하기 클릭",
                        1,
                    ).postEvent()
                }
                Unit
            }
        }
    }
}
