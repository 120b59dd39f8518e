package app.delivery

import brandi.response.BookMarkRoute.Seller
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import brandi.response.DeliveryListData.DataEntity

/**
 * The order-line button callback bound to the list screen: every tap goes to
 * DeliveryListScreen.sendOrderButtonClickListener with the button's values.
 */
class SubmitFunctionReference(private val receiver: DeliveryListScreen) :
    (String, Boolean, Boolean, String?, DataEntity, Seller, FieldColors) -> Unit {

   override operator fun invoke(
      key: String,
      first: Boolean,
      second: Boolean,
      label: String?,
      entity: DataEntity,
      seller: Seller,
      item: FieldColors
   ) {
      receiver.sendOrderButtonClickListener(key, first, second, label, entity, seller, item)
      }

}
