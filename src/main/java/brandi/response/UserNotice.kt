package brandi.response

/** A notice row of the list; the list and the detail share one model (contents may be empty). */
typealias UserNotice = UserNoticeDetail
