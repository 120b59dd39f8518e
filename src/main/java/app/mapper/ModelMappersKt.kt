@file:JvmName("ModelMappersKt")

package app.mapper

import app.proto.NonBlankText
import app.proto.RequestHolder
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem
import brandi.response.BookMarkRoute.OrderModelGroup
import brandi.response.ProductListData.ProductDataBean
import brandi.response.BookMarkRoute.Seller

fun CartProductItem.toProductModel(): NonBlankText = NonBlankText(id)

/**
 * Keyed by productId, unlike the two mappers that use id.
 */
fun OrderModelGroup.toProductModelFromDetail(): NonBlankText = NonBlankText(productId)

fun ProductDataBean.toProductModelFromSummary(): NonBlankText = NonBlankText(id)

/**
 * Keyed by the seller id, which the store page opens (as SellerEntity.toTitleModel); a null id is passed on as an empty string.
 */
fun Seller.toTitleModel(): RequestHolder = RequestHolder(id.orEmpty())

/**
 * The same for an order's seller: keyed by its id, a null id passed on as an empty string.
 */
fun brandi.response.Seller.toTitleModel(): RequestHolder = RequestHolder(id.orEmpty())
