package app.dialog.filter

/**
 * Every input value maps to ChangeReceiptClickListener.NONE.
 */
internal class StateNoneMapper : Function1<ChangeReceiptClickListener, ChangeReceiptClickListener> {
  override fun invoke(o: ChangeReceiptClickListener): ChangeReceiptClickListener {
    return ChangeReceiptClickListener.NONE
  }
}
