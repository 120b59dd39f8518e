/*
 * Opens the app's local SQLite database through OrmLite, creates its tables on a fresh install and
 * carries them forward when DB_VERSION rises. onCreate and dropAllTables act on the same ten DAO
 * fields, each built with this helper as its argument. onUpgrade walks the version gap one step at
 * a time, running raw ALTER TABLE statements, table creation or table resets for each step. A
 * failing or unknown step drops every table and calls onCreate again, so the schema ends current
 * but empty. dropAllTables also clears the session kept in the injected AppPreferences.
 */
package kr.co.quavorix.brandi_app.app.base.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import app.data.BookMarkDao
import app.data.BookmarkFolderDao
import app.data.CategoryOptionFilterDao
import app.data.CategoryRepository
import app.data.FiltersItemDao
import app.data.GuestCartDao
import app.data.GuestDeliveryAddressDao
import app.data.ProductCountDao
import app.data.ProductDataDao
import app.data.RecentKeywordDao

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import logging.AppLogger

import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import kr.co.quavorix.brandi_app.app.base.database.table.BookMarkDataTable
import kr.co.quavorix.brandi_app.app.base.database.table.BookmarkFolderTable
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryDataTable
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryOptionFilterTable
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable
import kr.co.quavorix.brandi_app.app.base.database.table.ProductCountData
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable
import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OrmLite calls onCreate when the database file has no tables yet, and onUpgrade when the stored
 * version is below DB_VERSION. KoinComponent lets the class call inject() for AppPreferences.
 */
