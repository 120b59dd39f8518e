package app.dialog.filter

/**
 * Ignores the current page type and always yields ROOT, whatever it was.
 */
internal class RootStateReducer : Function1<FilterPageType, FilterPageType> {
    override fun invoke(state: FilterPageType): FilterPageType {
        return FilterPageType.ROOT
    }
}
