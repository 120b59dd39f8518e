/*
 * Replaces the stored color filter data. It empties the filters table, then writes ages, styles,
 * colors and orders in one database transaction through FiltersItemWriter. The writer receives a
 * SaveColorFilterImageCallback, which records the filter version. Any exception from the reset or
 * the transaction is routed to that callback's onError.
 */
package app.intro

import com.j256.ormlite.android.AndroidConnectionSource
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.support.ConnectionSource

import brandi.response.FilterBean
import brandi.response.VersionData.DataEntity
import app.data.FiltersItemWriter

class SaveColorFilterImageCoroutine(private val viewModel: IntroViewModel, private val filters: FilterBean, private val filterVersion: DataEntity) {
    suspend operator fun invoke() {
        val dao = viewModel.repository.databaseHelper.filtersItemDao
        val resultCallback = SaveColorFilterImageCallback(viewModel, filterVersion)
        try {
            dao.resetTable()
            val connectionSource: ConnectionSource = AndroidConnectionSource(dao.helper)
            TransactionManager.callInTransaction(
                connectionSource,
                FiltersItemWriter(
                    dao,
                    filters.ages,
                    filters.styles,
                    filters.colors,
                    filters.orders,
                    resultCallback
                )
            )
        } catch (e: Exception) {
            resultCallback.onError(e.message)
        }
    }
}
