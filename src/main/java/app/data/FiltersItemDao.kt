/*
 * Stores and reads filter option rows (ages, styles, colors, orders) in one table, told apart by
 * data_type. saveFilters turns API filter entities into rows numbered by their list position, and
 * the readers turn rows back into FilterEntity, where only color rows carry image URLs. Read
 * failures are logged and give empty or partial lists instead of exceptions, while saveFilters
 * lets SQLException through to its caller. hasMissingFilters uses getFiltersByType to tell whether
 * any of the four kinds has no rows.
 */
package app.data

import logging.AppLogger
import brandi.response.FilterBean
import brandi.response.FilterEntity
import brandi.response.ImageUrl
import java.sql.SQLException
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable.EntityKind

class FiltersItemDao(helper: DataBaseHelper?) : BaseDao<FiltersItemTable>(helper) {

    override fun getEntityClass(): Class<FiltersItemTable> {
        return FiltersItemTable::class.java
    }

    @Throws(SQLException::class)
    fun saveFilters(
        entityList: List<FilterBean.FilterEntity>,
        entityKind: EntityKind
    ) {
        val tables = mutableListOf<FiltersItemTable>()
        for (entity in entityList) {
            val imageUrl = entity.imageUrl
            val engName = entity.enName
            val name = entity.name
            val id = entity.id

            val table = FiltersItemTable()
            table.dataType = entityKind
            table.enName = engName
            table.id = id
            table.name = name
            // Image URLs are kept only for colors, so other kinds leave both image columns unset.
            if (entityKind == EntityKind.COLORS_ENTITY) {
                table.normalImageUrl = imageUrl.normal
                table.selectedImageUrl = imageUrl.selected
            }

            tables.add(table)
        }

        // The order value is the entity's position in the given list, starting at 0, so
        // getFiltersByType returns the rows in that same sequence.
        for ((i, filtersItemTable) in tables.withIndex()) {
            filtersItemTable.order = i
            dao.create(filtersItemTable)
        }
    }

    /**
     * Runs one query per id. Ids with no color row are skipped, and a failing query is logged and
     * skipped, so the result follows the order of ids but may be shorter.
     */
    fun getColorFiltersByIds(ids: ArrayList<String>): ArrayList<FilterEntity> {
        val itemList = arrayListOf<FilterEntity>()
        for (id in ids) {
            try {
                val queryBuilder = dao.queryBuilder()
                val where = queryBuilder.where()
                where.eq("id", id)
                    .and()
                    .eq("data_type", EntityKind.COLORS_ENTITY)

                val entityQuery = queryBuilder.query()

                val firstItem = entityQuery.firstOrNull()
                firstItem?.let {
                    itemList.add(it.toFilterItem(EntityKind.COLORS_ENTITY))
                }

            } catch (e: Exception) {
                AppLogger.log(e, e.message ?: e.toString())
            }
        }

        return itemList
    }

    fun getFiltersByType(entityKind: EntityKind): ArrayList<FilterEntity> {
        // Any failure becomes null and then an empty list, so callers get no exception.
        return (try {
            val builder = dao.queryBuilder()
            builder.run {
                orderBy("order", true)
                    .where()
                    .eq("data_type", entityKind)
            }

            val query = builder.query()
            val itemList = arrayListOf<FilterEntity>()

            for (table in query) {
                itemList.add(table.toFilterItem(entityKind))
            }
            itemList

        } catch (e: Exception) {
            AppLogger.log(e, e.message ?: e.toString())
            null
        }) ?: arrayListOf()
    }

    /** True when the filter store holds no rows; a failing count also counts as empty. */
    fun isEmpty(): Boolean = try {
        dao.countOf() == 0L
    } catch (e: Exception) {
        true
    }

    /**
     * True if any of the four kinds has no rows. Checking stops at the first empty kind.
     */
    fun hasMissingFilters(): Boolean {
        return getFiltersByType(EntityKind.AGES_ENTITY).isEmpty()
                || getFiltersByType(EntityKind.STYLES_ENTITY).isEmpty()
                || getFiltersByType(EntityKind.COLORS_ENTITY).isEmpty()
                || getFiltersByType(EntityKind.ORDERS_ENTITY).isEmpty()
    }

    fun FiltersItemTable.toFilterItem(type: EntityKind): FilterEntity {
        return FilterEntity().apply {
            enName = this@toFilterItem.enName
            id = this@toFilterItem.id
            name = this@toFilterItem.name

            if (type == EntityKind.COLORS_ENTITY) {
                imageUrl = ImageUrl(null, null).apply {
                    normal = this@toFilterItem.normalImageUrl
                    selected = this@toFilterItem.selectedImageUrl
                }
            }
        }
    }
}
