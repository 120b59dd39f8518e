/*
 * Runs a form screen where a delivery recipient's name, three-part phone number, two address
 * lines, a message line and a default flag are entered or edited. Three companion builders pack a
 * mode and, for editing, an address record into navigation arguments. initStartView turns these
 * into writeType and deliveryAddressesData, and initAfterBinding fills the form from that record
 * and wires the buttons. The complete button validates the fields, copies them into
 * deliveryAddressesData and opens a confirm dialog whose handler is given this fragment. View
 * model results then reach refreshActivityState, which sends a page event chosen by writeType and
 * closes the screen.
 */
package kr.co.quavorix.brandi_app.app.page.order_delivery_frag

import app.dialog.AddressDialogFragment as AddressApiDialog
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bundle.BundleWriter
import app.base2.BaseFragment
import app.base2.NavigationAction
import app.ui.extension.clickWithLifecycle
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDeliveryModifyBinding
import storedetail.DeliveryWriteResultHandler
import app.delivery.order.DeliveryWriteViewModel
import app.delivery.order.DeliveryAddressResultHandler as ModifyConfirmAction
import app.consent2.DialogBuilder
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.setOrderState
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.createRequestKey
import app.ui.result.observeResult as setResultListener
import app.delivery.order.AddressSearchResultHandler
import app.delivery.order.FragmentRefreshCallback as MustChangeAction
import app.ui.extension.showToast
import analytics.payback.NavItem
import app.ui.AlphanumericFilter as NameInputFilter
import app.ui.PhoneInputGroup
import app.ui.ControlCharFilter as TextInputFilter
import app.ui.ScreenMetrics.dpToPx
import app.ui.extension.toDisplayText as toPhoneFormat
import app.util.textString

