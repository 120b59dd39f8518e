package app.delivery

/** The delivery badge of an order: 하루배송 (today), 일반배송 (normal) or 지구배송 (overseas). */
enum class DeliveryType {
    TODAY_DELIVERY,
    NORMAL_DELIVERY,
    OVERSEA_DELIVERY,
}
