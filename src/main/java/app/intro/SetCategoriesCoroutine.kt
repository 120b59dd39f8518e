/*
 * Rebuilds the category table. It clears the table, then runs DefaultFilterSeeder with the
 * downloaded categories inside one transaction. The seeder reports through SetCategoriesCallback,
 * which saves the category versions. Exceptions from either step go to the callback's onError and
 * are also logged.
 */
package app.intro

import com.j256.ormlite.android.AndroidConnectionSource
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.support.ConnectionSource

import brandi.response.Categories
import brandi.response.VersionData.DataEntity
import app.data.DefaultFilterSeeder
import logging.AppLogger.error

class SetCategoriesCoroutine(
    private val viewModel: IntroViewModel,
    private val categoryData: Categories,
    private val categoryVersion: DataEntity
) {
    suspend operator fun invoke() {
        val dao = viewModel.repository.databaseHelper.categoryDao
        val resultCallback = SetCategoriesCallback(viewModel, categoryVersion)
        try {
            // The table reset runs outside the transaction, so its effect is not rolled back if seeding
            // fails.
            dao.resetTable()
            val connectionSource: ConnectionSource = AndroidConnectionSource(dao.helper)
            TransactionManager.callInTransaction(
                connectionSource,
                DefaultFilterSeeder(
                    dao,
                    categoryData,
                    resultCallback
                )
            )
        } catch (e: Exception) {
            // onError runs before logging, so the view model job is already cancelled when the
            // error is written.
            resultCallback.onError(e.message)
            error(e, e.localizedMessage.toString())
        }
    }
}
