package storedetail

/**
 * The store detail screen and its loaders name the store detail view model StoreDetailViewModel;
 * it is DeliveryViewModel (title, isNewProductEnter, shopApi and storeDetailState are the members they use).
 */
typealias StoreDetailViewModel = DeliveryViewModel
