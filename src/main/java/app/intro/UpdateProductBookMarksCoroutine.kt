package app.intro

import app.data.BaseDao
import app.model.Result
import bookmark.BookmarkDataType

class UpdateProductBookMarksCoroutine(
    private val viewModel: IntroViewModel,
    private val bookmarkList: ArrayList<String>,
) {
    suspend fun run() {
        val value = viewModel.productLiveData.getValue()
        // Without product data or user meta nothing is saved, no callback fires and login is not
        // finished here.
        if (value != null) {
            value.meta?.user?.let { userMeta ->
                userMeta.bookmarkProductNos?.let { bookmarkList.addAll(it) }

                val dataSource = viewModel.components().bookmarkRepository.dataSource
                val items = bookmarkList
                val bookmarkType = BookmarkDataType.PRODUCT

                dataSource.saveBookmarks(
                    items,
                    bookmarkType,
                    object : BaseDao.ResultCallback {
                        override fun onSuccess() {
                            // Local bookmarks are cleared only after the save has succeeded.
                            viewModel.components().bookmarkRepository.dataSource.clearBookmarks()

                            val prefs = viewModel.components().prefs()
                            val editor = prefs.sharedPrefs.edit()
                            editor.putBoolean("is_first_login", false)
                            // commit writes synchronously, so the flag is stored before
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
