/*
 * Converts database table rows for categories, products and bookmark folders into response models,
 * and categories and products back into rows. The list functions loop over their input and call
 * the single-item mappers, so an empty list gives an empty ArrayList. Rows are created empty and
 * filled by property assignment, while models are built through their constructors. Nullable model
 * values get fixed defaults before they reach a row.
 */
package app.data.mapper

import brandi.response.BookmarkFolderData
import brandi.response.CategoryData
import brandi.response.ProductListData.ProductDataBean
import brandi.response.BookMarkRoute.OrderModelGroup
import kr.co.quavorix.brandi_app.app.base.database.table.BookmarkFolderTable
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryDataTable
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable

/**
 * Keeps input order; each element is mapped by toCategory into a new list the caller receives.
 */
fun toCategoryList(list: List<CategoryDataTable>): ArrayList<CategoryData> {
    var data = ArrayList<CategoryData>()
    for (item in list) {
        data.add(toCategory(item))
    }
    return data
}

fun toCategory(item: CategoryDataTable): CategoryData {
    // Copies each column into the matching constructor argument; dataType and appLinkName are not
    // passed to the constructor here, so they are assigned in apply on the new object.
    return CategoryData(
            categoryId = item.id,
            name = item.name,
            nameEng = item.nameEng,
            nameKor = item.nameKor,
            imageUrl = item.imageUrl,
            depth = item.depth,
            order = item.order,
            parentId = item.parentId,
            productCount = item.productCount,
            isColorFilter = item.isColorFilter,
            isAgeFilter = item.isAgeFilter,
            isStyleFilter = item.isStyleFilter,
            isPriceRangeFilter = item.isPriceRangeFilter,
            isDiscountRateFilter = item.isDiscountRateFilter,
            isTodayDeliveryFilter = item.isTodayDeliveryFilter,
            storeTypeParameter = item.storeTypeParameter,
            isMainDefaultView = item.isMainDefaultView,
            isCategoryPageDefaultView = item.isCategoryPageDefaultView,
            isNewPageDefaultView = item.isNewPageDefaultView,
            isStyleCategories = item.isStyleCategories,

            iconOffImageUrl = item.iconOffImageUrl,
            iconOnImageUrl = item.iconOnImageUrl,
            colorCode = item.colorCode,
            styleCode = item.styleCode,

            isOverseas = item.isOverseas,
            topName = item.topName,
            ).apply {
                this.dataType = item.dataType
                appLinkName = item.appLinkName
            }
}

/**
 * The row's salePercent goes into onSalePercent, so the value toProductTable chose for a
 * time-limited sale comes back as the model's on-sale percentage.
 */
fun toProduct(item: ProductDataTable): OrderModelGroup {
    return OrderModelGroup(price = item.price, salePrice = item.salePrice, onSalePercent = item.salePercent, productId = item.id, name = item.name,
            imageThumbnailUrl = item.imageThumbnailUrl, isSellable = item.isSellable, isPurchased = item.isPurchased,
            updateTm = item.updateTm, sellerName = item.sellerName, sellerId = item.sellerId, isTemporarySoldOut = item.isTemporarySoldOut)
}

/**
 * Only id and folder name are carried over, positionally, into each BookmarkFolderData, in input
 * order.
 */
fun toBookmarkFolders(list: List<BookmarkFolderTable>): ArrayList<BookmarkFolderData> {
    val data = ArrayList<BookmarkFolderData>()
    for (item in list) {
        data.add(BookmarkFolderData(item.id, item.folderName))
    }
    return data
}

fun toCategoryTable(category: CategoryData): CategoryDataTable {
    val item = CategoryDataTable()
    // A null depth or order from the model is stored as 0, so a row read back through toCategory
    // reports 0 rather than null.
    item.depth = category.depth ?: 0
    item.id = category.categoryId
    item.name = category.name
    item.nameEng = category.nameEng
    item.order = category.order ?: 0
    item.parentId = category.parentId
    item.productCount = category.productCount
    item.iconOffImageUrl = category.iconOffImageUrl
    item.iconOnImageUrl = category.iconOnImageUrl
    item.colorCode = category.colorCode
    item.storeTypeParameter = category.storeTypeParameter
    item.styleCode = category.styleCode

    item.isAgeFilter = category.isAgeFilter
    item.isCategoryPageDefaultView = category.isCategoryPageDefaultView
    item.isNewPageDefaultView = category.isNewPageDefaultView
    item.isStyleCategories = category.isStyleCategories
    item.isColorFilter = category.isColorFilter
    item.isDiscountRateFilter = category.isDiscountRateFilter
    item.isMainDefaultView = category.isMainDefaultView
    item.isPriceRangeFilter = category.isPriceRangeFilter
    item.isStyleFilter = category.isStyleFilter
    item.isTodayDeliveryFilter = category.isTodayDeliveryFilter

    item.nameKor = category.nameKor
    item.imageUrl = category.imageUrl
    item.isOverseas = category.isOverseas
    item.appLinkName = category.appLinkName
    item.dataType = category.dataType
    item.topName = category.topName
    return item
}

/**
 * Booleans that are null on the model become false and a null updateTm becomes 0 in the row.
 */
fun toProductTable(product: OrderModelGroup): ProductDataTable {
    val item = ProductDataTable()
    item.id = product.productId
    item.name = product.name
    item.imageThumbnailUrl = product.imageThumbnailUrl
    item.price = product.price
    item.salePrice = product.salePrice
    // Uses onSalePercent, or 0 if it is null, only while a time-limited sale is still running,
    // comparing saleEndTime against the current time in seconds; otherwise salePercent. Example:
    // saleEndTime 1000 with a clock at 900 seconds gives 100 > 0, so onSalePercent is stored; at
    // 1000 seconds the difference is 0 and salePercent is used.
    item.salePercent = if(product.isTimeLimited && product.saleEndTime-(System.currentTimeMillis()/1000) > 0)  product.onSalePercent ?: 0 else product.salePercent
    item.isSellable = product.isSellable ?: false
    item.isPurchased = product.isPurchased ?: false
    item.updateTm = product.updateTm ?: 0
    item.sellerName = product.sellerName
    item.sellerId = product.sellerId
    item.isTemporarySoldOut = product.isTemporarySoldOut ?: false

    return item
}

/**
 * Builds a row from a detail response, reading its snake_case fields straight across without
 * defaults.
 */
fun ProductDataBean.toProductTableFromDetail(): ProductDataTable {
    val product = this
    val item = ProductDataTable()
    item.id = product.id
    item.name = product.name
    item.imageThumbnailUrl = product.image_thumbnail_url
    item.price = product.price
    item.salePrice = product.sale_price
    item.salePercent = product.sale_percent
    item.isSellable = product.is_sell
    item.isPurchased = product.is_purchased
    item.updateTm = product.updateTm
    // Prefers the nested seller's name and falls back to the flat sellerName when it is null or
    // empty; the id on the next line follows the same rule.
    item.sellerName = if(!product.seller.name.isNullOrEmpty()) product.seller.name else product.sellerName
    item.sellerId = if(!product.seller.id.isNullOrEmpty()) product.seller.id else product.sellerId
    item.isTemporarySoldOut = product.is_temporary_sold_out

    return item
}
