package app.product

class IndexedItemMapper(
    private val function: KeyOrViewModelFactory,
    private val items: List<*>
) : (Int) -> Any {

    /**
     * items[index] throws for an index outside the list.
     */
    override operator fun invoke(index: Int): Any =
        function(index, items[index])
}
