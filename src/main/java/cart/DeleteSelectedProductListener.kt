package cart

import android.os.Bundle
import brandi.response.ProductPage
import kr.co.quavorix.brandi_app.app.page.cart_frag.compose.CartFragment

/**
 * 결과 Bundle의 isResult 값이 참이면 장바구니 상품 목록 전체를 선택 상품 액션으로 ViewModel에 전달하는 콜백 클래스입니다.
 *
 * @property fragment 장바구니 [CartViewModel]을 가진 [CartFragment] 인스턴스
 */
internal class DeleteSelectedProductListener(private val fragment: CartFragment) :
    Function1<Bundle, Unit> {

    override fun invoke(result: Bundle) {
        // A missing "isResult" key counts as false, so nothing is sent.
        if (result.getBoolean("isResult", false)) {
            val viewModel = fragment.viewModel
            val products = viewModel.cartState.products
            // Every product in cartState is converted, not only the checked ones.
            val selected = ArrayList(products.map(ProductPage.CartData.CartProductGroup.CartProduct::toSimpleProduct))

            viewModel.sendEvent(CartAction.SelectedCartAction.SelectedCartProductsAction(selected, true))
        }
    }

}
