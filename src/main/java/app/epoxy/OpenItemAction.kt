/*
 * Runs as a parameterless callback on a seller mark holder's product. If ArgsUtil.hasNull reports
 * a null, nothing happens. A product that is not isPbSeller is sent as an OpenProduct event, with
 * the holder's position as its index. Otherwise it navigates to the PB splash, but only when
 * sellerId is set.
 */
package app.epoxy

import app.mapper.toTitleModel
import app.navigation.PbNavigationEvent
import app.navigation.StoreEvent
import app.util.ArgsUtil

class OpenItemAction(val request: SellerMarkModel.SellerMarkHolder) : () -> Unit {
    override fun invoke() {
        val product = request.product
        when {
            ArgsUtil.hasNull(null, product) -> {
                // do nothing
            }
            product!!.isPbSeller.not() -> product.toTitleModel().also {
                it.index = request.position
            }.let { StoreEvent.OpenProduct(it).sendEvent() }
            else -> product.sellerId?.let { PbNavigationEvent.PbSplashEvent(it) }?.navigate()
        }
    }

}
