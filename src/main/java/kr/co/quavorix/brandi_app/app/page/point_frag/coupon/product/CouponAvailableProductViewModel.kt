/*
 * Holds the state of the coupon-available products page: the coupon id, page type and count, plus
 * the LiveData for the coupon and the loaded products. Each onLoad builds a paged query from what
 * is already loaded, then launches one of two coroutines with this view model and the coupon id.
 * The coroutine chosen depends on whether the coupon has arrived yet. onClear empties both
 * LiveData values, so the next load starts again from offset 0 and fetches the coupon again.
 */
package kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import kotlinx.coroutines.launch
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment.ProductType
import app.coupon.product.GetCouponProductsCoroutine
import app.coupon.product.GetCouponProductsWithCouponCoroutine
import app.listing.query.SearchQueryBuilder
import brandi.response.CouponModels.Coupon
import brandi.response.ProductListData.ProductDataBean

class CouponAvailableProductViewModel(
    val repository: ShopApi) : TabViewModel(){

    var couponId = ""
    var pageType: ProductType? = ProductType.PRODUCT
    var totalCount = "0"
    val couponLiveData = MutableLiveData<Coupon?>()
    val productListLiveData = MutableLiveData<List<ProductDataBean>?>()

    // Loads the coupon together with its products until the coupon is known, then only the products
    override fun onLoad(){
        val query = createRequestParams()
        if(couponLiveData.value == null)
            viewModelScope.launch{
                GetCouponProductsWithCouponCoroutine(this@CouponAvailableProductViewModel, couponId, query)(this)
            }
        else viewModelScope.launch{
            GetCouponProductsCoroutine(this@CouponAvailableProductViewModel, couponId, query)(this)
        }
    }

    override fun onClear() {
        // Resetting the coupon to null sends the next onLoad down the with-coupon path.
        couponLiveData.value = null
        totalCount = "0"
        productListLiveData.value = null
    }

    /**
     * Pages of 30, starting at the number of products already held. For example, with 30 loaded
     * the next request uses offset 30, limit 30, and with none loaded it uses offset 0.
     */
    fun createRequestParams() = SearchQueryBuilder().apply {
        setLimit(30)
        setOffset(productListLiveData.value?.size ?: 0)
        // A null pageType sends no res-type parameter.
        when(pageType){
            ProductType.PRODUCT -> params["res-type"] = "productdetail"
            ProductType.EVENT -> params["res-type"] = "eventdetail"
            else -> Unit
        }
    }

}
