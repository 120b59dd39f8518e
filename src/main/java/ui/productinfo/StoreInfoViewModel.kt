package ui.productinfo

/**
 * The store info screen names its view model StoreInfoViewModel; it is storeinfo.ProductInfoViewModel.
 */
typealias StoreInfoViewModel = storeinfo.ProductInfoViewModel
