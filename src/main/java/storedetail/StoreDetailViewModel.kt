package storedetail

/**
 * The store detail screen and its loaders name the store detail view model StoreDetailViewModel;
 * it is DeliveryViewModel (title, checked, scope and keys are the members they use).
 */
typealias StoreDetailViewModel = DeliveryViewModel
