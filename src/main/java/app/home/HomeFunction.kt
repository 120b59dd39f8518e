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
 * Discards the receiver and returns a new default SimilarProductData.
 */
val resetSimilarProduct: SimilarProductData.() -> SimilarProductData = {
    SimilarProductData("", null)
}

/**
 * Discards the receiver and always yields an empty list.
 */
val clearProductList: List<ProductListData.ProductDataBean>.() -> List<ProductListData.ProductDataBean> = {
    emptyList()
}

// Registers the handlers as singletons in the root scope
fun homeModule() = module {
    // Each handler is built once on first resolve; none take dependencies, so definition order
    // does not matter.
    single { AppGlobalEventHandler() }
    single { CatalogEventHandler() }
    single { CategoryNavHandler() }
    single { FilterEventHandler() }
    single { LinkActionHandler() }
    single { MyPageEventRouter() }
    single { NavigationEventHandler() }
    single { NavigationEventHandler2() }
    single { NavigationEventHandler3() }
    single { PageEventHandler() }
    single { PbEventRouter() }
    single { ProductEventRouter() }
    single { StoreEventRouter() }
}
