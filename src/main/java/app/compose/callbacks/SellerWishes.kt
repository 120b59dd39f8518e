package app.compose.callbacks

import androidx.compose.runtime.MutableState
import app.main.tracking.BookMarkState
import brandi.response.PbSellerInfoMainData
import kotlinx.coroutines.flow.StateFlow
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/** The bookmark state that a seller row's wish icon follows. */
val MainViewModel.wishState: StateFlow<BookMarkState>
    get() = bookMarkState

/**
 * Keeps [isWished] on the seller's payback-store bookmark as the bookmark state reports it
 * (CollectSelectedStateJob); suspends for as long as it collects.
 */
suspend fun MainViewModel.syncWish(
    seller: PbSellerInfoMainData.SellerBean,
    isWished: MutableState<Boolean>,
) {
    CollectSelectedStateJob(this, seller, isWished)()
}

/**
 * The wish icon's tap (ToggleSheetAction): the seller's payback bookmark is deleted while wished
 * and posted otherwise; the icon changes once the bookmark state reports the result.
 */
fun MainViewModel.toggleWish(
    seller: PbSellerInfoMainData.SellerBean,
    isWished: MutableState<Boolean>,
) {
    ToggleSheetAction(isWished, this, seller).invoke()
}
