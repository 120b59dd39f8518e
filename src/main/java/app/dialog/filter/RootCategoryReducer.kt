package app.dialog.filter

/**
 * Always resets to ROOT, whatever type is passed in.
 */
internal class RootCategoryReducer : Function1<CATEGORY_TYPE, CATEGORY_TYPE> {
    override fun invoke(type: CATEGORY_TYPE): CATEGORY_TYPE = CATEGORY_TYPE.ROOT
}
