/*
 * Serializable response holding a list of question entries, each of which may carry a nested
 * answer of the same type, plus error metadata. The companion compares each entry's author id with
 * the session's user id and sets the mutable isMe and isVisible flags on the entries in place. It
 * then adds those same entries to a new list.
 */
package brandi.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.BaseResponse
import app.model.ErrorDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import session.AuthSessionHolder

@Serializable
data class QnAListData(
    val data: List<DataBean> = listOf(),
    override val meta: ErrorDetail?
) : BaseResponse() {
    companion object : KoinComponent {
        /**
         * Resolved lazily by Koin on first use, so Koin must be started before markVisibility
         * runs.
         */
        private val idSS: AuthSessionHolder by inject()

        // Marks each question (and its answer) as written by the current user and whether it may be shown.
        fun markVisibility(d: List<DataBean>?): ArrayList<DataBean> {
            val result = ArrayList<DataBean>()

            d?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        // A null user or id matches only when the session userId is also null.
                        val isMe = item.user?.id.equals(idSS.filterDataSource.userId, ignoreCase = true)

                        item.isMe = isMe
                        // A null is_secret counts as not secret, so the entry is shown.
                        item.isVisible = isMe || item.is_secret != true

                        item.answer?.let { a ->
                            a.isAnswer = true
                            a.isMe = false
                            // The answer's visibility follows the question's author, so the asker
                            // always sees the reply to their own secret question.
                            a.isVisible = isMe || a.is_secret != true
                        }

                        result.add(item)
                    }
                }
            }

            // Null or empty input yields an empty list.
            return result
        }
    }

    @Serializable
    data class DataBean(
        val id: String? = null,
        val user: UserBean? = null,
        val text: String? = null,
        val created_time: Long? = 0,
        val answer: DataBean? = null,
        var isAnswer: Boolean? = false,
        val is_secret: Boolean? = false,
        var isVisible: Boolean? = false,
        var isMe: Boolean? = false,
        val seller: SellerBean? = null
    ) {
        @Serializable
        data class UserBean(
            var id: String? = null,
            var name: String? = null
        )

        @Serializable
        data class SellerBean(
            val id: String? = null,
            val name: String? = null,
            @SerialName("image_url")
            val imageUrl: String? = null,
            val text: String? = null
        )
    }
}
