package app.product

class ItemPlaceholder(
    private val items: List<*>
) : (Int) -> Any? {

    // 인덱스 범위만 확인하고 컨텐츠 타입은 지정하지 않음
    override operator fun invoke(index: Int): Any? {
        // Read only for its bounds check. It throws when index is out of range.
        items[index]
        return null
    }
}
