package app.product

class IndexedItemMapper(
    private val function: KeyOrViewModelFactory,
    private val items: List<*>
) : (Int) -> Any {

    /**
     * items[p1] throws for an index outside the list.
     */
    override operator fun invoke(p1: Int): Any =
        function(p1, items[p1])
}
