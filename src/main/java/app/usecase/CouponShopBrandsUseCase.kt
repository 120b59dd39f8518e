package app.usecase

import api2.ListApi
import app.model.Result
import brandi.response.CouponShopBrandsData
import kotlinx.coroutines.flow.Flow

/**
 * The coupon shop's brands, a page at a time from the given offset, through the ListApi's brands
 * request (couponshop/brands).
 */
class CouponShopBrandsUseCase(private val listApi: ListApi) : ApiListUseCase<CouponShopBrandsData> {
    @Suppress("UNCHECKED_CAST")
    override fun fetch(offset: Int): Flow<Result<CouponShopBrandsData?>> =
        listApi.requestByIndex(offset) as Flow<Result<CouponShopBrandsData?>>
}
