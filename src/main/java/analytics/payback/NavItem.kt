/*
 * Holds a closed set of singleton screen entries, each created with a nullable title, section and
 * breadcrumb, and serves the breadcrumb through BreadcrumbSource. The base class owns the three
 * values. Because getBreadcrumb and toString are final, every entry reads and prints its values
 * the same way. The breadcrumb is private and can change only through the protected
 * updateBreadcrumb, while title is a public mutable field and section never changes after
 * construction. Each entry is a Kotlin object, so all callers in a process share one instance, and
 * a value written to it stays until the next write. Parceling writes one int and restores that
 * same instance, so no field value travels in the parcel.
 */
package analytics.payback

import android.os.Parcel
import android.os.Parcelable
import tracking.BreadcrumbSource

/**
 * Screen identifiers for analytics: a title, an optional section and the breadcrumb reported for the screen.
 */
sealed class NavItem(@JvmField var title: String?,
                     val section: String?,
                     private var breadcrumb: String?): BreadcrumbSource, Parcelable {

    /**
     * Final; reports the constructor value until updateBreadcrumb. It returns null for each entry
     * built with a null third argument (every Blank object, Wishlist, MyPage and others), so
     * callers of BreadcrumbSource must handle null.
     */
    final override fun getBreadcrumb(): String? {
        // Reads the private field directly, with no fallback to title or section. An entry such as
        // Wishlist, which has a title but no breadcrumb, still yields null here.
        return breadcrumb
    }

    /**
     * Replaces the reported breadcrumb on the shared object. Only entries whose screen name follows
     * the content shown (CategoryList, Web, HomeNewArrivals) call it.
     */
    protected fun updateBreadcrumb(value: String?) {
        // Writes only the breadcrumb and leaves title and section as they are; section can never
        // change because it is a val. Passing null clears the breadcrumb, and getBreadcrumb then
        // returns null until the next update. Nothing restores the constructor value once it has
        // been replaced.
        breadcrumb = value
    }

    /**
     * Final, so entries whose three values are equal print the same text. FindIdAlt, FindIdSub and
     * FindIdThird, for example, produce one identical string, so comparison by type or identity is
     * the only way to tell such entries apart.
     */
    final override fun toString(): String {
        // String templates print null fields as the word null. HomeRoot gives "홈 / 홈, 홈 > 홈", any
        // all-null Blank entry gives "null / null, null", and Wishlist gives "찜 / null, null".
        return "$title / $section, $breadcrumb"
    }

    /**
     * Only the breadcrumb is set; title and section are null, so toString gives "null / null, 주문 -
     * 주문 전체취소". Its Parcelable members follow the pattern the entries below repeat, and the lines
     * below explain that pattern once.
     */
    object OrderCancelAll: NavItem(
        null,
        null,
        "주문 - 주문 전체취소"
    ){
        /**
         * Zero tells the framework that the parcel holds no file descriptors. Only a single int is
         * ever written, so there is nothing else to flag.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one marker int and none of the three fields. flags are ignored, so the output is
         * the same whether or not the write is for a return value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 is never checked on the way back. What matters is that exactly one int
            // is written, because createFromParcel reads exactly one. Changing either side alone
            // would shift every value read after this entry in the same parcel.
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderCancelAll> = OrderCancelAllCreator()
        /**
         * A nested class, not an inner one, so it needs no enclosing instance. That is why it can
         * be constructed while the object itself is still being initialised to fill CREATOR.
         */
        internal class OrderCancelAllCreator: Parcelable.Creator<OrderCancelAll>{
            override fun createFromParcel(parcel: Parcel): OrderCancelAll {
                // Consumes the int that writeToParcel wrote, so the parcel's read position ends
                // where the write left it. The value read is discarded.
                parcel.readInt()
                // Returns the existing singleton rather than building a copy, so the result is ===
                // to OrderCancelAll. When a parcel is written through writeParcelable or a Bundle,
                // the class name stored with it, not the int, decides which creator, and so which
                // object, comes back.
                return OrderCancelAll
            }

            override fun newArray(size: Int): Array<OrderCancelAll?> {
                // The framework uses this for typed arrays, and each slot starts as null. A size
                // of 0 gives an empty array, and a negative size makes arrayOfNulls throw
                // NegativeArraySizeException.
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Like OrderCancelAll, only a breadcrumb is set, with null title and section. The parcel
     * members write and read one int and hand back this same object.
     */
    object ProductBuyNow : NavItem(
        null,
        null,
        "상품정보 - 바로 구매하기"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductBuyNow> = ProductBuyNowCreator()
        internal class ProductBuyNowCreator: Parcelable.Creator<ProductBuyNow>{
            override fun createFromParcel(parcel: Parcel): ProductBuyNow {
                parcel.readInt()
                return ProductBuyNow
            }

            override fun newArray(size: Int): Array<ProductBuyNow?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * A breadcrumb-only sibling of ProductBuyNow that differs only in its string. This entry
     * declares no way to call updateBreadcrumb, so getBreadcrumb always returns the constructor
     * value.
     */
    object ProductNPayBuy : NavItem(
        null,
        null,
        "상품정보 - NPay 구매하기"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductNPayBuy> = ProductNPayBuyCreator()
        internal class ProductNPayBuyCreator: Parcelable.Creator<ProductNPayBuy>{
            override fun createFromParcel(parcel: Parcel): ProductNPayBuy {
                parcel.readInt()
                return ProductNPayBuy
            }

            override fun newArray(size: Int): Array<ProductNPayBuy?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Breadcrumb only. The strings in this file use several separators (" - ", " > ", "_"), so
     * breadcrumbs are not one uniform path format and should be treated as opaque text.
     */
    object ProductDetailMore: NavItem(
        null,
        null,
        "상품정보 상세 > 더보기"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductDetailMore> = ProductDetailMoreCreator()
        internal class ProductDetailMoreCreator: Parcelable.Creator<ProductDetailMore>{
            override fun createFromParcel(parcel: Parcel): ProductDetailMore {
                parcel.readInt()
                return ProductDetailMore
            }

            override fun newArray(size: Int): Array<ProductDetailMore?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * All three values are null: getBreadcrumb returns null and toString prints "null / null,
     * null". Only its type separates it from the other all-null entries such as BlankBeforeHome
     * and BlankAfterTrash.
     */
    object BlankAfterProductDetailMore: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterProductDetailMore> = BlankAfterProductDetailMoreCreator()
        internal class BlankAfterProductDetailMoreCreator: Parcelable.Creator<BlankAfterProductDetailMore>{
            override fun createFromParcel(parcel: Parcel): BlankAfterProductDetailMore {
                parcel.readInt()
                return BlankAfterProductDetailMore
            }

            override fun newArray(size: Int): Array<BlankAfterProductDetailMore?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Another all-null entry. Since its fields match every other Blank object, an is-check or
     * identity with this object is the only way to recognise it.
     */
    object BlankBeforeHome: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankBeforeHome> = BlankBeforeHomeCreator()
        internal class BlankBeforeHomeCreator: Parcelable.Creator<BlankBeforeHome>{
            override fun createFromParcel(parcel: Parcel): BlankBeforeHome {
                parcel.readInt()
                return BlankBeforeHome
            }

            override fun newArray(size: Int): Array<BlankBeforeHome?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Title and section are the same string and the breadcrumb builds on it, so all three reads
     * return non-null here. Nothing in this entry changes them later.
     */
    object HomeRoot: NavItem(
        "홈",
        "홈",
        "홈 > 홈")
    {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<HomeRoot> = HomeRootCreator()
        internal class HomeRootCreator: Parcelable.Creator<HomeRoot>{
            override fun createFromParcel(parcel: Parcel): HomeRoot {
                parcel.readInt()
                return HomeRoot
            }

            override fun newArray(size: Int): Array<HomeRoot?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Shares HomeRoot's title but has its own section. Its three-part breadcrumb ends in the same
     * last part as HomeBest's, so that last part alone does not identify the entry.
     */
    object HomeParcelAll : NavItem(
        "홈",
        "혜택존",
        "홈 > 혜택존 > 전체"

    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<HomeParcelAll> = HomeParcelAllCreator()
        internal class HomeParcelAllCreator: Parcelable.Creator<HomeParcelAll>{
            override fun createFromParcel(parcel: Parcel): HomeParcelAll {
                parcel.readInt()
                return HomeParcelAll
            }

            override fun newArray(size: Int): Array<HomeParcelAll?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same title as HomeRoot, so toString gives "홈 / 베스트, 홈 > 베스트 > 전체". The breadcrumb is fixed
     * because this entry has no accessor that updates it.
     */
    object HomeBest : NavItem(
        "홈",
        "베스트",
        "홈 > 베스트 > 전체"

    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<HomeBest> = HomeBestCreator()
        internal class HomeBestCreator: Parcelable.Creator<HomeBest>{
            override fun createFromParcel(parcel: Parcel): HomeBest {
                parcel.readInt()
                return HomeBest
            }

            override fun newArray(size: Int): Array<HomeBest?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Starts with a fixed breadcrumb like the other home entries, but its own property can replace
     * that at runtime. Until a write happens, getBreadcrumb returns the constructor string; after
     * one, the new value stays for the rest of the process.
     */
    object HomeNewArrivals : NavItem(
        "홈",
        "신상 5%",
        "홈 > 신상 > 전체"

    ){
        /** The page sets the breadcrumb from the category it shows before reporting it. */
        var breadcrumb: String?
            @JvmName("getNewArrivalsBreadcrumb")
            get() = getBreadcrumb()
            set(value) {
                // Goes through updateBreadcrumb because the base field is private. The getter is
                // renamed for the JVM because a getter compiled as getBreadcrumb would clash with
                // the base class's final function of that name. Java callers therefore read this
                // property as getNewArrivalsBreadcrumb but write it as setBreadcrumb.
                updateBreadcrumb(value)
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The value set through the property above is not written here. A copy restored within the
         * same process is this instance and shows whatever breadcrumb it holds at that moment.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<HomeNewArrivals> = HomeNewArrivalsCreator()
        internal class HomeNewArrivalsCreator: Parcelable.Creator<HomeNewArrivals>{
            override fun createFromParcel(parcel: Parcel): HomeNewArrivals {
                parcel.readInt()
                return HomeNewArrivals
            }

            override fun newArray(size: Int): Array<HomeNewArrivals?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Title shared with HomeRoot. Its breadcrumb has two parts, unlike the three-part ones of
     * HomeBest and HomeParcelAll.
     */
    object HomeSale : NavItem(
        "홈",
        "세일",
        "홈 > 세일"

    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<HomeSale> = HomeSaleCreator()
        internal class HomeSaleCreator: Parcelable.Creator<HomeSale>{
            override fun createFromParcel(parcel: Parcel): HomeSale {
                parcel.readInt()
                return HomeSale
            }

            override fun newArray(size: Int): Array<HomeSale?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same title as HomeRoot with its own section. Its section text matches StoreNull's and
     * StoreBasic's, so section alone can't tell these entries apart.
     */
    object HomeStore : NavItem(
        "홈",
        "스토어",
        "홈 > 스토어 >"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<HomeStore> = HomeStoreCreator()
        internal class HomeStoreCreator: Parcelable.Creator<HomeStore>{
            override fun createFromParcel(parcel: Parcel): HomeStore {
                parcel.readInt()
                return HomeStore
            }

            override fun newArray(size: Int): Array<HomeStore?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Title only; section and breadcrumb are null, so BreadcrumbSource callers get null for this
     * entry. WishPage shares this title and does carry a breadcrumb.
     */
    object Wishlist : NavItem(
        "찜",
        null,
        null
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Wishlist> = WishlistCreator()
        internal class WishlistCreator: Parcelable.Creator<Wishlist>{
            override fun createFromParcel(parcel: Parcel): Wishlist {
                parcel.readInt()
                return Wishlist
            }

            override fun newArray(size: Int): Array<Wishlist?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * No title, but a section and a breadcrumb. Its section string equals WishPage's, so code that
     * branches on section would treat both entries alike.
     */
    object RecentlyViewed: NavItem(
        null,
        "최근 본 상품",
        "마이페이지>최근본상품"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<RecentlyViewed> = RecentlyViewedCreator()
        internal class RecentlyViewedCreator: Parcelable.Creator<RecentlyViewed>{
            override fun createFromParcel(parcel: Parcel): RecentlyViewed {
                parcel.readInt()
                return RecentlyViewed
            }

            override fun newArray(size: Int): Array<RecentlyViewed?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Title only, like Wishlist; getBreadcrumb returns null and toString ends in ", null".
     */
    object MyPage : NavItem(
        "마이페이지",
        null,
        null
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<MyPage> = MyPageCreator()
        internal class MyPageCreator: Parcelable.Creator<MyPage>{
            override fun createFromParcel(parcel: Parcel): MyPage {
                parcel.readInt()
                return MyPage
            }

            override fun newArray(size: Int): Array<MyPage?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Title equals section and the breadcrumb is null. FashionDirectSub repeats both and adds the
     * same text as its breadcrumb, so the two differ only in whether getBreadcrumb is null.
     */
    object FashionDirect : NavItem(
        "패션직구",
        "패션직구",
        null
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FashionDirect> = FashionDirectCreator()
        internal class FashionDirectCreator: Parcelable.Creator<FashionDirect>{
            override fun createFromParcel(parcel: Parcel): FashionDirect {
                parcel.readInt()
                return FashionDirect
            }

            override fun newArray(size: Int): Array<FashionDirect?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * All three values are the same string, so toString shows it three times: "패션직구 / 패션직구, 패션직구".
     */
    object FashionDirectSub : NavItem(
        "패션직구",
        "패션직구",
        "패션직구"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FashionDirectSub> = FashionDirectSubCreator()
        internal class FashionDirectSubCreator: Parcelable.Creator<FashionDirectSub>{
            override fun createFromParcel(parcel: Parcel): FashionDirectSub {
                parcel.readInt()
                return FashionDirectSub
            }

            override fun newArray(size: Int): Array<FashionDirectSub?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same shape as FashionDirect: title and section are equal and the breadcrumb is null.
     */
    object DawnDelivery : NavItem(
        "하루배송",
        "하루배송",
        null
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<DawnDelivery> = DawnDeliveryCreator()
        internal class DawnDeliveryCreator: Parcelable.Creator<DawnDelivery>{
            override fun createFromParcel(parcel: Parcel): DawnDelivery {
                parcel.readInt()
                return DawnDelivery
            }

            override fun newArray(size: Int): Array<DawnDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same shape as FashionDirectSub, with one string in all three places. It is the counterpart
     * of DawnDelivery whose getBreadcrumb is non-null.
     */
    object DawnDeliverySub : NavItem(
        "하루배송",
        "하루배송",
        "하루배송"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<DawnDeliverySub> = DawnDeliverySubCreator()
        internal class DawnDeliverySubCreator: Parcelable.Creator<DawnDeliverySub>{
            override fun createFromParcel(parcel: Parcel): DawnDeliverySub {
                parcel.readInt()
                return DawnDeliverySub
            }

            override fun newArray(size: Int): Array<DawnDeliverySub?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Title and breadcrumb are set and section is null. The breadcrumb uses the underscore style
     * rather than a " > " path.
     */
    object AttendanceCheck : NavItem(
        "출석체크",
        null,
        "출석체크_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<AttendanceCheck> = AttendanceCheckCreator()
        internal class AttendanceCheckCreator: Parcelable.Creator<AttendanceCheck>{
            override fun createFromParcel(parcel: Parcel): AttendanceCheck {
                parcel.readInt()
                return AttendanceCheck
            }

            override fun newArray(size: Int): Array<AttendanceCheck?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Title and an underscore-style breadcrumb, no section. The blank line inside the constructor
     * call has no effect on the values.
     */
    object WishStore : NavItem(
        "찜한 스토어",
        null,
        "찜_찜한스토어_페이지뷰"

    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<WishStore> = WishStoreCreator()
        internal class WishStoreCreator: Parcelable.Creator<WishStore>{
            override fun createFromParcel(parcel: Parcel): WishStore {
                parcel.readInt()
                return WishStore
            }

            override fun newArray(size: Int): Array<WishStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An all-null entry like the other Blank objects; toString gives "null / null, null" and
     * getBreadcrumb returns null.
     */
    object BlankAfterWishStore : NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterWishStore> = BlankAfterWishStoreCreator()
        internal class BlankAfterWishStoreCreator: Parcelable.Creator<BlankAfterWishStore>{
            override fun createFromParcel(parcel: Parcel): BlankAfterWishStore {
                parcel.readInt()
                return BlankAfterWishStore
            }

            override fun newArray(size: Int): Array<BlankAfterWishStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb, no section. The all-null BlankAfterCartDetail that follows is a
     * separate object and shares nothing with this one.
     */
    object CartDetail : NavItem(
        "장바구니",
        null,
        "장바구니 상세"

    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CartDetail> = CartDetailCreator()
        internal class CartDetailCreator: Parcelable.Creator<CartDetail>{
            override fun createFromParcel(parcel: Parcel): CartDetail {
                parcel.readInt()
                return CartDetail
            }

            override fun newArray(size: Int): Array<CartDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All-null, so its class is the only thing that sets it apart. A when expression over NavItem
     * must give it its own branch or fall to else to stay exhaustive.
     */
    object BlankAfterCartDetail : NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterCartDetail> = BlankAfterCartDetailCreator()
        internal class BlankAfterCartDetailCreator: Parcelable.Creator<BlankAfterCartDetail>{
            override fun createFromParcel(parcel: Parcel): BlankAfterCartDetail {
                parcel.readInt()
                return BlankAfterCartDetail
            }

            override fun newArray(size: Int): Array<BlankAfterCartDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only. IdentityVerifyRequest is a separate entry with a different title string and a
     * non-null breadcrumb.
     */
    object IdentityVerification: NavItem("본인인증", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<IdentityVerification> = IdentityVerificationCreator()
        internal class IdentityVerificationCreator: Parcelable.Creator<IdentityVerification>{
            override fun createFromParcel(parcel: Parcel): IdentityVerification {
                parcel.readInt()
                return IdentityVerification
            }

            override fun newArray(size: Int): Array<IdentityVerification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only; getBreadcrumb returns null.
     */
    object Comments: NavItem("댓글", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Comments> = CommentsCreator()
        internal class CommentsCreator: Parcelable.Creator<Comments>{
            override fun createFromParcel(parcel: Parcel): Comments {
                parcel.readInt()
                return Comments
            }

            override fun newArray(size: Int): Array<Comments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its breadcrumb uses the "MY > " prefix, which several entries share, among them CouponBox,
     * FAQ, Points and FriendInvite.
     */
    object Settings: NavItem("설정", null, "MY > 설정"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Settings> = SettingsCreator()
        internal class SettingsCreator: Parcelable.Creator<Settings>{
            override fun createFromParcel(parcel: Parcel): Settings {
                parcel.readInt()
                return Settings
            }

            override fun newArray(size: Int): Array<Settings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same title and breadcrumb as CouponUsable. Only CouponUsable's non-null section separates
     * the two in toString.
     */
    object CouponBox: NavItem("쿠폰함", null, "MY > 쿠폰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CouponBox> = CouponBoxCreator()
        internal class CouponBoxCreator: Parcelable.Creator<CouponBox>{
            override fun createFromParcel(parcel: Parcel): CouponBox {
                parcel.readInt()
                return CouponBox
            }

            override fun newArray(size: Int): Array<CouponBox?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the same breadcrumb as CouponBox, so getBreadcrumb alone can't distinguish them;
     * toString gives "쿠폰함 / 사용가능, MY > 쿠폰".
     */
    object CouponUsable: NavItem("쿠폰함", "사용가능", "MY > 쿠폰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CouponUsable> = CouponUsableCreator()
        internal class CouponUsableCreator: Parcelable.Creator<CouponUsable>{
            override fun createFromParcel(parcel: Parcel): CouponUsable {
                parcel.readInt()
                return CouponUsable
            }

            override fun newArray(size: Int): Array<CouponUsable?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only, with no section or breadcrumb.
     */
    object CouponApplicable: NavItem("쿠폰 적용 가능 상품", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CouponApplicable> = CouponApplicableCreator()
        internal class CouponApplicableCreator: Parcelable.Creator<CouponApplicable>{
            override fun createFromParcel(parcel: Parcel): CouponApplicable {
                parcel.readInt()
                return CouponApplicable
            }

            override fun newArray(size: Int): Array<CouponApplicable?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same title text as ProductQnaWrite. This entry has a non-null breadcrumb while
     * ProductQnaWrite has none, so getBreadcrumb tells them apart even though title does not.
     */
    object Inquiry: NavItem("문의하기", null, "MY > 고객센터"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Inquiry> = InquiryCreator()
        internal class InquiryCreator: Parcelable.Creator<Inquiry>{
            override fun createFromParcel(parcel: Parcel): Inquiry {
                parcel.readInt()
                return Inquiry
            }

            override fun newArray(size: Int): Array<Inquiry?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb; section is null.
     */
    object OrderShippingLookup: NavItem("주문/배송조회", null, "마이_주문/배송조회_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderShippingLookup> = OrderShippingLookupCreator()
        internal class OrderShippingLookupCreator: Parcelable.Creator<OrderShippingLookup>{
            override fun createFromParcel(parcel: Parcel): OrderShippingLookup {
                parcel.readInt()
                return OrderShippingLookup
            }

            override fun newArray(size: Int): Array<OrderShippingLookup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb. AddressChange, the entry that follows, has a title but no breadcrumb.
     */
    object AddressAdd: NavItem("배송지 추가", null, "주문_배송지추가_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<AddressAdd> = AddressAddCreator()
        internal class AddressAddCreator: Parcelable.Creator<AddressAdd>{
            override fun createFromParcel(parcel: Parcel): AddressAdd {
                parcel.readInt()
                return AddressAdd
            }

            override fun newArray(size: Int): Array<AddressAdd?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only, so getBreadcrumb returns null, unlike AddressAdd and AddressEdit on either side
     * of it.
     */
    object AddressChange: NavItem("배송지 변경", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<AddressChange> = AddressChangeCreator()
        internal class AddressChangeCreator: Parcelable.Creator<AddressChange>{
            override fun createFromParcel(parcel: Parcel): AddressChange {
                parcel.readInt()
                return AddressChange
            }

            override fun newArray(size: Int): Array<AddressChange?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb, no section. The breadcrumb mixes an underscore and a space, so it is
     * not one of the pure underscore-style names.
     */
    object AddressEdit: NavItem("배송지 수정", null, "배송지정보_배송지수정 페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<AddressEdit> = AddressEditCreator()
        internal class AddressEditCreator: Parcelable.Creator<AddressEdit>{
            override fun createFromParcel(parcel: Parcel): AddressEdit {
                parcel.readInt()
                return AddressEdit
            }

            override fun newArray(size: Int): Array<AddressEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb with no section.
     */
    object AdditionalDiscount: NavItem("추가 할인", null, "찜_추가할인_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<AdditionalDiscount> = AdditionalDiscountCreator()
        internal class AdditionalDiscountCreator: Parcelable.Creator<AdditionalDiscount>{
            override fun createFromParcel(parcel: Parcel): AdditionalDiscount {
                parcel.readInt()
                return AdditionalDiscount
            }

            override fun newArray(size: Int): Array<AdditionalDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Breadcrumb only. PlanEventDetail has the same shape, and its string differs in the last
     * part.
     */
    object EventDetail : NavItem(
        null,
        null,
        "기획전/이벤트_이벤트상세_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<EventDetail> = EventDetailCreator()
        internal class EventDetailCreator: Parcelable.Creator<EventDetail>{
            override fun createFromParcel(parcel: Parcel): EventDetail {
                parcel.readInt()
                return EventDetail
            }

            override fun newArray(size: Int): Array<EventDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All-null entry; it prints "null / null, null".
     */
    object BlankAfterEventDetail: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterEventDetail> = BlankAfterEventDetailCreator()
        internal class BlankAfterEventDetailCreator: Parcelable.Creator<BlankAfterEventDetail>{
            override fun createFromParcel(parcel: Parcel): BlankAfterEventDetail {
                parcel.readInt()
                return BlankAfterEventDetail
            }

            override fun newArray(size: Int): Array<BlankAfterEventDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Breadcrumb only, with null title and section like EventDetail.
     */
    object PlanEventDetail : NavItem(
        null,
        null,
        "기획전/이벤트_기획전상세_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PlanEventDetail> = PlanEventDetailCreator()
        internal class PlanEventDetailCreator: Parcelable.Creator<PlanEventDetail>{
            override fun createFromParcel(parcel: Parcel): PlanEventDetail {
                parcel.readInt()
                return PlanEventDetail
            }

            override fun newArray(size: Int): Array<PlanEventDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and a MY-prefixed breadcrumb, no section.
     */
    object FAQ: NavItem("자주 묻는 질문", null, "MY > FAQ"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FAQ> = FAQCreator()
        internal class FAQCreator: Parcelable.Creator<FAQ>{
            override fun createFromParcel(parcel: Parcel): FAQ {
                parcel.readInt()
                return FAQ
            }

            override fun newArray(size: Int): Array<FAQ?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only one of the four entries with this title that has a breadcrumb. FindIdAlt, FindIdSub
     * and FindIdThird return null from getBreadcrumb.
     */
    object FindId: NavItem("아이디 찾기", null, "아이디 찾기 완료"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FindId> = FindIdCreator()
        internal class FindIdCreator: Parcelable.Creator<FindId>{
            override fun createFromParcel(parcel: Parcel): FindId {
                parcel.readInt()
                return FindId
            }

            override fun newArray(size: Int): Array<FindId?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same title as FindId, with null section and breadcrumb.
     */
    object FindIdAlt: NavItem("아이디 찾기", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FindIdAlt> = FindIdAltCreator()
        internal class FindIdAltCreator: Parcelable.Creator<FindIdAlt>{
            override fun createFromParcel(parcel: Parcel): FindIdAlt {
                parcel.readInt()
                return FindIdAlt
            }

            override fun newArray(size: Int): Array<FindIdAlt?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Equal to FindIdAlt field for field, so toString returns the same string for both and only
     * the type tells them apart.
     */
    object FindIdSub: NavItem("아이디 찾기", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FindIdSub> = FindIdSubCreator()
        internal class FindIdSubCreator: Parcelable.Creator<FindIdSub>{
            override fun createFromParcel(parcel: Parcel): FindIdSub {
                parcel.readInt()
                return FindIdSub
            }

            override fun newArray(size: Int): Array<FindIdSub?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Also equal to FindIdAlt and FindIdSub in every field. A when expression over NavItem must
     * name it separately or cover it with else.
     */
    object FindIdThird: NavItem("아이디 찾기", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FindIdThird> = FindIdThirdCreator()
        internal class FindIdThirdCreator: Parcelable.Creator<FindIdThird>{
            override fun createFromParcel(parcel: Parcel): FindIdThird {
                parcel.readInt()
                return FindIdThird
            }

            override fun newArray(size: Int): Array<FindIdThird?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only. Of the three entries with this title, FindPasswordDone is the only one with a
     * breadcrumb.
     */
    object FindPassword: NavItem("비밀번호 찾기", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FindPassword> = FindPasswordCreator()
        internal class FindPasswordCreator: Parcelable.Creator<FindPassword>{
            override fun createFromParcel(parcel: Parcel): FindPassword {
                parcel.readInt()
                return FindPassword
            }

            override fun newArray(size: Int): Array<FindPassword?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Equal to FindPassword in every field, so toString and getBreadcrumb give the same results
     * for both.
     */
    object FindPasswordAlt: NavItem("비밀번호 찾기", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FindPasswordAlt> = FindPasswordAltCreator()
        internal class FindPasswordAltCreator: Parcelable.Creator<FindPasswordAlt>{
            override fun createFromParcel(parcel: Parcel): FindPasswordAlt {
                parcel.readInt()
                return FindPasswordAlt
            }

            override fun newArray(size: Int): Array<FindPasswordAlt?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds a breadcrumb to the shared title; toString gives "비밀번호 찾기 / null, 비밀번호 찾기 완료".
     */
    object FindPasswordDone: NavItem("비밀번호 찾기", null, "비밀번호 찾기 완료"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FindPasswordDone> = FindPasswordDoneCreator()
        internal class FindPasswordDoneCreator: Parcelable.Creator<FindPasswordDone>{
            override fun createFromParcel(parcel: Parcel): FindPasswordDone {
                parcel.readInt()
                return FindPasswordDone
            }

            override fun newArray(size: Int): Array<FindPasswordDone?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Breadcrumb only. CartFolderDetailAlt carries the identical string.
     */
    object CartFolderDetail: NavItem(null, null, "찜_폴더상세_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CartFolderDetail> = CartFolderDetailCreator()
        internal class CartFolderDetailCreator: Parcelable.Creator<CartFolderDetail>{
            override fun createFromParcel(parcel: Parcel): CartFolderDetail {
                parcel.readInt()
                return CartFolderDetail
            }

            override fun newArray(size: Int): Array<CartFolderDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Equal to CartFolderDetail in all three values, so both report the same breadcrumb and the
     * type is the only difference.
     */
    object CartFolderDetailAlt: NavItem(null, null, "찜_폴더상세_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CartFolderDetailAlt> = CartFolderDetailAltCreator()
        internal class CartFolderDetailAltCreator: Parcelable.Creator<CartFolderDetailAlt>{
            override fun createFromParcel(parcel: Parcel): CartFolderDetailAlt {
                parcel.readInt()
                return CartFolderDetailAlt
            }

            override fun newArray(size: Int): Array<CartFolderDetailAlt?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All-null entry; getBreadcrumb returns null.
     */
    object BlankAfterFolderDetail: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterFolderDetail> = BlankAfterFolderDetailCreator()
        internal class BlankAfterFolderDetailCreator: Parcelable.Creator<BlankAfterFolderDetail>{
            override fun createFromParcel(parcel: Parcel): BlankAfterFolderDetail {
                parcel.readInt()
                return BlankAfterFolderDetail
            }

            override fun newArray(size: Int): Array<BlankAfterFolderDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares its title with GuestPurchaseLookup. The breadcrumbs differ, so getBreadcrumb
     * separates the two while title does not.
     */
    object GuestOrderLookup: NavItem("비회원 주문조회", null, "비회원 구매조회"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<GuestOrderLookup> = GuestOrderLookupCreator()
        internal class GuestOrderLookupCreator: Parcelable.Creator<GuestOrderLookup>{
            override fun createFromParcel(parcel: Parcel): GuestOrderLookup {
                parcel.readInt()
                return GuestOrderLookup
            }

            override fun newArray(size: Int): Array<GuestOrderLookup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same title as GuestOrderLookup, with an underscore-style breadcrumb.
     */
    object GuestPurchaseLookup: NavItem("비회원 주문조회", null, "마이_비회원구매조회_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<GuestPurchaseLookup> = GuestPurchaseLookupCreator()
        internal class GuestPurchaseLookupCreator: Parcelable.Creator<GuestPurchaseLookup>{
            override fun createFromParcel(parcel: Parcel): GuestPurchaseLookup {
                parcel.readInt()
                return GuestPurchaseLookup
            }

            override fun newArray(size: Int): Array<GuestPurchaseLookup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb, no section. Its title string differs from IdentityVerification's, so
     * title alone already separates the two.
     */
    object IdentityVerifyRequest: NavItem("본인 인증 요청", null, "본인인증 요청"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<IdentityVerifyRequest> = IdentityVerifyRequestCreator()
        internal class IdentityVerifyRequestCreator: Parcelable.Creator<IdentityVerifyRequest>{
            override fun createFromParcel(parcel: Parcel): IdentityVerifyRequest {
                parcel.readInt()
                return IdentityVerifyRequest
            }

            override fun newArray(size: Int): Array<IdentityVerifyRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and a MY-prefixed breadcrumb. BlankAfterFriendInvite follows as an all-null entry.
     */
    object FriendInvite: NavItem("친구초대", null, "MY > 친구초대"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<FriendInvite> = FriendInviteCreator()
        internal class FriendInviteCreator: Parcelable.Creator<FriendInvite>{
            override fun createFromParcel(parcel: Parcel): FriendInvite {
                parcel.readInt()
                return FriendInvite
            }

            override fun newArray(size: Int): Array<FriendInvite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All-null entry; it prints "null / null, null".
     */
    object BlankAfterFriendInvite: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterFriendInvite> = BlankAfterFriendInviteCreator()
        internal class BlankAfterFriendInviteCreator: Parcelable.Creator<BlankAfterFriendInvite>{
            override fun createFromParcel(parcel: Parcel): BlankAfterFriendInvite {
                parcel.readInt()
                return BlankAfterFriendInvite
            }

            override fun newArray(size: Int): Array<BlankAfterFriendInvite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All-null entry, unlike SnsAccountLink next to it, which sets both a title and a breadcrumb.
     */
    object BlankBeforeSnsAccountLink: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankBeforeSnsAccountLink> = BlankBeforeSnsAccountLinkCreator()
        internal class BlankBeforeSnsAccountLinkCreator: Parcelable.Creator<BlankBeforeSnsAccountLink>{
            override fun createFromParcel(parcel: Parcel): BlankBeforeSnsAccountLink {
                parcel.readInt()
                return BlankBeforeSnsAccountLink
            }

            override fun newArray(size: Int): Array<BlankBeforeSnsAccountLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb, no section; toString gives "SNS 계정 연동 / null, SNS 계정연동".
     */
    object SnsAccountLink: NavItem("SNS 계정 연동", null, "SNS 계정연동"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<SnsAccountLink> = SnsAccountLinkCreator()
        internal class SnsAccountLinkCreator: Parcelable.Creator<SnsAccountLink>{
            override fun createFromParcel(parcel: Parcel): SnsAccountLink {
                parcel.readInt()
                return SnsAccountLink
            }

            override fun newArray(size: Int): Array<SnsAccountLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Breadcrumb only. Its title starts null, although title is a public field that other code
     * could write.
     */
    object Login: NavItem(null, null, "로그인_로그인_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Login> = LoginCreator()
        internal class LoginCreator: Parcelable.Creator<Login>{
            override fun createFromParcel(parcel: Parcel): Login {
                parcel.readInt()
                return Login
            }

            override fun newArray(size: Int): Array<Login?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb with no section.
     */
    object AccountSwitch: NavItem("계정 전환", null, "이메일 계정 전환"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<AccountSwitch> = AccountSwitchCreator()
        internal class AccountSwitchCreator: Parcelable.Creator<AccountSwitch>{
            override fun createFromParcel(parcel: Parcel): AccountSwitch {
                parcel.readInt()
                return AccountSwitch
            }

            override fun newArray(size: Int): Array<AccountSwitch?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same title as NoticeDetail; only the breadcrumb separates the two.
     */
    object Notice: NavItem("공지사항", null, "마이_공지사항상세_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Notice> = NoticeCreator()
        internal class NoticeCreator: Parcelable.Creator<Notice>{
            override fun createFromParcel(parcel: Parcel): Notice {
                parcel.readInt()
                return Notice
            }

            override fun newArray(size: Int): Array<Notice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its breadcrumb differs from Notice's, so getBreadcrumb is the value that tells these two
     * entries apart.
     */
    object NoticeDetail: NavItem("공지사항", null, "마이_공지사항_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<NoticeDetail> = NoticeDetailCreator()
        internal class NoticeDetailCreator: Parcelable.Creator<NoticeDetail>{
            override fun createFromParcel(parcel: Parcel): NoticeDetail {
                parcel.readInt()
                return NoticeDetail
            }

            override fun newArray(size: Int): Array<NoticeDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title, section and a three-level MY breadcrumb are all set. ReviewHistory has the same title
     * and differs in its section and in the last part of its breadcrumb.
     */
    object ReviewWrite: NavItem("리뷰", "리뷰작성", "MY > MY리뷰 > 리뷰작성"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ReviewWrite> = ReviewWriteCreator()
        internal class ReviewWriteCreator: Parcelable.Creator<ReviewWrite>{
            override fun createFromParcel(parcel: Parcel): ReviewWrite {
                parcel.readInt()
                return ReviewWrite
            }

            override fun newArray(size: Int): Array<ReviewWrite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same title as ReviewWrite; toString gives "리뷰 / 리뷰내역, MY > MY리뷰 > 리뷰내역".
     */
    object ReviewHistory: NavItem("리뷰", "리뷰내역", "MY > MY리뷰 > 리뷰내역"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ReviewHistory> = ReviewHistoryCreator()
        internal class ReviewHistoryCreator: Parcelable.Creator<ReviewHistory>{
            override fun createFromParcel(parcel: Parcel): ReviewHistory {
                parcel.readInt()
                return ReviewHistory
            }

            override fun newArray(size: Int): Array<ReviewHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only. Unlike ReviewWrite, ReviewHistory, PhotoReview, TextReview and ReviewList, it
     * returns null from getBreadcrumb.
     */
    object ReviewRoot: NavItem("리뷰", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ReviewRoot> = ReviewRootCreator()
        internal class ReviewRootCreator: Parcelable.Creator<ReviewRoot>{
            override fun createFromParcel(parcel: Parcel): ReviewRoot {
                parcel.readInt()
                return ReviewRoot
            }

            override fun newArray(size: Int): Array<ReviewRoot?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Breadcrumb only, written like RecentlyViewed's with no spaces around ">".
     */
    object Alarm: NavItem(null, null, "마이페이지>알림"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Alarm> = AlarmCreator()
        internal class AlarmCreator: Parcelable.Creator<Alarm>{
            override fun createFromParcel(parcel: Parcel): Alarm {
                parcel.readInt()
                return Alarm
            }

            override fun newArray(size: Int): Array<Alarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb.
     */
    object OrderPlace: NavItem("주문하기", null, "주문_주문하기_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderPlace> = OrderPlaceCreator()
        internal class OrderPlaceCreator: Parcelable.Creator<OrderPlace>{
            override fun createFromParcel(parcel: Parcel): OrderPlace {
                parcel.readInt()
                return OrderPlace
            }

            override fun newArray(size: Int): Array<OrderPlace?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and a breadcrumb in the " - " style also used by OrderCancelAll and
     * PurchaseConfirmDone.
     */
    object OrderComplete: NavItem("주문완료", null, "주문 - 주문완료"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderComplete> = OrderCompleteCreator()
        internal class OrderCompleteCreator: Parcelable.Creator<OrderComplete>{
            override fun createFromParcel(parcel: Parcel): OrderComplete {
                parcel.readInt()
                return OrderComplete
            }

            override fun newArray(size: Int): Array<OrderComplete?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares its title with OrderDetailLookupGuest. Its breadcrumb is a three-level MY path.
     */
    object OrderDetailLookup: NavItem("주문상세조회", null, "MY > 주문/배송조회 > 주문상세조회"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderDetailLookup> = OrderDetailLookupCreator()
        internal class OrderDetailLookupCreator: Parcelable.Creator<OrderDetailLookup>{
            override fun createFromParcel(parcel: Parcel): OrderDetailLookup {
                parcel.readInt()
                return OrderDetailLookup
            }

            override fun newArray(size: Int): Array<OrderDetailLookup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same title as OrderDetailLookup; only the breadcrumb tells the two apart in toString.
     */
    object OrderDetailLookupGuest: NavItem("주문상세조회", null, "비회원 주문/배송조회"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderDetailLookupGuest> = OrderDetailLookupGuestCreator()
        internal class OrderDetailLookupGuestCreator: Parcelable.Creator<OrderDetailLookupGuest>{
            override fun createFromParcel(parcel: Parcel): OrderDetailLookupGuest {
                parcel.readInt()
                return OrderDetailLookupGuest
            }

            override fun newArray(size: Int): Array<OrderDetailLookupGuest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only. OrderCancelSub repeats the title and uses the same text as its breadcrumb, so
     * the two differ only in whether getBreadcrumb is null.
     */
    object OrderCancel: NavItem("주문취소", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderCancel> = OrderCancelCreator()
        internal class OrderCancelCreator: Parcelable.Creator<OrderCancel>{
            override fun createFromParcel(parcel: Parcel): OrderCancel {
                parcel.readInt()
                return OrderCancel
            }

            override fun newArray(size: Int): Array<OrderCancel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb are the same string; it prints "주문취소 / null, 주문취소".
     */
    object OrderCancelSub: NavItem("주문취소", null, "주문취소"){
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parcel members here match the one-int pattern of OrderCancelAll, so reading this
         * entry back consumes one int and yields this object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<OrderCancelSub> = OrderCancelSubCreator()
        internal class OrderCancelSubCreator: Parcelable.Creator<OrderCancelSub>{
            override fun createFromParcel(parcel: Parcel): OrderCancelSub {
                parcel.readInt()
                return OrderCancelSub
            }

            override fun newArray(size: Int): Array<OrderCancelSub?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb.
     */
    object RefundInfo: NavItem("환불안내", null, "주문_주문취소_환불안내_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<RefundInfo> = RefundInfoCreator()
        internal class RefundInfoCreator: Parcelable.Creator<RefundInfo>{
            override fun createFromParcel(parcel: Parcel): RefundInfo {
                parcel.readInt()
                return RefundInfo
            }

            override fun newArray(size: Int): Array<RefundInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only; getBreadcrumb returns null.
     */
    object PasswordChange: NavItem("비밀번호 변경", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PasswordChange> = PasswordChangeCreator()
        internal class PasswordChangeCreator: Parcelable.Creator<PasswordChange>{
            override fun createFromParcel(parcel: Parcel): PasswordChange {
                parcel.readInt()
                return PasswordChange
            }

            override fun newArray(size: Int): Array<PasswordChange?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only, with no section or breadcrumb.
     */
    object PaymentPage: NavItem("결제 페이지", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PaymentPage> = PaymentPageCreator()
        internal class PaymentPageCreator: Parcelable.Creator<PaymentPage>{
            override fun createFromParcel(parcel: Parcel): PaymentPage {
                parcel.readInt()
                return PaymentPage
            }

            override fun newArray(size: Int): Array<PaymentPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and a MY-prefixed breadcrumb.
     */
    object Points: NavItem("포인트", null, "MY > 포인트"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Points> = PointsCreator()
        internal class PointsCreator: Parcelable.Creator<Points>{
            override fun createFromParcel(parcel: Parcel): Points {
                parcel.readInt()
                return Points
            }

            override fun newArray(size: Int): Array<Points?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Breadcrumb only. ProductInfo, ProductInfoDetail and the three tab entries below set a title,
     * unlike this one.
     */
    object ProductDetailInfo : NavItem(
        null,
        null,
        "상품상세_상품정보_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductDetailInfo> = ProductDetailInfoCreator()
        internal class ProductDetailInfoCreator: Parcelable.Creator<ProductDetailInfo>{
            override fun createFromParcel(parcel: Parcel): ProductDetailInfo {
                parcel.readInt()
                return ProductDetailInfo
            }

            override fun newArray(size: Int): Array<ProductDetailInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only. The same title also appears on ProductInfoDetail, ProductReviewTab,
     * ProductQnaTab and ProductOrderTab, which add sections and breadcrumbs.
     */
    object ProductInfo : NavItem(
        "상품정보",
        null,
        null
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductInfo> = ProductInfoCreator()
        internal class ProductInfoCreator: Parcelable.Creator<ProductInfo>{
            override fun createFromParcel(parcel: Parcel): ProductInfo {
                parcel.readInt()
                return ProductInfo
            }

            override fun newArray(size: Int): Array<ProductInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and section are the same string; toString gives "상품정보 / 상품정보, 상품정보 상세".
     */
    object ProductInfoDetail : NavItem(
        "상품정보",
        "상품정보",
        "상품정보 상세"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductInfoDetail> = ProductInfoDetailCreator()
        internal class ProductInfoDetailCreator: Parcelable.Creator<ProductInfoDetail>{
            override fun createFromParcel(parcel: Parcel): ProductInfoDetail {
                parcel.readInt()
                return ProductInfoDetail
            }

            override fun newArray(size: Int): Array<ProductInfoDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares its title with ProductInfo. The section and breadcrumb differ from those of the other
     * tab entries.
     */
    object ProductReviewTab : NavItem(
        "상품정보",
        "리뷰",
        "상품정보 - 리뷰 탭"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductReviewTab> = ProductReviewTabCreator()

        internal class ProductReviewTabCreator: Parcelable.Creator<ProductReviewTab>{
            override fun createFromParcel(parcel: Parcel): ProductReviewTab {
                parcel.readInt()
                return ProductReviewTab
            }

            override fun newArray(size: Int): Array<ProductReviewTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Another entry under the ProductInfo title. Its breadcrumb contains an ampersand, and
     * getBreadcrumb returns it unchanged.
     */
    object ProductQnaTab : NavItem(
        "상품정보",
        "문의",
        "상품정보 - Q&A 탭"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductQnaTab> = ProductQnaTabCreator()
        internal class ProductQnaTabCreator: Parcelable.Creator<ProductQnaTab>{
            override fun createFromParcel(parcel: Parcel): ProductQnaTab {
                parcel.readInt()
                return ProductQnaTab
            }

            override fun newArray(size: Int): Array<ProductQnaTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The third tab entry under the ProductInfo title, with its own section and a " - " style
     * breadcrumb.
     */
    object ProductOrderTab : NavItem(
        "상품정보",
        "주문정보",
        "상품정보 - 주문 정보 탭"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductOrderTab> = ProductOrderTabCreator()
        internal class ProductOrderTabCreator: Parcelable.Creator<ProductOrderTab>{
            override fun createFromParcel(parcel: Parcel): ProductOrderTab {
                parcel.readInt()
                return ProductOrderTab
            }

            override fun newArray(size: Int): Array<ProductOrderTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb are different strings; section is null.
     */
    object ProfileEdit: NavItem("내 정보 수정", null, "회원정보 수정"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProfileEdit> = ProfileEditCreator()
        internal class ProfileEditCreator: Parcelable.Creator<ProfileEdit>{
            override fun createFromParcel(parcel: Parcel): ProfileEdit {
                parcel.readInt()
                return ProfileEdit
            }

            override fun newArray(size: Int): Array<ProfileEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and a " - " style breadcrumb, no section.
     */
    object PurchaseConfirmDone: NavItem("구매확정 완료", null, "주문 - 구매확정"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PurchaseConfirmDone> = PurchaseConfirmDoneCreator()
        internal class PurchaseConfirmDoneCreator: Parcelable.Creator<PurchaseConfirmDone>{
            override fun createFromParcel(parcel: Parcel): PurchaseConfirmDone {
                parcel.readInt()
                return PurchaseConfirmDone
            }

            override fun newArray(size: Int): Array<PurchaseConfirmDone?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb, no section.
     */
    object MyInquiry: NavItem("나의 문의", null, "나의문의"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<MyInquiry> = MyInquiryCreator()
        internal class MyInquiryCreator: Parcelable.Creator<MyInquiry>{
            override fun createFromParcel(parcel: Parcel): MyInquiry {
                parcel.readInt()
                return MyInquiry
            }

            override fun newArray(size: Int): Array<MyInquiry?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses Wishlist's title but, unlike Wishlist, sets all three values. Its section is the same
     * string as RecentlyViewed's.
     */
    object WishPage : NavItem(
        "찜",
        "최근 본 상품",
        "찜_최근본상품_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<WishPage> = WishPageCreator()
        internal class WishPageCreator: Parcelable.Creator<WishPage>{
            override fun createFromParcel(parcel: Parcel): WishPage {
                parcel.readInt()
                return WishPage
            }

            override fun newArray(size: Int): Array<WishPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb.
     */
    object RecommendStore : NavItem(
        "추천 스토어",
        null,
        "찜_추천스토어_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<RecommendStore> = RecommendStoreCreator()
        internal class RecommendStoreCreator: Parcelable.Creator<RecommendStore>{
            override fun createFromParcel(parcel: Parcel): RecommendStore {
                parcel.readInt()
                return RecommendStore
            }

            override fun newArray(size: Int): Array<RecommendStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb. The breadcrumb ends with a space-separated part rather than an
     * underscore one.
     */
    object DeliveryRequestChange: NavItem("배송 요청사항 변경", null, "배송요청사항_변경 페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<DeliveryRequestChange> = DeliveryRequestChangeCreator()
        internal class DeliveryRequestChangeCreator: Parcelable.Creator<DeliveryRequestChange>{
            override fun createFromParcel(parcel: Parcel): DeliveryRequestChange {
                parcel.readInt()
                return DeliveryRequestChange
            }

            override fun newArray(size: Int): Array<DeliveryRequestChange?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb, no section.
     */
    object DeliveryRequestEdit: NavItem("하루배송 요청사항 수정", null, "배송요청사항_하루배송수정 페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<DeliveryRequestEdit> = DeliveryRequestEditCreator()
        internal class DeliveryRequestEditCreator: Parcelable.Creator<DeliveryRequestEdit>{
            override fun createFromParcel(parcel: Parcel): DeliveryRequestEdit {
                parcel.readInt()
                return DeliveryRequestEdit
            }

            override fun newArray(size: Int): Array<DeliveryRequestEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only; getBreadcrumb returns null.
     */
    object GeneralDeliveryEdit: NavItem("일반배송 요청사항 수정", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<GeneralDeliveryEdit> = GeneralDeliveryEditCreator()
        internal class GeneralDeliveryEditCreator: Parcelable.Creator<GeneralDeliveryEdit>{
            override fun createFromParcel(parcel: Parcel): GeneralDeliveryEdit {
                parcel.readInt()
                return GeneralDeliveryEdit
            }

            override fun newArray(size: Int): Array<GeneralDeliveryEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb.
     */
    object RestockAlert: NavItem("재입고", null, "찜_재입고_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<RestockAlert> = RestockAlertCreator()
        internal class RestockAlertCreator: Parcelable.Creator<RestockAlert>{
            override fun createFromParcel(parcel: Parcel): RestockAlert {
                parcel.readInt()
                return RestockAlert
            }

            override fun newArray(size: Int): Array<RestockAlert?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title shared with the other review entries, a section of its own, and a three-part " - "
     * breadcrumb.
     */
    object PhotoReview : NavItem(
        "리뷰",
        "포토리뷰",
        "상품정보 - 리뷰 - 포토리뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PhotoReview> = PhotoReviewCreator()
        internal class PhotoReviewCreator: Parcelable.Creator<PhotoReview>{
            override fun createFromParcel(parcel: Parcel): PhotoReview {
                parcel.readInt()
                return PhotoReview
            }

            override fun newArray(size: Int): Array<PhotoReview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Built like PhotoReview, with a different section and a different last part of the
     * breadcrumb.
     */
    object TextReview : NavItem(
        "리뷰",
        "텍스트리뷰",
        "상품정보 - 리뷰 - 텍스트리뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<TextReview> = TextReviewCreator()
        internal class TextReviewCreator: Parcelable.Creator<TextReview>{
            override fun createFromParcel(parcel: Parcel): TextReview {
                parcel.readInt()
                return TextReview
            }

            override fun newArray(size: Int): Array<TextReview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb; section is null.
     */
    object ReviewList: NavItem("리뷰", null, "리뷰리스트"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ReviewList> = ReviewListCreator()
        internal class ReviewListCreator: Parcelable.Creator<ReviewList>{
            override fun createFromParcel(parcel: Parcel): ReviewList {
                parcel.readInt()
                return ReviewList
            }

            override fun newArray(size: Int): Array<ReviewList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb.
     */
    object Search: NavItem("검색", null, "검색_검색진입_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Search> = SearchCreator()
        internal class SearchCreator: Parcelable.Creator<Search>{
            override fun createFromParcel(parcel: Parcel): Search {
                parcel.readInt()
                return Search
            }

            override fun newArray(size: Int): Array<Search?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only.
     */
    object PhotoPick: NavItem("사진선택", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<PhotoPick> = PhotoPickCreator()
        internal class PhotoPickCreator: Parcelable.Creator<PhotoPick>{
            override fun createFromParcel(parcel: Parcel): PhotoPick {
                parcel.readInt()
                return PhotoPick
            }

            override fun newArray(size: Int): Array<PhotoPick?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title, section and breadcrumb are all set; toString gives "상품 / 전체, 검색결과_페이지뷰".
     */
    object SearchResult: NavItem("상품", "전체", "검색결과_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<SearchResult> = SearchResultCreator()
        internal class SearchResultCreator: Parcelable.Creator<SearchResult>{
            override fun createFromParcel(parcel: Parcel): SearchResult {
                parcel.readInt()
                return SearchResult
            }

            override fun newArray(size: Int): Array<SearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and a " > " style breadcrumb, no section.
     */
    object SearchStore: NavItem("스토어", null, "검색결과 > 스토어 바로가기"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<SearchStore> = SearchStoreCreator()
        internal class SearchStoreCreator: Parcelable.Creator<SearchStore>{
            override fun createFromParcel(parcel: Parcel): SearchStore {
                parcel.readInt()
                return SearchStore
            }

            override fun newArray(size: Int): Array<SearchStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb.
     */
    object SoldOut: NavItem("품절", null, "찜_품절_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<SoldOut> = SoldOutCreator()
        internal class SoldOutCreator: Parcelable.Creator<SoldOut>{
            override fun createFromParcel(parcel: Parcel): SoldOut {
                parcel.readInt()
                return SoldOut
            }

            override fun newArray(size: Int): Array<SoldOut?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only; getBreadcrumb returns null.
     */
    object SoldOutEdit: NavItem("품절 편집", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<SoldOutEdit> = SoldOutEditCreator()
        internal class SoldOutEditCreator: Parcelable.Creator<SoldOutEdit>{
            override fun createFromParcel(parcel: Parcel): SoldOutEdit {
                parcel.readInt()
                return SoldOutEdit
            }

            override fun newArray(size: Int): Array<SoldOutEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only.
     */
    object CouponReceive: NavItem("쿠폰 받기", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CouponReceive> = CouponReceiveCreator()
        internal class CouponReceiveCreator: Parcelable.Creator<CouponReceive>{
            override fun createFromParcel(parcel: Parcel): CouponReceive {
                parcel.readInt()
                return CouponReceive
            }

            override fun newArray(size: Int): Array<CouponReceive?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only a section is set, so toString gives "null / 스토어, null". The same section string appears
     * on StoreBasic and HomeStore.
     */
    object StoreNull: NavItem(null, "스토어", null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<StoreNull> = StoreNullCreator()
        internal class StoreNullCreator: Parcelable.Creator<StoreNull>{
            override fun createFromParcel(parcel: Parcel): StoreNull {
                parcel.readInt()
                return StoreNull
            }

            override fun newArray(size: Int): Array<StoreNull?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All-null entry; prints "null / null, null".
     */
    object BlankAfterStoreSection: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterStoreSection> = BlankAfterStoreSectionCreator()
        internal class BlankAfterStoreSectionCreator: Parcelable.Creator<BlankAfterStoreSection>{
            override fun createFromParcel(parcel: Parcel): BlankAfterStoreSection {
                parcel.readInt()
                return BlankAfterStoreSection
            }

            override fun newArray(size: Int): Array<BlankAfterStoreSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb.
     */
    object StoreNew: NavItem("스토어 신상", null, "찜_스토어신상_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<StoreNew> = StoreNewCreator()
        internal class StoreNewCreator: Parcelable.Creator<StoreNew>{
            override fun createFromParcel(parcel: Parcel): StoreNew {
                parcel.readInt()
                return StoreNew
            }

            override fun newArray(size: Int): Array<StoreNew?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and breadcrumb, no section.
     */
    object StoreRecommendNew: NavItem("추천 스토어 신상", null, "찜_추천스토어신상_페이지뷰"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<StoreRecommendNew> = StoreRecommendNewCreator()
        internal class StoreRecommendNewCreator: Parcelable.Creator<StoreRecommendNew>{
            override fun createFromParcel(parcel: Parcel): StoreRecommendNew {
                parcel.readInt()
                return StoreRecommendNew
            }

            override fun newArray(size: Int): Array<StoreRecommendNew?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Section and breadcrumb without a title. StoreDetailAlt has the same section but a different
     * breadcrumb.
     */
    object StoreDetail : NavItem(
        null,
        "상품",
        "스토어상세_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<StoreDetail> = StoreDetailCreator()
        internal class StoreDetailCreator: Parcelable.Creator<StoreDetail>{
            override fun createFromParcel(parcel: Parcel): StoreDetail {
                parcel.readInt()
                return StoreDetail
            }

            override fun newArray(size: Int): Array<StoreDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shares its breadcrumb with StoreDetailAlt and its section with StoreNull.
     */
    object StoreBasic : NavItem(
        null,
        "스토어",
        "스토어 상세"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<StoreBasic> = StoreBasicCreator()
        internal class StoreBasicCreator: Parcelable.Creator<StoreBasic>{
            override fun createFromParcel(parcel: Parcel): StoreBasic {
                parcel.readInt()
                return StoreBasic
            }

            override fun newArray(size: Int): Array<StoreBasic?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Takes its section from StoreDetail's text and its breadcrumb from StoreBasic's; toString
     * gives "null / 상품, 스토어 상세".
     */
    object StoreDetailAlt : NavItem(
        null,
        "상품",
        "스토어 상세"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<StoreDetailAlt> = StoreDetailAltCreator()
        internal class StoreDetailAltCreator: Parcelable.Creator<StoreDetailAlt>{
            override fun createFromParcel(parcel: Parcel): StoreDetailAlt {
                parcel.readInt()
                return StoreDetailAlt
            }

            override fun newArray(size: Int): Array<StoreDetailAlt?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only.
     */
    object Style : NavItem(
        "스타일",
        null,
        null
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Style> = StyleCreator()
        internal class StyleCreator : Parcelable.Creator<Style>{
            override fun createFromParcel(parcel: Parcel): Style {
                parcel.readInt()
                return Style
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Breadcrumb only.
     */
    object ProductTag : NavItem(
        null,
        null,
        "상품정보 > 태그"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductTag> = ProductTagCreator()
        internal class ProductTagCreator: Parcelable.Creator<ProductTag>{
            override fun createFromParcel(parcel: Parcel): ProductTag {
                parcel.readInt()
                return ProductTag
            }

            override fun newArray(size: Int): Array<ProductTag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title only; getBreadcrumb returns null.
     */
    object Coupon : NavItem(
        "쿠폰",
        null,
        null
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Coupon> = CouponCreator()
        internal class CouponCreator: Parcelable.Creator<Coupon>{
            override fun createFromParcel(parcel: Parcel): Coupon {
                parcel.readInt()
                return Coupon
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and an underscore-style breadcrumb, no section.
     */
    object Trash : NavItem(
        "휴지통",
        null,
        "찜_휴지통_페이지뷰"
    ){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Trash> = TrashCreator()
        internal class TrashCreator: Parcelable.Creator<Trash>{
            override fun createFromParcel(parcel: Parcel): Trash {
                parcel.readInt()
                return Trash
            }

            override fun newArray(size: Int): Array<Trash?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All-null entry; getBreadcrumb returns null.
     */
    object BlankAfterTrash: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<BlankAfterTrash> = BlankAfterTrashCreator()
        internal class BlankAfterTrashCreator: Parcelable.Creator<BlankAfterTrash>{
            override fun createFromParcel(parcel: Parcel): BlankAfterTrash {
                parcel.readInt()
                return BlankAfterTrash
            }

            override fun newArray(size: Int): Array<BlankAfterTrash?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The 1:1 chat page (IxvaVexFragment). Like the Blank objects it carries no title, section or
     * breadcrumb; only its type tells it apart.
     */
    object IxvaVex: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<IxvaVex> = IxvaVexCreator()
        internal class IxvaVexCreator: Parcelable.Creator<IxvaVex>{
            override fun createFromParcel(parcel: Parcel): IxvaVex {
                parcel.readInt()
                // Identity is all this entry carries, and returning the singleton is what lets it
                // survive a parcel round trip: the restored value is === to IxvaVex.
                return IxvaVex
            }

            override fun newArray(size: Int): Array<IxvaVex?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The category product list. It starts empty; CategoryListScreen sets label and screenName from
     * the category shown before reporting it, so the breadcrumb names the last category opened.
     * label is the title and screenName the breadcrumb of this shared object.
     */
    object CategoryList: NavItem(null, null, null){
        /**
         * Reads and writes the base title field. Because that field is public, a write through
         * label and a direct write to title replace the same value.
         */
        var label: String?
            get() = title
            set(value) {
                title = value
            }

        /**
         * Before the first write this returns null, the value given to the constructor.
         */
        var screenName: String?
            get() = getBreadcrumb()
            set(value) {
                // Goes through updateBreadcrumb because the field is private in the base class.
                // Java sees this property as getScreenName and setScreenName, which do not clash
                // with getBreadcrumb.
                updateBreadcrumb(value)
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Neither label nor screenName goes into the parcel. Within the same process the
            // restored object is this instance and shows whatever values it holds at that moment;
            // in a new process both start out null again.
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<CategoryList> = CategoryListCreator()
        internal class CategoryListCreator: Parcelable.Creator<CategoryList>{
            override fun createFromParcel(parcel: Parcel): CategoryList {
                parcel.readInt()
                return CategoryList
            }

            override fun newArray(size: Int): Array<CategoryList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The exchange/refund detail page; the title is the one its top bar shows. No breadcrumb.
     */
    object ExchangeRefundDetail: NavItem("교환/환불상세", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Title only, with the same one-int parcel pattern as the other entries.
         */
        @JvmField val CREATOR: Parcelable.Creator<ExchangeRefundDetail> = ExchangeRefundDetailCreator()
        internal class ExchangeRefundDetailCreator: Parcelable.Creator<ExchangeRefundDetail>{
            override fun createFromParcel(parcel: Parcel): ExchangeRefundDetail {
                parcel.readInt()
                return ExchangeRefundDetail
            }

            override fun newArray(size: Int): Array<ExchangeRefundDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writing a product Q&A; the title is the one its screen shows. No breadcrumb. App links send
     * guests to login with this entry so they come back to the form.
     */
    object ProductQnaWrite: NavItem("문의하기", null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProductQnaWrite> = ProductQnaWriteCreator()
        internal class ProductQnaWriteCreator: Parcelable.Creator<ProductQnaWrite>{
            override fun createFromParcel(parcel: Parcel): ProductQnaWrite {
                parcel.readInt()
                // Unparceling always yields this same object, so a copy passed along within the
                // process compares === with ProductQnaWrite.
                return ProductQnaWrite
            }

            override fun newArray(size: Int): Array<ProductQnaWrite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Marks a find-user flow opened to hand the found account's token back to its opener rather than
     * to log in. Like the Blank objects it carries no values; only its type tells it apart.
     */
    object TokenReturn: NavItem(null, null, null){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<TokenReturn> = TokenReturnCreator()
        internal class TokenReturnCreator: Parcelable.Creator<TokenReturn>{
            override fun createFromParcel(parcel: Parcel): TokenReturn {
                parcel.readInt()
                // Returns the shared singleton, so identity checks against TokenReturn hold after
                // a parcel round trip.
                return TokenReturn
            }

            override fun newArray(size: Int): Array<TokenReturn?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The in-app web page. WebFragment sets its title from the page, and for tracker pages its
     * screenName (the reported breadcrumb) from the event name, each time it is read.
     */
    object Web: NavItem(null, null, null){
        var screenName: String?
            get() = getBreadcrumb()
            set(value) {
                // Same mechanism as CategoryList.screenName. Web declares no wrapper for the
                // title, so its title is written directly through the public field.
                updateBreadcrumb(value)
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // As with CategoryList, neither the title nor the screenName set on this object is
            // written here. A restored copy reflects only what the shared instance holds when it
            // is read.
            dest.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<Web> = WebCreator()
        internal class WebCreator: Parcelable.Creator<Web>{
            override fun createFromParcel(parcel: Parcel): Web {
                parcel.readInt()
                return Web
            }

            override fun newArray(size: Int): Array<Web?> {
                return arrayOfNulls(size)
            }
        }
    }
}
