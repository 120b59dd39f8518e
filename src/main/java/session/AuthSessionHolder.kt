package session

import app.data.BookMarkDao
import app.data.CashReceiptData
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences

/**
 * The app's stores as one Koin binding: DatabaseRepository implements it and is bound under this
 * type.
 */
interface AuthSessionHolder {

    val appPreferences: AppPreferences

    /** The session store. */
    val filterDataSource: CashReceiptData

    val bookMarkDao: BookMarkDao

    fun bookmarkManager(): BookMarkDao = bookMarkDao

    /** The session store, as getSession() of the view models returns it. */
    fun getSession(): CashReceiptData = filterDataSource
}
