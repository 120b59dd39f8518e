package app.home2

/**
 * Maps the selected sort label to an [OrderType] and forwards it as a filter change.
 */
class SortOptionHandler(private val receiver: StoreListScreen) : (String) -> Unit {
    /**
     * Only the two exact labels select POP or REG; any other label falls back to RECOMMEND.
     */
    override operator fun invoke(option: String) {
        receiver.navigator.send(
            MainHomeEvent.ChangeOrderFilter(
                when (option) {
                    "\uc778\uae30\uc21c" -> OrderType.POP
                    "\ucd5c\uc2e0\uc21c" -> OrderType.REG
                    else -> OrderType.RECOMMEND
                }
            )
        )
    }
}
