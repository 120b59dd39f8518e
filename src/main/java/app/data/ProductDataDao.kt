/*
 * Keeps product rows per data_type, such as recently viewed products, each with an update time
 * that drives newest-first reads and trimming. upsertRecentProduct updates the row with the same
 * id and type or inserts a new one, then deletes the oldest rows past DATA_LIMIT for that type.
 * getRecentProducts and removeProduct select by the same data_type column, and every method logs
 * and swallows its exceptions.
 */
package app.data

import app.data.mapper.toProduct
import brandi.response.BookMarkRoute.OrderModelGroup
import logging.AppLogger
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable.DataType

class ProductDataDao(helper: DataBaseHelper?) : BaseDao<ProductDataTable>(helper) {

    /**
     * The most rows kept per data_type. The limit is enforced only after an upsert.
     */
    private val DATA_LIMIT = 900L

    override fun getEntityClass(): Class<ProductDataTable> {
        return ProductDataTable::class.java
    }

    fun upsertRecentProduct(entity: ProductDataTable, entityKind: DataType) {

        try {
            val queryBuilder = dao.queryBuilder()

            queryBuilder.where()
                .eq("data_type", entityKind)
                .and()
                .eq("id", entity.id)
            val table: ProductDataTable? = queryBuilder.queryForFirst()

            // 기존 데이타가 있는 경우
            table?.let {
                it.name = entity.name
                it.imageThumbnailUrl = entity.imageThumbnailUrl
                it.price = entity.price
                it.salePrice = entity.salePrice
                it.salePercent = entity.salePercent
                it.isSellable = entity.isSellable
                it.isPurchased = entity.isPurchased
                it.sellerName = entity.sellerName
                it.sellerId = entity.sellerId
                it.isTemporarySoldOut = entity.isTemporarySoldOut
                it.dataType = entityKind

                // Only recent products get a fresh time on update. Other kinds keep their old
                // updateTm and so keep their place in the age order.
                if (entityKind == DataType.RECENT_PRODUCT) {
                    it.updateTm = System.currentTimeMillis()
                }

                dao.update(table)
            }
            // 새로운 데이타 추가
                ?: run {
                    // New rows get the current time, whatever their type.
                    entity.resetIds()
                    entity.dataType = entityKind
                    entity.updateTm = System.currentTimeMillis()

                    dao.create(entity)
                }

            // 같은 data_type 데이터가 900건이 넘어갈경우, 오래된 데이터부터 삭제.
            val deleteCountQueryBuilder = dao.queryBuilder()
            deleteCountQueryBuilder.orderBy("updateTm", false)
                .where()
                .eq("data_type", entityKind)
            // The excess count: with 903 rows of this type, 903 - 900 = 3 rows are over the limit.
            val ltCountItemCount = deleteCountQueryBuilder.countOf() - DATA_LIMIT

            if (ltCountItemCount > 0) {
                val deleteQueryBuilder = dao.queryBuilder()
                deleteQueryBuilder.run {
                    // Ascending time with that limit picks the oldest rows, here the 3 with the
                    // smallest updateTm.
                    orderBy("updateTm", true)
                    limit(ltCountItemCount)
                    where()
                        .eq("data_type", entityKind)
                }

                val prepared = deleteQueryBuilder.prepare()
                val deleteEntityQuery = dao.query(prepared)
                dao.delete(deleteEntityQuery)
            }

        } catch (e: Exception) {
            AppLogger.log(e, e.message ?: e.toString(), e)
        }
    }

    /**
     * Newest first by updateTm, at most limit rows. On failure it returns whatever was collected
     * before the error, often an empty list.
     */
    fun getRecentProducts(limit: Long, dataType: DataType): ArrayList<OrderModelGroup> {
        val products = arrayListOf<OrderModelGroup>()
        try {
            val queryBuilder = dao.queryBuilder()
            queryBuilder.offset(0)
                .limit(limit)
                .orderBy("updateTm", false)
                .where()
                .eq("data_type", dataType)

            val query = queryBuilder.query()
            query?.let {
                if (query.size > 0) {
                    for (table in query) {
                        products.add(toProduct(table))
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.log(e, e.message ?: e.toString(), e)
        }
        return products
    }

    /**
     * Deletes every row that matches both id and type, one at a time.
     */
    fun removeProduct(id: String, type: DataType) {
        try {
            val deleteQueryBuilder = dao.queryBuilder()
            deleteQueryBuilder.where()
                .eq("data_type", type)
                .and()
                .eq("id", id)

            val deleteEntityQuery = deleteQueryBuilder.query()
            for (item in deleteEntityQuery) {
                dao.delete(item)
            }
        } catch (e: Exception) {
            AppLogger.log(e, e.message ?: e.toString(), e)
        }
    }
}
