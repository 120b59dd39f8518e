package app.notice3

/**
 * A category of the notice list. The category selector lists every constant in declaration order
 * and labels each with its value; a category other than ALL also sends its value as the list
 * request's notice-type parameter, while ALL ("전체") sends none.
 */
enum class NoticeType(val value: String) {
    ALL("전체"),
}
