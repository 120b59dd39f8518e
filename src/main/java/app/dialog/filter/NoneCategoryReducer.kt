package app.dialog.filter

/**
 * Always resets to NONE, whatever type is passed in.
 */
internal class NoneCategoryReducer : Function1<CATEGORY_TYPE, CATEGORY_TYPE> {
    override fun invoke(type: CATEGORY_TYPE): CATEGORY_TYPE = CATEGORY_TYPE.NONE
}
