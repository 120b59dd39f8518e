package kr.co.quavorix.brandi_app.app.base.database.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import app.data.mapper.toProductTable
import brandi.response.BookMarkRoute.OrderModelGroup

//변경전에 사용하던 테이블모델
@Deprecated("")
@DatabaseTable(tableName = "product_history")
open class OldProductDataTable {
    /**
     * allowGeneratedIdInsert lets rows keep an explicitly set _id instead of always taking a
     * generated one.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    protected var _id = 0

    @DatabaseField
    protected var id: String? = null

    @DatabaseField
    protected var name: String? = null

    @DatabaseField
    protected var image_thumbnail_url: String? = null

    @DatabaseField
    protected lateinit var price: String

    @DatabaseField
    protected lateinit var sale_price: String

    @DatabaseField
    protected var sale_percent = 0

    @DatabaseField
    protected var is_sell = false

    @DatabaseField
    protected var is_purchased = false

    @DatabaseField
    protected var updateTm: Long = 0

    /**
     * Builds an OrderModelGroup from this legacy row and maps it through toProductTable. The local
     * _id is not carried over, so the new row gets its own key. Nullable columns pass through as
     * null.
     */
    fun toProductData(): ProductDataTable {
        return toProductTable(OrderModelGroup(
            productId = id,
            name = name,
            imageThumbnailUrl = image_thumbnail_url,
            price = price,
            salePrice = sale_price,
            salePercent = sale_percent,
            isSellable = is_sell,
            isPurchased = is_purchased,
            updateTm = updateTm
        ))
    }
}
