package brandi.response

/** The product's summary for the order screen and the option sheet (see FastPayDataMapper). */
fun BookMarkRoute.OrderModelGroup.toSummary(): BookMarkRoute.TimerState = FastPayDataMapper.toSummary(this)
