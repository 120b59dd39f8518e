/*
 * Picks an action by kind and casts payload to match it: kind 0 sends a navigation request to the
 * page view model and returns Unit, while any other kind updates cart state from isEmptyCart and
 * returns allSellerList's b result.
 */
package app.main.tracking

import app.base2.NavigationRequest
import cart.CartViewModel
import app.page.best.SendStateMapper
import kr.co.quavorix.brandi_app.app.page.MainActivity

/**
 * kind 0: 네비게이션 요청을 페이지 뷰모델에 전달한다.
 * 그 외: 장바구니 상태를 갱신하고 새 상태를 돌려준다.
 */
class EventHandler(private val kind : Int, private val payload : Any) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> { val mainActivity = payload as MainActivity
                // o must be a non-null NavigationRequest, because null passes this cast but then
                // fails the !! below.
                val navigationRequest = o as NavigationRequest<*>?
                mainActivity.getPageViewModel().navigationEvent.j(navigationRequest!!)
                return Unit
            }
            else ->
                {
                    val cartViewModel = payload as CartViewModel
                    val flows = cartViewModel.flows
                    cartViewModel.updateState(flows.isEmptyCart, SendStateMapper(cartViewModel, 1))
                    return flows.allSellerList.b(cartViewModel)
                }
        }
    }
}
