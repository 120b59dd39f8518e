package share

/**
 * What a share action points at; ShareButton shares a store.
 */
class ShareContent {
    enum class Type {
        Store,
    }
}
