package app.mapper

import app.proto.RequestHolder
import brandi.response.SellerModels

/**
 * A found store as the store logs and the store page take it: keyed by the seller id, which the
 * store page opens (StoreDetailFragment.buildStoreDetailAction reads the key as "sellerId").
 */
fun SellerModels.SellerEntity.toTitleModel(): RequestHolder = RequestHolder(id.orEmpty())
