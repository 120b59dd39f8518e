/*
 * Supplies two reset transforms for home state values and a Koin module for the navigation and
 * event handlers. Both transforms ignore their receiver and return a fresh empty value, so the
 * result never depends on the current state.
 */
package app.home

import app.navigation2.AppGlobalEventHandler
import app.navigation2.CatalogEventHandler
import app.navigation2.CategoryNavHandler
import app.navigation2.FilterEventHandler
import app.navigation2.LinkActionHandler
import app.navigation2.MyPageEventRouter
import app.navigation2.NavigationEventHandler
import app.navigation2.NavigationEventHandler2
import app.navigation2.NavigationEventHandler3
import app.navigation2.PageEventHandler
import app.navigation2.PbEventRouter
import app.navigation2.ProductEventRouter
import app.navigation2.StoreEventRouter
import brandi.response.ProductListData
import org.koin.dsl.module

/**
 * Any receiver becomes SimilarProductData("", null), whatever it held before.
 */
val resetSimilarProduct: SimilarProductData.() -> SimilarProductData = {
    SimilarProductData("", null)
}

/**
 * Drops the receiver and returns an empty list, even when the input is already empty.
 */
val clearProductList: List<ProductListData.ProductDataBean>.() -> List<ProductListData.ProductDataBean> = {
    emptyList()
}

// Registers the handlers as singletons in the root scope
fun homeModule() = module {
    // Each handler is built once on first resolve from the application; definition order does
    // not matter.
    single { AppGlobalEventHandler(get()) }
    // Each get() resolves the constructor's one dependency by type from the same container;
    // resolution fails at first use if no definition for that type is registered.
    single { CatalogEventHandler(get()) }
    single { CategoryNavHandler(get()) }
    single { FilterEventHandler(get()) }
    single { LinkActionHandler(get()) }
    single { MyPageEventRouter(get()) }
    single { NavigationEventHandler(get()) }
    single { NavigationEventHandler2(get()) }
    single { NavigationEventHandler3(get()) }
    single { PageEventHandler(get()) }
    single { PbEventRouter(get()) }
    single { ProductEventRouter(get()) }
    single { StoreEventRouter(get()) }
}