class DeliveryWriteFragment :
    BaseFragment<ActivityDeliveryModifyBinding, DeliveryWriteViewModel>(R.layout.activity_delivery_modify) {

    companion object {
        /**
         * Index of the element taken from the deliveryInfo list; 0 picks the first returned
         * record.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Stores no address record, so initStartView builds a blank one. entryPath is read back
         * only by amplitudeJson, and only for the two add types.
         */
        fun toAddAction(type: Type?, entryPath: String?, isInternationalShipping: Boolean) = NavigationAction(
            R.id.action_global_deliveryWriteFragment, BundleWriter().apply {
                putSerializable("type", type)
                bundle.putString("entryPath", entryPath)
                bundle.putBoolean("isInternationalShipping", isInternationalShipping)
            })

        /**
         * Always opens in MODIFY mode. It is the only builder that stores isMustChange, which
         * initStartView and refreshActivityState read.
         */
        fun toModifyAction(
            deliveryAddressesData: GuestDeliveryAddressesDataTable,
            isInternationalShipping: Boolean,
            isMustChange: Boolean
        ) = NavigationAction(
            R.id.action_global_deliveryWriteFragment, BundleWriter().apply {
                putSerializable("type", Type.MODIFY)
                putParcelable("deliveryAddressesData", deliveryAddressesData)
                bundle.putBoolean("isInternationalShipping", isInternationalShipping)
                bundle.putBoolean("isMustChange", isMustChange)
            })

        /**
         * Picks VALID_ORDER when isOrder is true and VALID_DELIVERY otherwise. No isMustChange is
         * stored, so getBoolean yields false for these screens.
         */
        fun toValidateAction(
            deliveryAddressesData: GuestDeliveryAddressesDataTable,
            isOrder: Boolean,
            isInternationalShipping: Boolean
        ) = NavigationAction(
            R.id.action_global_deliveryWriteFragment, BundleWriter().apply {
                putSerializable("type", if (isOrder) Type.VALID_ORDER else Type.VALID_DELIVERY)
                putParcelable("deliveryAddressesData", deliveryAddressesData)
                bundle.putBoolean("isInternationalShipping", isInternationalShipping)
            })

    }

    override val bind: (View) -> ActivityDeliveryModifyBinding = ActivityDeliveryModifyBinding::bind

    /**
     * Koin builds the view model with the international shipping flag as its parameter; a missing
     * key reads as false.
     */
    override val viewModel: DeliveryWriteViewModel by viewModel {
        parametersOf(requireArguments().getBoolean("isInternationalShipping"))
    }
    /**
     * Set in initStartView. initAfterBinding, refreshActivityState and amplitudeJson all read it,
     * so they must run after initStartView or the lateinit access throws.
     */
    lateinit var writeType: Type
    /**
     * Holds either the passed record or a blank one. The complete button writes the form into it,
     * and the deliveryInfo observer replaces it with the first record the server returns.
     */
    lateinit var deliveryAddressesData: GuestDeliveryAddressesDataTable
    /** Legal-area code of the address last picked in the address search. */
    var bCode: String? = null
    /**
     * Taken from the passed record, so it stays null for the add types. On save it is written back
     * into deliveryAddressId.
     */
    var addressId: String? = null
    /**
     * Created in initAfterBinding, so it is null until the view is bound.
     */
    var addressInputs: PhoneInputGroup? = null
    /**
     * While true, the complete button stops after validation with a toast and never opens a
     * confirm dialog.
     */
    var mustChange: Boolean = false

    /**
     * Converts 52dp to pixels once, when the fragment is constructed.
     */
    override var snackBarBottomMarginPx: Int = dpToPx(52f)

    /**
     * Reads the "type" argument, as the base class asks for it in onCreate, before initStartView.
     */
    override val pageTrackerType: NavItem
        get() = when (requireArguments().getSerializable("type")) {
            // Both add modes are tracked as AddressAdd; MODIFY and the two validation modes count
            // as AddressEdit.
            Type.ADD_DEFAULT, Type.ADD_NORMAL -> NavItem.AddressAdd
            else -> NavItem.AddressEdit
        }

    override fun initStartView() {
        // Throws if the argument is missing or not a Type, so every entry must go through one of
        // the companion builders.
        writeType = requireArguments().getSerializable("type") as Type
        mustChange = requireArguments().getBoolean("isMustChange")
        // The record is present for the modify and validate builders and absent for toAddAction.
        if (requireArguments().containsKey("deliveryAddressesData")) {
            requireArguments().getParcelable<GuestDeliveryAddressesDataTable>(
                "deliveryAddressesData"
            )!!.let { da ->
                deliveryAddressesData = da
                addressId = da.deliveryAddressId
            }
        } else {
            // Empty strings make the form start blank. Only ADD_DEFAULT marks the new record as
            // default, which later locks the default checkbox.
            deliveryAddressesData = GuestDeliveryAddressesDataTable().apply {
                recipientName = ""
                recipientPhone = ""
                recipientAddress1 = ""
                recipientAddress2 = ""
                recipientAddress3 = ""
                if (writeType == Type.ADD_DEFAULT) {
                    isDefault = true
                }
            }
        }
    }

    override fun printTracker() {
        // A missing breadcrumb is sent as an empty string. The JSON is null for every mode except
        // the add modes.
        trackerService.eventTracker.track(pageTrackerType.breadcrumb ?: "", amplitudeJson())
    }

    override fun initAfterBinding() = binding.run {
        // Must be built before the phone fill below and before the complete button reads it.
        addressInputs = PhoneInputGroup(etPhone01, etPhone02, etPhone03)
        // Null keeps the flag read in initStartView and only paints the matching warning state.
        applyMustChange(null)

        // The button and its row, below, flip the same selected state and swap between the checked
        // and unchecked drawables.
        btnDefaultDelivery.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
            btnDefaultDelivery.run {
                isSelected = !isSelected
                if (isSelected) setBackgroundResource(R.drawable.f_market_icon_checkbox_m_s)
                else setBackgroundResource(R.drawable.f_market_icon_checkbox_m_n)
            }
        }
        llDefaultDelivery.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
            btnDefaultDelivery.run {
                isSelected = !isSelected
                if (isSelected) setBackgroundResource(R.drawable.f_market_icon_checkbox_m_s)
                else setBackgroundResource(R.drawable.f_market_icon_checkbox_m_n)
            }
        }
        // Checks run in a fixed order: non-blank name, then all three phone parts non-blank, then
        // group validity, then all three address fields non-blank, then mustChange. Every failure
        // shows a toast and focuses the name field, even when the phone or an address field is at
        // fault. Example: a name of "A" with phone parts "010", "" and "1234" falls through to the
        // toast near the end.
        btnComplete.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
            if (etRecipientName.text.toString().trim().isEmpty()) {
                showToast("\uc218\ub839\uc778\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694")
                etRecipientName.requestFocus()
            } else if (etPhone01.text.toString().trim().isEmpty().not() &&
                etPhone02.text.toString().trim().isEmpty().not() &&
                etPhone03.text.toString().trim().isEmpty().not()
            ) {
                // Only an explicit false blocks; a null group would skip this check.
                if (addressInputs?.isValid() == false) {
                    showToast("\ud734\ub300\ud3f0 \ubc88\ud638\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694")
                    etRecipientName.requestFocus()
                } else if (etRecipientAddress1.text.toString().trim().isEmpty().not() &&
                    etRecipientAddress2.text.toString().trim().isEmpty().not() &&
                    etRecipientAddress3.text.toString().trim().isEmpty().not()
                ) {
                    // check must change
                    if (mustChange) {
                        showToast("\ub3c4\ub85c\uba85 \uc8fc\uc18c\ub85c \uc218\uc815\ud574\uc8fc\uc138\uc694.")
                    } else {
                        val recipientName = etRecipientName.textString()
                        // The joined number comes from the group, or an empty string if no group
                        // exists.
                        val tel1 = addressInputs?.phoneNumber() ?: ""
                        val address = etRecipientAddress1.textString()
                        val address2 = etRecipientAddress2.textString()
                        val deliveryMessage = etRecipientAddress3.textString()
                        val defaultDelivery = btnDefaultDelivery.isSelected

                        // The values are written into the shared record before any dialog opens,
                        // because the confirm handlers receive only this fragment and not the
                        // values.
                        deliveryAddressesData.run {
                            this.recipientName = recipientName
                            recipientPhone = tel1
                            recipientAddress1 = address
                            recipientAddress2 = address2
                            recipientAddress3 = deliveryMessage
                            deliveryAddressId = addressId
                            isDefault = defaultDelivery
                        }

                        // Add modes get one dialog, handled by DeliveryWriteResultHandler with 1.
                        // MODIFY and both validation modes share a second dialog, handled by
                        // ModifyConfirmAction.
                        when (writeType) {

                            Type.ADD_DEFAULT,
                            Type.ADD_NORMAL -> {
                                DialogBuilder.show(
                                    this@DeliveryWriteFragment,
                                    DialogBuilder.ConfirmDialogParams(
                                        message = "\ubc30\uc1a1\uc9c0\ub97c \ucd94\uac00 \ud558\uc2dc\uaca0\uc5b4\uc694?\n\ucd5c\ub300 5\uac1c\uae4c\uc9c0 \uc800\uc7a5\ub3fc\uc694.",
                                        confirmText = "\ucd94\uac00",
                                        cancelText = "\ucde8\uc18c",
                                        isCancel = true
                                    ),
                                    DeliveryWriteResultHandler(1, this@DeliveryWriteFragment)
                                )
                            }

                            Type.VALID_ORDER,
                            Type.VALID_DELIVERY,
                            Type.MODIFY,
                            -> {
                                DialogBuilder.show(
                                    this@DeliveryWriteFragment,
                                    DialogBuilder.ConfirmDialogParams(
                                        message = "\ubc30\uc1a1\uc9c0\ub97c \uc218\uc815 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?\n\uc218\uc815\ub41c \uc8fc\uc18c\ub294 \ubcf5\uad6c\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
                                        confirmText = "\uc218\uc815",
                                        cancelText = "\ucde8\uc18c",
                                        isCancel = true
                                    ),
                                    ModifyConfirmAction(this@DeliveryWriteFragment)
                                )
                            }

                        }
                    }

                } else {
                    showToast("\ubc30\uc1a1\uc9c0\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694")
                    etRecipientName.requestFocus()
                }
            } else {
                showToast("\ud734\ub300\ud3f0 \ubc88\ud638\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694")
                etRecipientName.requestFocus()
            }
        }
        btnSearchAddress.clickWithLifecycle(viewLifecycleOwner.lifecycleScope) {
            // The same request key is passed to the dialog as an argument and used to register the
            // listener. Both use parentFragmentManager, so the picked address reaches
            // AddressSearchResultHandler, which is bound to this binding and fragment.
            activity?.hideKeyboard()
            val listener = AddressSearchResultHandler(this@run, this@DeliveryWriteFragment)
            val requestKey = this@DeliveryWriteFragment.createRequestKey()
            val address = AddressApiDialog()
            address.arguments = Bundle().apply {
                putString("requestKey", requestKey)
            }
            val fm = parentFragmentManager
            address.showDialog(fm, requestKey)
            fm.setResultListener(requestKey, this@DeliveryWriteFragment, listener)
        }
        // A default record shows the checkbox checked and disables both the button and the row, so
        // the flag cannot be cleared on this screen. Otherwise the checkbox starts enabled and
        // unchecked.
        if (deliveryAddressesData.isDefault) {
            btnDefaultDelivery.isSelected = true
            btnDefaultDelivery.isEnabled = false
            btnDefaultDelivery.setBackgroundResource(R.drawable.f_market_icon_checkbox_s_disable)
            tvDefaultDelivery.setTextColor(Color.parseColor("#9e9e9e"))
            llDefaultDelivery.isEnabled = false
        } else {
            btnDefaultDelivery.isSelected = false
            btnDefaultDelivery.isEnabled = true
            btnDefaultDelivery.setBackgroundResource(R.drawable.f_market_icon_checkbox_m_n)
            tvDefaultDelivery.setTextColor(Color.parseColor("#000000"))
            llDefaultDelivery.isEnabled = true
        }

        val name = deliveryAddressesData.recipientName
        etRecipientName.setText(name)

        // A value of exactly "-" is kept as it is; any other value is formatted and then split on
        // dashes. Each input gets the piece at its own index, or empty text if no piece exists.
        // Example: "010-1234-5678" fills all three fields, while text with no dash goes entirely
        // into the first field.
        addressInputs?.let { a ->
            val rawString = deliveryAddressesData.recipientPhone
            val formatted = rawString.let { s -> if (s.contentEquals("-")) s else s.toPhoneFormat() }
            val split = formatted.split("-")
            for (i in a.inputs.indices) {
                a.inputs[i].setText(
                    if (split.size > i) {
                        split[i]
                    } else {
                        ""
                    }
                )
            }
        }
        // Repeats the selection set above, again following the record's isDefault.
        btnDefaultDelivery.isSelected = deliveryAddressesData.isDefault

        // Address fields are prefilled only for the add modes and MODIFY. The two validation modes
        // leave them as the layout defines them.
        when (writeType) {
            Type.ADD_DEFAULT,
            Type.ADD_NORMAL,
            Type.MODIFY -> {
                val address = deliveryAddressesData.recipientAddress1
                etRecipientAddress1.setText(address)
                val address2 = deliveryAddressesData.recipientAddress2
                etRecipientAddress2.setText(address2)
                val deliveryMessage = deliveryAddressesData.recipientAddress3
                etRecipientAddress3.setText(deliveryMessage)
            }
            else -> {

            }
        }

        // The name field gets two filters and the message field only one. The other address fields
        // get no filter here.
        etRecipientName.filters = arrayOf<InputFilter>(
            TextInputFilter(),
            NameInputFilter()
        )
        etRecipientAddress3.filters = arrayOf<InputFilter>(TextInputFilter())

    }


    override fun initDataBinding() {
        // Null or empty data does nothing. Otherwise the first record replaces the current one
        // before the screen finishes, so the event sent carries the server's copy.
        viewModel.deliveryInfo.observe(this) { response ->
            response?.data?.apply {
                if (isNotEmpty()) {
                    this@DeliveryWriteFragment.deliveryAddressesData = get(DEFAULT_INDEX)
                    refreshActivityState()
                }
            }
        }
        viewModel.addressTable.observe(this) {
            refreshActivityState()
        }
        // Only a result with non-null data finishes the screen.
        viewModel.validation.observe(this) { result ->
            if (result?.data != null) {
                refreshActivityState()
            }
        }
        viewModel.selectedAddress.observe(this) {
            refreshActivityState()
        }

        viewModel.orderStateEvent.observe(this) { orderState ->
            activityViewModel.setOrderState(orderState)
        }

        // A null error is ignored. Each error is a pair of an item (first) and an API tag
        // (second).
        viewModel.errorEvent.observe(this) { error ->
            error ?: return@observe
            val apiName = error.second
            // Errors from other calls are ignored: only the tags the two address calls pass.
            if (apiName == "postDeliveryAddresses" || apiName == "putDeliveryAddresses") {
                // The progress indicator is hidden before the dialog or toast, since
                // refreshActivityState will not run for a failed save.
                hideProgress()
                val item = error.first
                // Only this exact code opens the dialog, whose handler receives this fragment. Any
                // other code shows the item's own message.
                if (item.code == "3020") {
                    DialogBuilder.show(
                        this, DialogBuilder.ConfirmDialogParams(
                            title = "",
                            message = appContext.getString(R.string.order_personal_customs_must_change_address_title),
                            description = appContext.getString(R.string.order_personal_customs_must_change_address_contents),
                            confirmText = "수정하기"
                        ),
                        MustChangeAction(this@DeliveryWriteFragment)
                    )
                } else {
                    showToast(item.getMessage())
                }
            }
        }


    }

    /**
     * Called by four observers, and each call pops the screen. ADD_DEFAULT and a must-change
     * MODIFY send the record through DeliveryChangeList. VALID_ORDER sends it through
     * DeliveryValidOrder, and every other case asks for a refresh instead.
     */
    fun refreshActivityState() {
        activity?.dismissProgress()
        when (writeType) {
            Type.ADD_DEFAULT -> activityViewModel.sendEvent(
                PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryChangeList(deliveryAddressesData)
            )
            Type.ADD_NORMAL -> activityViewModel.sendEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.RefreshDeliveryFragment())
            // This reads the original argument, not the mustChange field, so a later
            // applyMustChange call does not change which event is sent.
            Type.MODIFY -> if (requireArguments().getBoolean("isMustChange")) {
                activityViewModel.sendEvent(
                    PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryChangeList(deliveryAddressesData)
                )
            } else {
                activityViewModel.sendEvent(PageEvent.DeliveryEvent.DeliveryRequestEvent.RefreshDeliveryFragment())
            }
            Type.VALID_ORDER -> activityViewModel.sendEvent(
                PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryValidOrder(deliveryAddressesData)
            )
            Type.VALID_DELIVERY -> activityViewModel.sendEvent(
                PageEvent.DeliveryEvent.DeliveryRequestEvent.RefreshDeliveryFragment()
            )
        }
        // Runs after the event is sent, so the receiver gets it before this screen closes.
        activity?.onBackPressed()
    }

    /**
     * Add modes return an object holding the entry path; org.json drops the key when the stored
     * entryPath is null. Every other mode returns null.
     */
    fun amplitudeJson(): JSONObject? {
        return when (writeType) {
            Type.ADD_DEFAULT, Type.ADD_NORMAL -> JSONObject().apply {
                this.put("진입지점", requireArguments().getString("entryPath"))
            }
            else -> null
        }
    }

    override val isVisibleGnb: Boolean get() {
        return false
    }

    override fun onBackPressed(): Boolean {
        // The keyboard is hidden before the base class handles the back press.
        activity?.hideKeyboard()
        return super.onBackPressed()
    }

    override fun onBackArrow(): Boolean {
        return false
    }

    /**
     * A null argument keeps the current flag; a value replaces it. The flag then sets the second
     * address field's stroke drawable and whether its warning text is shown. Example: true swaps
     * in the other stroke and makes tvWarningAddress2 visible.
     */
    fun applyMustChange(newMustChange: Boolean?) {
        newMustChange?.let { value ->
            mustChange = value
        }
        binding.run {
            etRecipientAddress2.run {
                setBackgroundResource(if (mustChange) R.drawable.round_rectangle_stroke_ff203b_0_5 else R.drawable.round_rectangle_stroke_bdbdbd_0_5)
            }
            tvWarningAddress2.run {
                visibility = if (mustChange) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * toAddAction supplies the ADD types, toModifyAction supplies MODIFY, and toValidateAction
     * supplies the two VALID types.
     */
    enum class Type {
        ADD_DEFAULT, ADD_NORMAL, MODIFY, VALID_ORDER, VALID_DELIVERY
    }
}
