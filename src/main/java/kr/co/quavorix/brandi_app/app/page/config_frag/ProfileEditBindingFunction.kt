/*
 * Builds the profile-edit view binding from an inflated root by looking up each required child id
 * in a fixed order and failing on the first one absent. A single mutable id tracks the current
 * lookup so the error path can name it. The run block holds the success path, and any null lookup
 * jumps out of it to the throw at the end. Some lookups only verify that a view exists and keep
 * nothing, while the rest become constructor arguments alongside the root, which is cast to
 * LinearLayout.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import com.brandicorp.brandi3.R
import com.google.android.material.appbar.AppBarLayout

import kr.co.quavorix.brandi_app.app.view.MemberInfoModifyCertifyPhoneView
import kr.co.quavorix.brandi_app.databinding.ActivityProfileEditBinding

/**
 * Held as a function object so it can be passed wherever a View-to-binding converter is expected;
 * it keeps no state between calls.
 */
object ProfileEditBindingFunction : Function1<View, ActivityProfileEditBinding> {

    /**
     * Lookups search the root's descendants, and the root must be a LinearLayout or the cast at
     * construction throws ClassCastException.
     */
    override fun invoke(view: View): ActivityProfileEditBinding {
        // Id of the view looked up last; reported when that view is missing.
        var id = R.id.appBar
        // Because run is inline, each elvis return@run leaves the success path at once, skipping
        // the remaining lookups and landing on the throw below.
        run {
            // The app bar must exist but is not passed to the binding.
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            // Each id is assigned before its lookup, so when that lookup yields null the variable
            // names the missing view; swapping the two lines would report the previous id instead.
            id = R.id.btn_next
            val btnNext = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.cb_privacy_agree
            val cbPrivacyAgree = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
            id = R.id.cl_birthdate
            val clBirthdate = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_birthdate_input
            val clBirthdateInput = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_body_size
            // Body size and gender containers are checked for presence only, so a layout without
            // them still fails binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_gender
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_privacy_agree
            val clPrivacyAgree = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cv_member_info_modify_certify_phone
            val cvCertifyPhone = ViewBindings.findChildViewById<MemberInfoModifyCertifyPhoneView>(view, id) ?: return@run
            id = R.id.etEmail
            val etEmail = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.et_height
            val etHeight = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.et_name
            val etName = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.et_weight
            val etWeight = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.iv_drop_down
            val ivDropDown = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.rb_gender_female
            val rbGenderFemale = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rb_gender_male
            val rbGenderMale = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rb_gender_none
            val rbGenderNone = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rg_gender
            val rgGender = ViewBindings.findChildViewById<RadioGroup>(view, id) ?: return@run
            id = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.toolbar
            // From here the toolbar and several title and unit labels are also presence-only
            // checks; only lookups assigned to a local value reach the binding.
            ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@run
            id = R.id.tv_add_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_add_title_desc
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_birthday_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_body_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_cm_unit
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_contents_birth
            val tvContentsBirth = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_email_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvEmailWarning
            val tvEmailWarning = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_gender_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_height_warning
            val tvHeightWarning = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_id
            val tvId = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_id_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_info_birth_desc_coupon
            val tvInfoBirthDescCoupon = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_info_birth_desc_one_time
            val tvInfoBirthDescOneTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_kg_unit
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvMainTitle
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_name_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_privacy_agree
            val tvPrivacyAgree = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.view_divider
            val viewDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.view_main_title_bottom_line
            val viewMainTitleBottomLine = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // This return exits invoke itself, not just the lambda, and is reached only after all
            // 40 lookups succeed; 15 of them are presence checks and 25 views are passed with the
            // root.
            return ActivityProfileEditBinding(
                    view as LinearLayout,
                    btnNext,
                    cbPrivacyAgree,
                    clBirthdate,
                    clBirthdateInput,
                    clPrivacyAgree,
                    cvCertifyPhone,
                    etEmail,
                    etHeight,
                    etName,
                    etWeight,
                    ivDropDown,
                    rbGenderFemale,
                    rbGenderMale,
                    rbGenderNone,
                    rgGender,
                    scrollView,
                    tvContentsBirth,
                    tvEmailWarning,
                    tvHeightWarning,
                    tvId,
                    tvInfoBirthDescCoupon,
                    tvInfoBirthDescOneTime,
                    tvPrivacyAgree,
                    viewDivider,
                    viewMainTitleBottomLine
            )
        }
        // Example: if et_height is absent, id still holds R.id.et_height, so the message carries
        // that id's full resource name.
        val resourceName = view.resources.getResourceName(id)
        // Throwing here surfaces a layout mismatch at binding time rather than later when a field
        // is first used.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
