package app.home3

/**
 * The rows of the my page menu that a click reports. The screen routes a selected row by its
 * ordinal (MyPageScreen.handleMenuItemClick: 1 order list, 2 cart, 3 coupons, 5 points, 6 my
 * reviews, 7 product Q&A, 8 notices, 9 events, 10 settings, 11 FAQ, 12 customer center, 13 the
 * first banner), so the order of the constants is part of the contract. Ordinals 0 and 4 route
 * nowhere there: the terms rows open their pages through their own callbacks.
 */
enum class ReviewType {
    Term,
    Delivery,
    Cart,
    Coupon,
    PersonalTerm,
    Point,
    MyReview,
    ProductQna,
    Notice,
    Event,
    Setting,
    Faq,
    CustomerCenter,
    Banner,
}
