package app.mapper

import app.proto.RequestHolder
import brandi.response.SellerModels

/**
 * A found store as the store logs and the store page take it: keyed by the seller id, which the
 * store page opens, and labelled with the store's name.
 */
fun SellerModels.SellerEntity.toTitleModel(): RequestHolder = RequestHolder(id.orEmpty()).also { it.label = name }
