/*
 * Renders one cart product row inside a lazy item. Unless composition can skip, it calls
 * CartProductItem with the seller and product and with four callbacks tied to the CartScreen.
 * Three are bound method references that route quantity changes, restock-notice requests and
 * selection changes to the screen's named methods. The fourth is a CartCountChange built from 1
 * and the screen.
 */
package cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import cartitem.CartProductItem
import countstate.CartCountChange
import kr.co.quavorix.design_system.domain.brandi.model.response.CartListData
import resource.ItemResources

class CartProductItemContent(
    val sellerInfo: CartListData.DataBean.SellersBean,
    val productInfo: CartListData.DataBean.SellersBean.ProductsBean,
    val viewModel: CartScreen,
    val resources: ItemResources,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, composer: Composer, flags: Int) {

        // Masking with 81 keeps bits 0, 4 and 6, and only a result of 16 allows skipping. Flags 18
        // give 18 and 81 = 16, so the group is skipped if the composer is skipping. Flags 19 give
        // 17, so the row renders.
        if ((flags and 81) == 16 && composer.skipping) {

            composer.skipToGroupEnd()

        } else {

            // Each reference has arity 2 and the screen as receiver. Its name and signature
            // strings describe the screen method it stands for.
            CartProductItem(
                sellerInfo,
                productInfo,
                PutCartCountReference(
                    2,
                    viewModel,
                    CartScreen::class.java,
                    "putCartCount",
                    "putCartCount(Lkr/co/quavorix/design_system/domain/brandi/model/response/CartListData\$DataBean\$SellersBean\$ProductsBean;I)V",
                    0
                ),
                CartCountChange(1, viewModel),
                RestockNoticeReference(
                    2,
                    viewModel,
                    CartScreen::class.java,
                    "requestRestockNotice",
                    "requestRestockNotice(Lkr/co/quavorix/design_system/domain/brandi/model/response/CartListData\$DataBean\$SellersBean\$ProductsBean;Z)V",
                    0
                ),
                CartSelectionReference(
                    2,
                    viewModel,
                    CartScreen::class.java,
                    "updateSelectedStatus",
                    "updateSelectedStatus(Lkr/co/quavorix/design_system/domain/brandi/model/response/CartListData\$DataBean\$SellersBean\$ProductsBean;Lkr/co/quavorix/design_system/domain/brandi/model/response/CartListData\$DataBean\$SellersBean;)V",
                    0
                ),
                resources,
                composer,
                // Stability flags of the seller and product arguments
                CartListData.DataBean.SellersBean.`$stable` or (CartListData.DataBean.SellersBean.ProductsBean.`$stable` shl 3),
            )
        }
    }
}
