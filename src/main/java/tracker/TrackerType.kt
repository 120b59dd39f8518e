package tracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen the app lands on once the intro is done. It travels in AppLoginManager.landingType
 * and as a parcelable intent extra, and MainActivity.onCreate picks the first screen from it.
 */
@Parcelize
enum class TrackerType : Parcelable {
    SearchTab,
    SearchKeyword,
    SearchResult,
    SearchStoreResult,
    PointList,
    Cart,
    MyPage,
    HomeSecondTab,
    HomeThirdTab,
    HomeFifthTab,
    HomeSixthTab,
    ProductDetail,
    ProductDetailLink,
    ProductDetailPush,
    ProductDetailShare,
    ProductDetailBanner,
    ProductDetailNotice,
    ProductDetailWithType,
    ProductDetailDefault,
    ProductById,
    ProductReviewList,
    ProductQaWrite,
    EventPage,
    EventDetail,
    StoreDetail,
    StoreHome,
    StoreProducts,
    StoreNotice,
    StoreEvent,
    Category,
    TodayTab,
    TodayRanking,
    Bookmark,
    CouponList,
    CouponBox,
    DeliveryList,
    Invitation,
    MyReviewWritable,
    MyReviewWritten,
    MyReviewList,
    MyQaList,
    ConfigList,
    ProfileEdit,
    LinkSnsAccount,
    Attendance,
}