class DataBaseHelper(context: Context) :
    OrmLiteSqliteOpenHelper(context, DB_NAME, null, DB_VERSION), KoinComponent {

    /**
     * Creation goes through each DAO's createTable with the given connection source, in the same
     * order that dropAllTables uses to drop. Both onUpgrade rebuild paths reuse this method, so a
     * table left out here is also missing after any rebuild.
     */
    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        AppLogger.d("onCreate")
        bookMarkDao.createTable(connectionSource)
        categoryDao.createTable(connectionSource)
        deliveryAddressDao.createTable(connectionSource)
        productCountDao.createTable(connectionSource)
        guestCartDao.createTable(connectionSource)
        bookmarkFolderDao.createTable(connectionSource)
        categoryOptionFilterDao.createTable(connectionSource)
        filtersItemDao.createTable(connectionSource)
        productHistoryDao.createTable(connectionSource)
        recentKeywordDao.createTable(connectionSource)

    }

    /**
     * Steps are migrated one version at a time. Data is kept only when every step from the
     * installed version up to DB_VERSION has a branch.
     */
    override fun onUpgrade(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Both values are logged before the loop, so the log shows the whole gap even when an
        // early step rebuilds and returns.
        AppLogger.d("old : $oldVersion, new : $newVersion")
        // Each branch matches one exact (old, new) pair, so the order of branches does not matter.
        // A jump such as 33 -> 35 runs the 33 -> 34 branch and then the 34 -> 35 branch.
        for (step in oldVersion until newVersion) {
        // These locals shadow the parameters, so every branch below compares one single step pair.
        // If oldVersion equals newVersion, the range is empty and nothing runs.
        val oldVersion = step
        val newVersion = step + 1
        when {
            // executeRaw sends the SQL string as written over the shared connection, so the table
            // named in the SQL decides what changes, not the DAO whose dao is used. Here the
            // category table and the guest cart table each get one new column.
            oldVersion == 34 && newVersion == 35 -> {
                try {
                    deliveryAddressDao.dao.executeRaw("ALTER TABLE 'category_table_v3' ADD COLUMN topName STRING;")
                    guestCartDao.dao.executeRaw("ALTER TABLE 'guest_cart_product_table_v1' ADD COLUMN is_overseas_delivery BOOLEAN;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    // A failed step is not undone; all tables are dropped and recreated empty, and
                    // the loop then goes on with the next step.
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Adds isOverseas to the category table, again through the delivery address DAO's
            // connection.
            oldVersion == 33 && newVersion == 34 -> {
                try {
                    deliveryAddressDao.dao.executeRaw("ALTER TABLE 'category_table_v3' ADD COLUMN isOverseas Boolean;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Adds personalCustomsCode to the delivery addresses table.
            oldVersion == 32 && newVersion == 33 -> {
                try {
                    deliveryAddressDao.dao.executeRaw("ALTER TABLE 'delivery_addresses_table_v1' ADD COLUMN personalCustomsCode STRING;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // The IfNotExists form raises no error when the bookmark folder table is already
            // there, so running this step twice leaves the table as it is.
            oldVersion == 31 && newVersion == 32 -> {
                try {
                   TableUtils.createTableIfNotExists(connectionSource, BookmarkFolderTable::class.java)
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Adds isNewPageDefaultView to the category table.
            oldVersion == 30 && newVersion == 31 -> {
                try {
                    categoryDao.dao.executeRaw("ALTER TABLE 'category_table_v3' ADD COLUMN isNewPageDefaultView BOOLEAN;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }

            // Adds isStyleCategories to the category table.
            oldVersion == 29 && newVersion == 30 -> {
                try {
                    categoryDao.dao.executeRaw("ALTER TABLE 'category_table_v3' ADD COLUMN isStyleCategories BOOLEAN;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Same work as the 27 -> 28 step. An upgrade from 27 to 29 therefore resets the
            // category and option filter tables twice.
            oldVersion == 28 && newVersion == 29 -> {
                try {
                    categoryDao.resetTable()
                    categoryOptionFilterDao.resetTable()
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // resetTable runs on the category repository and on the option filter DAO; their
            // cached rows are thrown away instead of migrated column by column.
            oldVersion == 27 && newVersion == 28 -> {
                try {
                    categoryDao.resetTable()
                    categoryOptionFilterDao.resetTable()
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // The same is_today column goes into both the category table and the category option
            // filter table, the second one sent through productHistoryDao's connection.
            oldVersion == 26 && newVersion == 27 -> {
                try {
                    categoryDao.dao.executeRaw("ALTER TABLE 'category_table_v3' ADD COLUMN is_today BOOLEAN;")
                    productHistoryDao.dao.executeRaw("ALTER TABLE 'category_option_filter_table_v1' ADD COLUMN is_today BOOLEAN;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Only the category data is reset here; the other tables keep their rows.
            oldVersion == 25 && newVersion == 26 -> {
                try {
                    categoryDao.resetTable()
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Four columns in one try block: if the third ALTER fails, the first two are already
            // applied, and the catch then rebuilds every table.
            oldVersion == 24 && newVersion == 25 -> {
                try {
                    deliveryAddressDao.dao.executeRaw("ALTER TABLE 'delivery_addresses_table_v1' ADD COLUMN delivery_memo STRING;")
                    deliveryAddressDao.dao.executeRaw("ALTER TABLE 'delivery_addresses_table_v1' ADD COLUMN delivery_request_id STRING;")
                    guestCartDao.dao.executeRaw("ALTER TABLE 'guest_cart_product_table_v1' ADD COLUMN parentId STRING;")
                    guestCartDao.dao.executeRaw("ALTER TABLE 'guest_cart_product_table_v1' ADD COLUMN updateTm LONG;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // The option filter table first appears at this step, so older installs that reach
            // here gain it empty.
            oldVersion == 23 && newVersion == 24 -> {
                try {
                    TableUtils.createTableIfNotExists(
                        connectionSource,
                        CategoryOptionFilterTable::class.java
                    )
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Adds legalcode to the delivery addresses table.
            oldVersion == 22 && newVersion == 23 -> {
                try {
                    deliveryAddressDao.dao.executeRaw("ALTER TABLE 'delivery_addresses_table_v1' ADD COLUMN legalcode STRING;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Adds is_temporary_sold_out to the product history table.
            oldVersion == 21 && newVersion == 22 -> {
                try {
                    deliveryAddressDao.dao.executeRaw("ALTER TABLE 'product_history_v2' ADD COLUMN is_temporary_sold_out BOOLEAN;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }

            // Adds updateTm to bookmarks and data_type plus sellerId to product history, marks
            // existing history rows, then creates the filter and guest delivery address tables.
            oldVersion == 20 && newVersion == 21 -> {
                try {
                    //상품 이용 찜 테이블
                    guestCartDao.dao.run {
                        executeRaw("ALTER TABLE 'book_mark_table_v2' ADD COLUMN updateTm LONG;")
                    }
                    guestCartDao.dao.run {
                        executeRaw("ALTER TABLE 'product_history_v2' ADD COLUMN data_type ENUM_INTEGER;")
                        executeRaw("ALTER TABLE 'product_history_v2' ADD COLUMN sellerId STRING;")
                    }
                    // 최신 상품이므로 해당 타입으로 넣어줌
                    productHistoryDao.dao.run {
                        try {
                            // The builder has no where clause, so the update sets data_type on
                            // every row of the history table.
                            val updateBuilder = updateBuilder()
                            updateBuilder.updateColumnValue(
                                "data_type",
                                ProductDataTable.DataType.RECENT_PRODUCT
                            )
                            updateBuilder.update()
                        } catch (e: Exception) {
                            // This inner catch only logs; a failed data_type update does not
                            // trigger the rebuild, and the outer block goes on to create the two
                            // tables.
                            AppLogger.e(e, e.message!!)
                        }
                    }
                    TableUtils.createTableIfNotExists(connectionSource, FiltersItemTable::class.java)
                    TableUtils.createTableIfNotExists(connectionSource, GuestDeliveryAddressesDataTable::class.java)
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Adds is_today_delivery to the guest cart table.
            oldVersion == 19 && newVersion == 20 -> {
                try {
                    guestCartDao.dao.executeRaw("ALTER TABLE 'guest_cart_product_table_v1' ADD COLUMN is_today_delivery BOOLEAN;")
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            // Creates five tables if absent. Worked case: an upgrade from 16 to 35 runs this step,
            // then reaches 17 -> 18, which drops everything, rebuilds and returns, so no data from
            // 16 survives.
            oldVersion == 16 && newVersion == 17 -> {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, BookMarkDataTable::class.java)
                    TableUtils.createTableIfNotExists(connectionSource, CategoryDataTable::class.java)
                    TableUtils.createTableIfNotExists(connectionSource, ProductDataTable::class.java)
                    TableUtils.createTableIfNotExists(connectionSource, ProductCountData::class.java)
                    TableUtils.createTableIfNotExists(connectionSource, RecentKeywordDataTable::class.java)
                } catch (e: Exception) {
                    AppLogger.e(e, e.message!!)
                    dropAllTables(connectionSource)
                    onCreate(database, connectionSource)
                }
            }
            oldVersion == 17 && newVersion == 18 -> {
                // The return leaves onUpgrade entirely, so no later step touches the tables that
                // onCreate has just made.
                dropAllTables(connectionSource)
                onCreate(database, connectionSource)
                return
            }
            // Same wipe as the 17 -> 18 step; any install at 18 or below reaches one of these two
            // branches and starts empty.
            oldVersion == 18 && newVersion == 19 -> {
                dropAllTables(connectionSource)
                onCreate(database, connectionSource)
                return
            }
            else -> {
                // This covers any step without a branch. The database is
                // rebuilt empty at the current schema.
                dropAllTables(connectionSource)
                // Versions below 16 and the missing 15 -> 16 step land here, as would a new step
                // such as 35 -> 36 if no branch is added for it.
                onCreate(database, connectionSource)
                return
            }
        }
        }
    }

    /**
     * Public so other code can wipe local data; each DAO drops its own table through the passed
     * connection source. The session is cleared after the drops, so it is only cleared if every
     * drop succeeds.
     */
    fun dropAllTables(connectionSource: ConnectionSource) {
        AppLogger.d("drop data")
        bookMarkDao.dropTable(connectionSource)
        categoryDao.dropTable(connectionSource)
        deliveryAddressDao.dropTable(connectionSource)
        productCountDao.dropTable(connectionSource)
        guestCartDao.dropTable(connectionSource)
        bookmarkFolderDao.dropTable(connectionSource)
        categoryOptionFilterDao.dropTable(connectionSource)
        filtersItemDao.dropTable(connectionSource)
        productHistoryDao.dropTable(connectionSource)
        recentKeywordDao.dropTable(connectionSource)
        // Reading value resolves AppPreferences from Koin on the first call; later calls reuse the
        // same instance.
        lazyTableDao.value.clearSession()
    }

    /**
     * Lazy injection delays the Koin lookup until dropAllTables needs it, so building the helper
     * does not require AppPreferences to be ready.
     */
    private val lazyTableDao: Lazy<AppPreferences> = inject()
    /**
     * The DAO properties are set in declaration order while the constructor runs, and each
     * receives this helper before the constructor finishes.
     */
    val bookMarkDao = BookMarkDao(this)
    /**
     * JvmField exposes categoryDao to Java callers as a plain field rather than through a getter.
     */
    @JvmField val categoryDao = CategoryRepository(this)

    val deliveryAddressDao = GuestDeliveryAddressDao(this)
    val productCountDao = ProductCountDao(this)
    val guestCartDao = GuestCartDao(this)
    val bookmarkFolderDao = BookmarkFolderDao(this)
    val categoryOptionFilterDao = CategoryOptionFilterDao(this)

    val filtersItemDao = FiltersItemDao(this)
    /**
     * The name does not match the class; it holds a ProductDataDao, and onUpgrade also uses its
     * connection for the option filter table.
     */
    val productHistoryDao = ProductDataDao(this)
    val recentKeywordDao = RecentKeywordDao(this)
    private companion object {
        // OrmLite opens the database file by this name; a different name opens a separate, empty
        // file.
        const val DB_NAME = "Brandi_Database.db"
        // Raising this number calls onUpgrade with the old value. Without a branch for each new
        // step, the else branch wipes all local data.
        const val DB_VERSION = 35
    }
}
