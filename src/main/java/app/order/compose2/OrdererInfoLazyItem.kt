/*
 * Adds the orderer info section to a lazy list as a single item, and only when order data is
 * present. It takes the field values from OrdererInfoState and sends edits through handlers bound
 * to the screen. inputState holds the expanded flag, which the section both reads and writes back
 * through viewExpandListener. Whether the guest is verified comes from the view model's login
 * check each time the item composes.
 */
package app.order.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.order.GuestInfoSection
import app.lambdas.FindUserResultHandler
import app.home.products.MultiCaseHandler
import app.ui.compose.CategoryResultHandler
import brandi.response.DeliveryBeans

class OrdererInfoLazyItem(
    private val orderInfoData: DeliveryBeans.DataEntity?,
    private val orderViewModel: OrderComposeScreen,
    private val ordererState: OrdererInfoState,
    private val inputState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With null order data no item is added, so the whole section is left out of the list.
        orderInfoData?.run {
            // The key is fixed, so calling invoke twice on the same scope adds a duplicate key,
            // which lazy lists reject at runtime.
            scope.item(
                key = "주문자 정보",
                contentType = "OrdererInfo",
                content = {

                    GuestInfoSection(
                        isVerified = orderViewModel.viewModel.isLoggedIn(),
                        guestVerificationState = ordererState.guestVerificationState,
                        isViewExpand = inputState,
                        nameQuery = ordererState.ordererName,
                        phoneQuery = ordererState.ordererPhoneNumber,
                        guestVerificationNumberQuery = ordererState.guestVerificationNumber,
                        emailQuery = ordererState.ordererEmail,
                        nameHandler = FindUserResultHandler(3, orderViewModel),
                        phoneChangeHandler = OrdererPhoneNumberChangeHandler(orderViewModel),
                        multiCase = MultiCaseHandler(3, orderViewModel),
                        handler = CategoryResultHandler(3, orderViewModel),
                        viewExpandListener = { inputState.value = it },
                        // No one frees the fields' focus from outside the section.
                        freeFocusListener = {}
                    )
                }
            )
        }
    }

}
