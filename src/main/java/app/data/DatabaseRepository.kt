package app.data

import android.content.Context
import session.AuthSessionHolder
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatform

class DatabaseRepository(context: Context) : KoinComponent, AuthSessionHolder {

    /**
     * Resolved from Koin on first access rather than at construction; SYNCHRONIZED makes
     * concurrent first reads resolve only once.
     */
    private val tableLazy :Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppPreferences>()
    }

    private val filterDaoLazy :Lazy<CashReceiptData> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CashReceiptData>()
    }

    private val productDaoLazy :Lazy<OrderSessionStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<OrderSessionStore>()
    }

    val databaseHelper = DataBaseHelper(context)

    private val table : AppPreferences
        get() = tableLazy.value

    override val appPreferences: AppPreferences
        get() = table

    /** The app's preferences store (the same as appPreferences). */
    @JvmName("appTable")
    fun getTable(): AppPreferences = table

    private val filterDao : CashReceiptData
        get() = filterDaoLazy.value

    override val filterDataSource: CashReceiptData
        get() = filterDao

    override val bookMarkDao: BookMarkDao
        get() = databaseHelper.bookMarkDao

    /**
     * Uses the global Koin instance, so the lazy lookups above depend on the platform Koin having
     * been started.
     */
    override fun getKoin(): Koin {
        return KoinPlatform.getKoin()
    }

    val cacheStore: CategoryRepository
        get() = databaseHelper.categoryDao

    /** The stale checks of the cached meta sections (categories, filters). */
    val cache: MetaCacheState by lazy { MetaCacheState(databaseHelper) }

    /**
     * Returns true when the check is off or the user is signed in; a guest may keep at most 9
     * bookmarks, so 10 gives false.
     */
    fun isWithinLimit(check: Boolean): Boolean {
        return if (!check) {
            true
        } else {
            if (filterDao.isGuest()) {
                bookMarkDao.bookmarkedProducts.size <= 9
            } else {
                true
            }
        }
    }

    /** The order sheet's session store (its chosen pay method), from Koin on first use. */
    val orderSession: OrderSessionStore
        get() = productDaoLazy.value
}
