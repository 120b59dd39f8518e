package cart

import app.page.best.EventHandler
import brandi.response.ProductPage

/**
 * 장바구니 목록의 상태를 업데이트하는 역할을 담당하는 클래스입니다.
 *
 * 이 클래스는 [CartViewModel]을 사용하여 상태를 업데이트하고, 장바구니 상품 그룹을 반환합니다.
 */
internal class ProductListStateSender(
    private val viewModel: CartViewModel,
    private val productSource: ProductPage
) : Function1<List<*>, Any?> {

    /**
     * The sendState argument is ignored; state is rebuilt from productSource, whose product groups
     * are returned.
     */
    override fun invoke(sendState: List<*>): Any {
        viewModel.updateState(
            viewModel.flows.listState,
            EventHandler(3, productSource)
        )

        return productSource.cartData.productGroups
    }

}
