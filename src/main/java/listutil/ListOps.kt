package listutil

/**
 * List helpers of the paged product lists: a newly loaded page is appended to what is already
 * shown.
 */
object ListOps {
    /**
     * The loaded items followed by the new page; a null list counts as empty.
     */
    @JvmStatic
    fun <T> merge(loaded: List<T>?, page: List<T>?): List<T> = loaded.orEmpty() + page.orEmpty()
}

/**
 * Infix form of [ListOps.merge]: `loaded merge page`.
 */
infix fun <T> List<T>?.merge(page: List<T>?): List<T> = ListOps.merge(this, page)
