package app.ui.empty

/**
 * The message a list shows in place of its items when it has none, e.g. "사용 가능한 쿠폰이 없어요."
 * on the store coupon list.
 */
class EmptyMessage(val text: String)
