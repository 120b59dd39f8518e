/*
 * Builds the view binding for the SNS account-link screen from a root view that is already
 * inflated. A single invoke call looks up each expected child by resource ID in turn and fails on
 * the first one that is absent. It then builds the binding from the root and a subset of the views
 * it found. Callers pass it wherever a (View) -> binding function is expected.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.brandicorp.brandi3.R
import com.google.android.material.appbar.AppBarLayout
import kr.co.quavorix.brandi_app.databinding.FragmentLinkSnsAccountBinding

/**
 * As an object implementing the function type, it can be handed over directly as a binding
 * factory. It holds no state, so one instance serves every call.
 */
object BindFunction : (@JvmSuppressWildcards View) -> FragmentLinkSnsAccountBinding {
  /**
   * Precondition: view must be the inflated root of the layout. Each lookup searches the root's
   * descendants by ID. If one returns null, a NullPointerException is thrown whose text is
   * "Missing required view with ID: " followed by the full resource name, so the first absent view
   * in this order stops the build.
   */
  override fun invoke(view: View): FragmentLinkSnsAccountBinding {
    val appBar: AppBarLayout

    val appBarId: Int = R.id.appBar
    appBar = ViewBindings.findChildViewById<AppBarLayout>(view, appBarId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(appBarId)))
    val apple: ImageButton

    val appleId: Int = R.id.ibtn_apple
    apple = ViewBindings.findChildViewById<ImageButton>(view, appleId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(appleId)))
    val facebook: ImageButton

    val facebookId: Int = R.id.ibtn_facebook
    facebook = ViewBindings.findChildViewById<ImageButton>(view, facebookId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(facebookId)))
    val google: ImageButton

    val googleId: Int = R.id.ibtn_google
    google = ViewBindings.findChildViewById<ImageButton>(view, googleId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(googleId)))
    val kakao: ImageButton

    val kakaoId: Int = R.id.ibtn_kakao
    kakao = ViewBindings.findChildViewById<ImageButton>(view, kakaoId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(kakaoId)))
    val naver: ImageButton

    val naverId: Int = R.id.ibtn_naver
    naver = ViewBindings.findChildViewById<ImageButton>(view, naverId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(naverId)))


    // The toolbar and text lookups below follow the same rule as the buttons above: a missing ID
    // throws before the binding is built.
    val toolbar: Toolbar

    val toolbarId: Int = R.id.toolbar
    toolbar = ViewBindings.findChildViewById<Toolbar>(view, toolbarId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(toolbarId)))


    val tvApple: TextView

    val tvAppleId: Int = R.id.tv_apple
    tvApple = ViewBindings.findChildViewById<TextView>(view, tvAppleId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(tvAppleId)))


    val tvFacebook: TextView

    val tvFacebookId: Int = R.id.tv_facebook
    tvFacebook = ViewBindings.findChildViewById<TextView>(view, tvFacebookId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(tvFacebookId)))


    val tvGoogle: TextView

    val tvGoogleId: Int = R.id.tv_google
    tvGoogle = ViewBindings.findChildViewById<TextView>(view, tvGoogleId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(tvGoogleId)))


    val tvKakao: TextView

    val tvKakaoId: Int = R.id.tv_kakao
    tvKakao = ViewBindings.findChildViewById<TextView>(view, tvKakaoId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(tvKakaoId)))


    val tvMainTitle: TextView

    val tvMainTitleId: Int = R.id.tvMainTitle
    tvMainTitle = ViewBindings.findChildViewById<TextView>(view, tvMainTitleId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(tvMainTitleId)))


    val tvNaver: TextView

    val tvNaverId: Int = R.id.tv_naver
    tvNaver = ViewBindings.findChildViewById<TextView>(view, tvNaverId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(tvNaverId)))


    // viewGap is looked up as a plain View, so any view type carrying that ID is accepted.
    val viewGap: View

    val viewGapId: Int = R.id.view_gap
    viewGap = ViewBindings.findChildViewById<View>(view, viewGapId) ?:
        throw NullPointerException("Missing required view with ID: ".plus(
        view.getResources().getResourceName(viewGapId)))

    // The root is cast to LinearLayout, so a layout whose root is any other view type fails here
    // with a ClassCastException even when every child was found.
    return FragmentLinkSnsAccountBinding(view as LinearLayout, apple , facebook , google ,
        kakao , naver , viewGap )
  }
}
