/*
 * Gives the product pager screen 88 named view references by wrapping the layout's own generated
 * binding. bind first lets FragmentProductPagerBinding resolve the views from the root, then
 * passes the root plus those views, sorted by id, into the constructor, which stores each one in
 * the field at the same position. Because filling is positional, a field's name does not describe
 * the view it holds; the comment on each field gives the id it receives. Two views are held twice:
 * clExpectSalePrice also fills sectionThree, and tvNewDiscountTimer also fills labelTwelve.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.quavorix.brandi_app.app.base.adapter.FragmentBaseViewPager;
import kr.co.quavorix.brandi_app.app.util.material_ratingbar.MaterialRatingBar;
import kr.co.quavorix.brandi_app.app.view.TopScrollButton;
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout;
import kr.co.quavorix.brandi_app.app.view.smart_tab_layout.SmartTabLayout;
import kr.co.quavorix.brandi_app.app.view.today_address.TodayDeliveryLayout;
import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.UltraViewPager;

/**
 * Every field is final and set once in the constructor, so the views a binding refers to cannot
 * change after bind.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it, and a root of another
     * type fails that cast with ClassCastException.
     */
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Receives views.appBar, the second constructor argument.
     */
    @NonNull public final AppBarLayout appBarLayout;
    /**
     * Receives views.btnCart, the third argument.
     */
    @NonNull public final ImageView topImage;
    /**
     * Receives views.clBottomProduct; sectionOne through sectionTen take arguments four to
     * thirteen, clBottomProduct through clReview in id order.
     */
    @NonNull public final ConstraintLayout sectionOne;
    /**
     * Receives views.clBottomView.
     */
    @NonNull public final ConstraintLayout sectionTwo;
    /**
     * Receives views.clExpectSalePrice, the same object later stored in the clExpectSalePrice
     * field, so a change made through either field shows on both.
     */
    @NonNull public final ConstraintLayout sectionThree;
    /**
     * Receives views.clExpectSalePriceContent.
     */
    @NonNull public final ConstraintLayout sectionFour;
    /**
     * Receives views.clFastPayPointInfo.
     */
    @NonNull public final ConstraintLayout sectionFive;
    /**
     * Receives views.clGenuine.
     */
    @NonNull public final ConstraintLayout sectionSix;
    /**
     * Receives views.clGenuineDetail.
     */
    @NonNull public final ConstraintLayout sectionSeven;
    /**
     * Receives views.clInternationalShipping.
     */
    @NonNull public final ConstraintLayout sectionEight;
    /**
     * Receives views.clNewDiscountTimer, the twelfth argument.
     */
    @NonNull public final ConstraintLayout sectionNine;
    /**
     * Receives views.clReview, the thirteenth argument.
     */
    @NonNull public final ConstraintLayout sectionTen;
    /**
     * Receives views.clTodayCompensation, argument fourteen; since the parameter is a RoundLayout,
     * that id's view must be typed as RoundLayout in the generated binding for bind to compile.
     */
    @NonNull public final RoundLayout roundSection;
    /**
     * Receives views.clTodayDelivery.
     */
    @NonNull public final ConstraintLayout sectionEleven;
    /**
     * Receives views.clTodayDeliveryAll.
     */
    @NonNull public final ConstraintLayout sectionTwelve;
    /**
     * Receives views.clTodayDeliveryBaro.
     */
    @NonNull public final ConstraintLayout sectionThirteen;
    /**
     * Receives views.clView, argument eighteen.
     */
    @NonNull public final ComposeView composeView;
    /**
     * Receives views.customStLayout.
     */
    @NonNull public final SmartTabLayout tabLayout;
    /**
     * Receives views.fragmentViewPager; the separate bannerPager receives views.productViewPager.
     */
    @NonNull public final FragmentBaseViewPager viewPager;
    /**
     * Receives views.ibScrollBottom, argument twenty-one.
     */
    @NonNull public final ImageButton backButton;
    /**
     * Receives views.ibScrollTop.
     */
    @NonNull public final ImageButton homeButton;
    /**
     * Receives views.ibtnShare.
     */
    @NonNull public final ImageView searchIcon;
    /**
     * Receives views.ibtnTopScroll, argument twenty-four.
     */
    @NonNull public final TopScrollButton scrollTopButton;
    /**
     * Receives views.ivArrow; iconOne through iconTen take arguments twenty-five to thirty-four,
     * ivArrow through ivSellerArrow in id order.
     */
    @NonNull public final ImageView iconOne;
    /**
     * Receives views.ivDeliveryLogo.
     */
    @NonNull public final ImageView iconTwo;
    /**
     * Receives views.ivFastpay.
     */
    @NonNull public final ImageView iconThree;
    /**
     * Receives views.ivHaruText.
     */
    @NonNull public final ImageView iconFour;
    /**
     * Receives views.ivHome.
     */
    @NonNull public final ImageView iconFive;
    /**
     * Receives views.ivInfo.
     */
    @NonNull public final ImageView iconSix;
    /**
     * Receives views.ivInternationalDeliveryInfo.
     */
    @NonNull public final ImageView iconSeven;
    /**
     * Receives views.ivRestock.
     */
    @NonNull public final ImageView iconEight;
    /**
     * Receives views.ivSearch.
     */
    @NonNull public final ImageView iconNine;
    /**
     * Receives views.ivSellerArrow.
     */
    @NonNull public final ImageView iconTen;
    /**
     * Receives views.llBtnSelectBookmark; linearOne through linearSix take arguments thirty-five
     * to forty.
     */
    @NonNull public final LinearLayout linearOne;
    /**
     * Receives views.llCouponExpectSalePrice.
     */
    @NonNull public final LinearLayout linearTwo;
    /**
     * Receives views.llCouponSalePrice.
     */
    @NonNull public final LinearLayout linearThree;
    /**
     * Receives views.llHaruDeliveryDesc.
     */
    @NonNull public final LinearLayout linearFour;
    /**
     * Receives views.llProductHeader.
     */
    @NonNull public final LinearLayout linearFive;
    /**
     * Receives views.llReviewAndBuyCount.
     */
    @NonNull public final LinearLayout linearSix;
    /**
     * Receives views.productViewPager, argument forty-one.
     */
    @NonNull public final UltraViewPager bannerPager;
    /**
     * Receives views.rbStar.
     */
    @NonNull public final MaterialRatingBar ratingBar;
    /**
     * Receives views.tdlDelivery, argument forty-three.
     */
    @NonNull public final TodayDeliveryLayout deliveryLayout;
    /**
     * Receives views.tvCartCount, argument forty-four and the first text view; from here each text
     * field takes the next tv id in sorted order.
     */
    @NonNull public final TextView titleLabel;
    /**
     * Receives views.tvCouponDiscount.
     */
    @NonNull public final TextView subtitleLabel;
    /**
     * Receives views.tvCouponExpectSalePrice.
     */
    @NonNull public final TextView priceLabel;
    /**
     * Receives views.tvDeliveryAdd.
     */
    @NonNull public final TextView originalPriceLabel;
    /**
     * Receives views.tvDeliveryChange.
     */
    @NonNull public final TextView discountLabel;
    /**
     * Receives views.tvDeliveryChangeOther.
     */
    @NonNull public final TextView reviewCountLabel;
    /**
     * Receives views.tvDeliveryChangeSeoul.
     */
    @NonNull public final TextView ratingLabel;
    /**
     * Receives views.tvDeliveryDetail.
     */
    @NonNull public final TextView stockLabel;
    /**
     * Receives views.tvDeliveryDetail2.
     */
    @NonNull public final TextView shippingLabel;
    /**
     * Receives views.tvDeliveryKey, argument fifty-three.
     */
    @NonNull public final TextView brandLabel;
    /**
     * Receives views.tvExpectSalePrice, argument fifty-four; for labelN the argument number is N
     * plus fifty-two, so labelThirtyOne is argument eighty-three.
     */
    @NonNull public final TextView labelTwo;
    /**
     * Receives views.tvExpectedPurchasePrice.
     */
    @NonNull public final TextView labelThree;
    /**
     * Receives views.tvFastPayPointExplain.
     */
    @NonNull public final TextView labelFour;
    /**
     * Receives views.tvFastpayPromotion.
     */
    @NonNull public final TextView labelFive;
    /**
     * Receives views.tvFastpaySave.
     */
    @NonNull public final TextView labelSix;
    /**
     * Receives views.tvFastpaySaveNextLine.
     */
    @NonNull public final TextView labelSeven;
    /**
     * Receives views.tvInternationalInfoBottom.
     */
    @NonNull public final TextView labelEight;
    /**
     * Receives views.tvInternationalInfoTop.
     */
    @NonNull public final TextView labelNine;
    /**
     * Receives views.tvInternationalShipping.
     */
    @NonNull public final TextView labelTen;
    /**
     * Receives views.tvNewDiscount.
     */
    @NonNull public final TextView labelEleven;
    /**
     * Receives views.tvNewDiscountTimer, argument sixty-four, the same object stored again in
     * saleLabel.
     */
    @NonNull public final TextView labelTwelve;
    /**
     * Receives views.tvNormalDelivery.
     */
    @NonNull public final TextView labelThirteen;
    /**
     * Receives views.tvOriginalDiscount.
     */
    @NonNull public final TextView labelFourteen;
    /**
     * Receives views.tvPrice.
     */
    @NonNull public final TextView labelFifteen;
    /**
     * Receives views.tvPriceInfo.
     */
    @NonNull public final TextView labelSixteen;
    /**
     * Receives views.tvProductName.
     */
    @NonNull public final TextView labelSeventeen;
    /**
     * Receives views.tvProductPrice.
     */
    @NonNull public final TextView labelEighteen;
    /**
     * Receives views.tvProductSalePrice.
     */
    @NonNull public final TextView labelNineteen;
    /**
     * Receives views.tvPurchase.
     */
    @NonNull public final TextView labelTwenty;
    /**
     * Receives views.tvPurchaseCount.
     */
    @NonNull public final TextView labelTwentyOne;
    /**
     * Receives views.tvReqCoupon.
     */
    @NonNull public final TextView labelTwentyTwo;
    /**
     * Receives views.tvReviewCount.
     */
    @NonNull public final TextView labelTwentyThree;
    /**
     * Receives views.tvSalePercent.
     */
    @NonNull public final TextView labelTwentyFour;
    /**
     * Receives views.tvSelectProduct.
     */
    @NonNull public final TextView labelTwentyFive;
    /**
     * Receives views.tvShopName.
     */
    @NonNull public final TextView labelTwentySix;
    /**
     * Receives views.tvTitleCouponDiscount.
     */
    @NonNull public final TextView labelTwentySeven;
    /**
     * Receives views.tvTitleNewDiscount.
     */
    @NonNull public final TextView labelTwentyEight;
    /**
     * Receives views.tvTitleOriginalDiscount.
     */
    @NonNull public final TextView labelTwentyNine;
    /**
     * Receives views.tvTodayCompensationText.
     */
    @NonNull public final TextView labelThirty;
    /**
     * Receives views.tvTodayCompensationTitle, argument eighty-three and the last text view before
     * the dividers.
     */
    @NonNull public final TextView labelThirtyOne;
    /**
     * Three plain View dividers come before the two expected-sale-price views in the field list and the parameter list.
     */
    @NonNull public final View dividerOne;
    /**
     * dividerOne receives views.viewLineDelivery, argument eighty-four; this field receives
     * views.viewLineOther.
     */
    @NonNull public final View dividerTwo;
    /**
     * Receives views.viewLineSeoul, argument eighty-six; the two slots after it are filled by
     * views already passed earlier.
     */
    @NonNull public final View dividerThree;
    /** The expected-sale-price panel (clExpectSalePrice in fragment_product_pager). */
    @NonNull public final ConstraintLayout clExpectSalePrice;
    /** The new-arrival discount timer text shown in sectionNine. */
    @NonNull public final TextView saleLabel;

    public MainScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView topImage,
            @NonNull ConstraintLayout sectionOne,
            @NonNull ConstraintLayout sectionTwo,
            @NonNull ConstraintLayout sectionThree,
            @NonNull ConstraintLayout sectionFour,
            @NonNull ConstraintLayout sectionFive,
            @NonNull ConstraintLayout sectionSix,
            @NonNull ConstraintLayout sectionSeven,
            @NonNull ConstraintLayout sectionEight,
            @NonNull ConstraintLayout sectionNine,
            @NonNull ConstraintLayout sectionTen,
            @NonNull RoundLayout roundSection,
            @NonNull ConstraintLayout sectionEleven,
            @NonNull ConstraintLayout sectionTwelve,
            @NonNull ConstraintLayout sectionThirteen,
            @NonNull ComposeView composeView,
            @NonNull SmartTabLayout tabLayout,
            @NonNull FragmentBaseViewPager viewPager,
            @NonNull ImageButton backButton,
            @NonNull ImageButton homeButton,
            @NonNull ImageView searchIcon,
            @NonNull TopScrollButton scrollTopButton,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree,
            @NonNull ImageView iconFour,
            @NonNull ImageView iconFive,
            @NonNull ImageView iconSix,
            @NonNull ImageView iconSeven,
            @NonNull ImageView iconEight,
            @NonNull ImageView iconNine,
            @NonNull ImageView iconTen,
            @NonNull LinearLayout linearOne,
            @NonNull LinearLayout linearTwo,
            @NonNull LinearLayout linearThree,
            @NonNull LinearLayout linearFour,
            @NonNull LinearLayout linearFive,
            @NonNull LinearLayout linearSix,
            @NonNull UltraViewPager bannerPager,
            @NonNull MaterialRatingBar ratingBar,
            @NonNull TodayDeliveryLayout deliveryLayout,
            @NonNull TextView titleLabel,
            @NonNull TextView subtitleLabel,
            @NonNull TextView priceLabel,
            @NonNull TextView originalPriceLabel,
            @NonNull TextView discountLabel,
            @NonNull TextView reviewCountLabel,
            @NonNull TextView ratingLabel,
            @NonNull TextView stockLabel,
            @NonNull TextView shippingLabel,
            @NonNull TextView brandLabel,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive,
            @NonNull TextView labelSix,
            @NonNull TextView labelSeven,
            @NonNull TextView labelEight,
            @NonNull TextView labelNine,
            @NonNull TextView labelTen,
            @NonNull TextView labelEleven,
            @NonNull TextView labelTwelve,
            @NonNull TextView labelThirteen,
            @NonNull TextView labelFourteen,
            @NonNull TextView labelFifteen,
            @NonNull TextView labelSixteen,
            @NonNull TextView labelSeventeen,
            @NonNull TextView labelEighteen,
            @NonNull TextView labelNineteen,
            @NonNull TextView labelTwenty,
            @NonNull TextView labelTwentyOne,
            @NonNull TextView labelTwentyTwo,
            @NonNull TextView labelTwentyThree,
            @NonNull TextView labelTwentyFour,
            @NonNull TextView labelTwentyFive,
            @NonNull TextView labelTwentySix,
            @NonNull TextView labelTwentySeven,
            @NonNull TextView labelTwentyEight,
            @NonNull TextView labelTwentyNine,
            @NonNull TextView labelThirty,
            @NonNull TextView labelThirtyOne,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree,
            @NonNull ConstraintLayout clExpectSalePrice,
            @NonNull TextView saleLabel) {
        // Each assignment copies one parameter to the field of the same name; no view is looked up
        // or copied here.
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.topImage = topImage;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.roundSection = roundSection;
        this.sectionEleven = sectionEleven;
        this.sectionTwelve = sectionTwelve;
        this.sectionThirteen = sectionThirteen;
        this.composeView = composeView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.searchIcon = searchIcon;
        this.scrollTopButton = scrollTopButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.linearSix = linearSix;
        this.bannerPager = bannerPager;
        this.ratingBar = ratingBar;
        this.deliveryLayout = deliveryLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.priceLabel = priceLabel;
        this.originalPriceLabel = originalPriceLabel;
        this.discountLabel = discountLabel;
        this.reviewCountLabel = reviewCountLabel;
        this.ratingLabel = ratingLabel;
        this.stockLabel = stockLabel;
        this.shippingLabel = shippingLabel;
        this.brandLabel = brandLabel;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
        this.labelTwentyFour = labelTwentyFour;
        this.labelTwentyFive = labelTwentyFive;
        this.labelTwentySix = labelTwentySix;
        this.labelTwentySeven = labelTwentySeven;
        this.labelTwentyEight = labelTwentyEight;
        this.labelTwentyNine = labelTwentyNine;
        this.labelThirty = labelThirty;
        this.labelThirtyOne = labelThirtyOne;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.clExpectSalePrice = clExpectSalePrice;
        this.saleLabel = saleLabel;
    }

    /**
     * Binds fragment_product_pager: the constructor takes its views in the order of their ids
     * (the layout's generated binding), the expected-sale-price panel and the new-arrival discount
     * timer text once more at the end.
     */
    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // The layout's own generated binding resolves the views from rootView first; if that step
        // throws, the cast below and the constructor never run.
        kr.co.quavorix.brandi_app.databinding.FragmentProductPagerBinding views =
                kr.co.quavorix.brandi_app.databinding.FragmentProductPagerBinding.bind(rootView);
        // Arguments follow the constructor's positions, not its names: first the cast root, then
        // the generated fields sorted by id, then clExpectSalePrice and tvNewDiscountTimer passed
        // a second time for the last two slots.
        return new MainScreenBinding(
                (ConstraintLayout) rootView,
                views.appBar,
                views.btnCart,
                views.clBottomProduct,
                views.clBottomView,
                views.clExpectSalePrice,
                views.clExpectSalePriceContent,
                views.clFastPayPointInfo,
                views.clGenuine,
                views.clGenuineDetail,
                views.clInternationalShipping,
                views.clNewDiscountTimer,
                views.clReview,
                views.clTodayCompensation,
                views.clTodayDelivery,
                views.clTodayDeliveryAll,
                views.clTodayDeliveryBaro,
                views.clView,
                views.customStLayout,
                views.fragmentViewPager,
                views.ibScrollBottom,
                views.ibScrollTop,
                views.ibtnShare,
                views.ibtnTopScroll,
                views.ivArrow,
                views.ivDeliveryLogo,
                views.ivFastpay,
                views.ivHaruText,
                views.ivHome,
                views.ivInfo,
                views.ivInternationalDeliveryInfo,
                views.ivRestock,
                views.ivSearch,
                views.ivSellerArrow,
                views.llBtnSelectBookmark,
                views.llCouponExpectSalePrice,
                views.llCouponSalePrice,
                views.llHaruDeliveryDesc,
                views.llProductHeader,
                views.llReviewAndBuyCount,
                views.productViewPager,
                views.rbStar,
                views.tdlDelivery,
                views.tvCartCount,
                views.tvCouponDiscount,
                views.tvCouponExpectSalePrice,
                views.tvDeliveryAdd,
                views.tvDeliveryChange,
                views.tvDeliveryChangeOther,
                views.tvDeliveryChangeSeoul,
                views.tvDeliveryDetail,
                views.tvDeliveryDetail2,
                views.tvDeliveryKey,
                views.tvExpectSalePrice,
                views.tvExpectedPurchasePrice,
                views.tvFastPayPointExplain,
                views.tvFastpayPromotion,
                views.tvFastpaySave,
                views.tvFastpaySaveNextLine,
                views.tvInternationalInfoBottom,
                views.tvInternationalInfoTop,
                views.tvInternationalShipping,
                views.tvNewDiscount,
                views.tvNewDiscountTimer,
                views.tvNormalDelivery,
                views.tvOriginalDiscount,
                views.tvPrice,
                views.tvPriceInfo,
                views.tvProductName,
                views.tvProductPrice,
                views.tvProductSalePrice,
                views.tvPurchase,
                views.tvPurchaseCount,
                views.tvReqCoupon,
                views.tvReviewCount,
                views.tvSalePercent,
                views.tvSelectProduct,
                views.tvShopName,
                views.tvTitleCouponDiscount,
                views.tvTitleNewDiscount,
                views.tvTitleOriginalDiscount,
                views.tvTodayCompensationText,
                views.tvTodayCompensationTitle,
                views.viewLineDelivery,
                views.viewLineOther,
                views.viewLineSeoul,
                views.clExpectSalePrice,
                views.tvNewDiscountTimer);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root that bind cast, so attaching it attaches the whole product pager
        // view tree.
        return rootLayout;
    }
}
