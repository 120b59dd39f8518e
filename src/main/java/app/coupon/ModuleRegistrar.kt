/*
 * For any kind other than 0 and 1, acts as a Koin module setup lambda that registers factory
 * definitions on the passed Module. Kinds 0 and 1 return constants instead.
 */
package app.coupon

import app.callback.DefaultCallback
import app.coupon3.CouponSelectViewModel
import app.di.CategoryViewModelFactory2
import app.di.ProductListViewModelFactory
import app.di.ProductOptionsViewModelFactory
import app.di.ShoesViewModelFactory
import app.di.ReviewListViewModelFactory2
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel
import org.koin.core.module.Module
import reviewfilter2.ReviewFilterViewModel

// kind 2 registers the factory definitions of the module
class ModuleRegistrar(private val kind: Int): (Any) -> Any {
    override operator fun invoke(p1: Any): Any = when (kind) {
        // Kind 0 ignores its input and returns true.
        0 -> true
        1 -> emptyList<Any?>()
        else -> {
            // Here p1 must be a Koin Module; any other input fails the cast.
            val config = p1 as Module
            // A Koin factory definition builds a new instance on each request, so each type below
            // gets a fresh object for every injection.
            config.factory<DefaultCallback>(definition = ReviewListViewModelFactory2())
            config.factory<ProductOptionViewModel>(definition = ProductOptionsViewModelFactory())
            config.factory<ReviewFilterViewModel>(definition = CategoryViewModelFactory2())
            config.factory<CouponSelectViewModel>(definition = ProductListViewModelFactory())
            // The review report sheet's view model (ReviewReportDialogFragment), built by ShoesViewModelFactory's kind 0.
            config.factory<app.dialog.report.ProductListViewModel> { ShoesViewModelFactory(0)(this, it) as app.dialog.report.ProductListViewModel }
            Unit
        }
    }
}
