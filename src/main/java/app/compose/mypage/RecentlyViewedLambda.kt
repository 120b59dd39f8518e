package app.compose.mypage

// id 0 builds the test tag of a recently viewed item; any other id is an empty sendState block.
class RecentlyViewedLambda(private val id: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (id) {
        // Same tag format RecentlyViewedItem uses when value is the item index.
        0 -> "recentlyViewProduct$value"
        else -> Unit
    }
}
