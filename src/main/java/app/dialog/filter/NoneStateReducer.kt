package app.dialog.filter

/**
 * Ignores the current page type and always yields NONE, whatever it was.
 */
internal class NoneStateReducer : Function1<FilterPageType, FilterPageType> {
    override fun invoke(state: FilterPageType): FilterPageType {
        return FilterPageType.NONE
    }
}
