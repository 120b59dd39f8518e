/*
 * Adds the user's bookmarked product numbers from commonMetaData to bookmarkList and stores them
 * as PRODUCT bookmarks. On success it prunes unbookmarked rows, clears is_first_login and finishes
 * login; on failure it cancels the pending job and posts a code "0" error. If the metadata, its
 * data or its user is null, nothing runs and finishLogin is never called.
 */
package app.intro

import app.data.BaseDao
import app.model.Result
import bookmark.BookmarkDataType

class UpdateProductBookMarksCoroutine(
    private val viewModel: IntroViewModel,
    private val bookmarkList: ArrayList<String>,
) {
    suspend fun run() {
        val value = viewModel.commonMetaData.value
        if (value != null) {
            value.data?.user?.let { userMeta ->
                userMeta.bookmarkProductNos?.let { bookmarkList.addAll(it) }

                val dataSource = viewModel.repository.databaseHelper.bookMarkDao
                val items = bookmarkList
                val bookmarkType = BookmarkDataType.PRODUCT

                dataSource.addBookmarks(
                    items,
                    bookmarkType,
                    object : BaseDao.ResultCallback {
                        override fun onSuccess() {
                            dataSource.deleteUnbookmarked()

                            val prefs = viewModel.repository.filterDataSource
                            val editor = prefs.prefs.edit()
                            editor.putBoolean("is_first_login", false)
                            // commit() writes synchronously, so the flag is stored before
                            // finishLogin runs.
                            editor.commit()

                            viewModel.finishLogin()
                        }

                        override fun onError(msg: String) {
                            val job = viewModel.pendingJob
                            if (job != null) {
                                job.cancel(null)
                            }
                            viewModel.postResult(Result.Error(code = "0", message = msg))
                        }
                    },
                )
            }
        }
    }
}
