package app.dialog.filter

class DefaultStateReducer : (ChangeReceiptClickListener) -> Any? {
    /**
     * Always returns NONE, whatever listener is passed in.
     */
    override fun invoke(p: ChangeReceiptClickListener): Any? = ChangeReceiptClickListener.NONE
}
