package app.delivery

import brandi.response.BookMarkRoute.Seller
import brandi.response.DeliveryDetailUiState.Data.FieldColors
import brandi.response.DeliveryListData.DataEntity
import kotlin.jvm.internal.o_2

class SubmitFunctionReference : o_2,
    (String, Boolean, Boolean, String?, DataEntity?, Seller?, FieldColors) -> Unit {
   constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(arity, receiver, owner, name, signature, flags) {
    }

   override operator fun invoke(
      key: String,
      first: Boolean,
      second: Boolean,
      label: String?,
      entity: DataEntity?,
      seller: Seller?,
      item: FieldColors
   ) {
      (receiver as DeliveryState)._viewModel.sendEvent(OrderAction.ButtonAction.OrderButton(key, first, second, entity, seller, item, label))
      }

}
