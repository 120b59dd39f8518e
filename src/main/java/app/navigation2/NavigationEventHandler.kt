/*
 * Turns each DialogEvent into a dialog, bottom sheet or system settings screen shown over the
 * given activity's current fragment. handleEvent is the single entry point, and each branch reads
 * the event's fields and builds what it needs. Most branches get a fresh request key from
 * uniqueTag, put it in the dialog's arguments, and show the dialog with that key as its tag. Most
 * of those then register a result listener under the same key, with the current fragment as owner.
 * The notification branches check the system notification setting and either open the settings
 * screen or feed RESULT_OK straight into onActivityResult. A null activity or a missing current
 * fragment turns a branch into a no-op.
 */
package app.navigation2

import android.app.Activity
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import analytics.payback.PaybackComponent
import app.base.ui.ComposeScreenFragment
import app.base2.BaseActivity
import app.bookmark.folder.BundleCallbackAdapter
import app.bookmark.folder.FolderBottomSheetFragment
import androidx.core.os.bundleOf
import app.consent2.DialogBuilder
import app.consent2.FunctionResultAdapter
import app.consent2.PhoneAdviceDialogFragment
import app.data.DatabaseRepository
import app.di.BundleCallbackFactory
import app.di.ConfigViewModelFactory2
import app.di.ListStateModeDefinition
import app.di.TripleDependencyModeDefinition
import app.dialog.BankDialogFragment
import app.dialog.BookmarkFilterDialogFragment
import app.dialog.BottomInfoDialog
import app.dialog.CouponBenefitDialog
import app.dialog.CustomsCodeGuideDialogFragment
import app.dialog.FastPayInstallmentDialog
import app.dialog.FragmentResultAdapter
import app.dialog.OrderControllerBridge
import app.dialog.OrderMemberAgreeFragment
import app.dialog.PopupImageDialogFragment
import app.dialog.PushAgreeBottomSheet
import app.dialog.PushAgreeDialogFragment
import app.dialog.ReviewModifyBottomSheetDialog
import app.dialog.TitleDialog
import app.dialog.TitlePopupImageDialog
import app.dialog.TwoButtonDialog
import folder.editor.FolderEditorBottomDialogFragment
import app.home.ConditionalResultLambda
import app.navigation.DialogEvent
import app.order.InstallmentSelectAction
import app.ui.fragment.uniqueTag
import app.ui.result.observeResult
import app.ui.widgets.NotificationPermissionResult
import app.util2.NotificationSettings
import kr.co.quavorix.brandi_app.RootApplication
import kr.co.quavorix.brandi_app.app.dialog.report.ReviewReportDialogFragment
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.core.component.inject

class NavigationEventHandler(application: RootApplication) : AbsGlobalEventHandler<DialogEvent>(application) {
    private val lazyRepository by inject<PaybackComponent>()
    /**
     * Koin resolves this lazily on first access. It supplies the delivery popup image through its
     * preferences and the login state for the push-setting branch.
     */
    private val userState by inject<DatabaseRepository>()

    /**
     * Branches on the event's runtime type. activity is nullable, and every branch reaches the UI
     * only through a safe call on it, so a call without an activity shows nothing. Any event type
     * not listed falls to the final else.
     */
    override fun handleEvent(activity: BaseActivity<*>?, event: DialogEvent) {
        when (event) {
            is DialogEvent.GoToPopupImageDialogEvent -> {
                activity?.apply {
                    // The fragment is checked before the keyboard is hidden, so the keyboard stays
                    // up when there is nothing to show the popup over.
                    if (currentFragment() != null) {
                        val dataModel = event.dataModel
                        hideKeyboard()
                        currentFragment()?.apply {
                            // No request key or result registration is set up here; the data model
                            // and this fragment as caller go straight to the launcher.
                            PopupImageDialogFragment.PopupImageDialogLauncher.show(this, dataModel, ListStateModeDefinition(1))
                        }
                    }
                }

            }
            is DialogEvent.GoToBankDialogEvent -> {
                val dataModel = event.banks
                val selectedBankId = event.selectedBankId
                val listener = event.bankDialogListener

                // The keyboard is hidden before the fragment lookup and regardless of its outcome,
                // so it goes down even if no dialog follows.
                activity?.hideKeyboard()
                activity?.currentFragment()?.apply {
                    // This one key is both the dialog's fragment tag and the key its result comes
                    // back under, which ties this dialog's result to the listener registered
                    // below.
                    val requestKey = uniqueTag()
                    BankDialogFragment().apply {
                        // putParcelableArrayList requires an ArrayList of Parcelable items, so the
                        // event's bank list must be one. putString accepts a null selectedBankId.
                        arguments = bundleOf("requestKey" to requestKey).apply {
                            putParcelableArrayList("banks", dataModel)
                            putString("selectedBankId", selectedBankId)
                        }
                    }.show(parentFragmentManager, requestKey).also {
                        // The listener is registered right after show, under the same key and
                        // bound to this fragment rather than to the dialog.
                        parentFragmentManager.observeResult(requestKey, this, listener)
                    }
                }
            }
            is DialogEvent.GoToCouponBenefitDialogEvent -> {
                val listener = event.couponBenefitDialogListener
                activity?.currentFragment()?.apply {
                    val requestKey = uniqueTag()
                    CouponBenefitDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putString("requestKey", requestKey)
                            }
                        }
                        .show(parentFragmentManager, requestKey)
                        .also {
                            // This uses the plain fragment result API with the event's listener
                            // wrapped in FragmentResultAdapter. Because this fragment is the
                            // lifecycle owner, the registration is dropped when the fragment is
                            // destroyed.
                            parentFragmentManager.setFragmentResultListener(requestKey, this, FragmentResultAdapter(listener))
                        }
                }
            }
            is DialogEvent.GoToDeliveryWarningDialogEvent -> {
                val contentTop = event.contentTop
                val contentBottom = event.contentSubText
                val listener = event.fragmentResultListener
                activity?.currentFragment()?.apply {
                    // Builds a confirm dialog from a fixed title and button text plus the event's
                    // two content strings. When the event has no listener, a NoOpBundleAction
                    // instance is passed instead, so show always receives one.
                    DialogBuilder.LoginDialogEvents.show(
                        this,
                        DialogBuilder.ConfirmDialogParams(
                            title = "주문 취소 불가 안내",
                            message = contentTop,
                            description = contentBottom,
                            confirmText = "확인"
                        ),
                        listener ?: NoOpBundleAction()
                    )
                }
            }
            is DialogEvent.GoToFastPayInstallmentBottomSheetDialogEvent -> {
                val dataModel = event.installmentFreeMonths
                val selectedIndex = event.selectedPosition
                val listener = event.clickListener
                activity?.currentFragment()?.apply {
                    // Inside run the data model is the receiver. That is why the model is written
                    // as this@run and the fragment as this@apply below.
                    FastPayInstallmentDialog.DataModel(selectedPosition = selectedIndex, installmentFreeMonths = dataModel).run {
                        // The event's click listener is wrapped before registration, and the
                        // wrapper, not the raw listener, is what receives the result bundle.
                        val fragmentResultListener = InstallmentSelectAction(3, listener)
                        val requestKey = uniqueTag()
                        FastPayInstallmentDialog().apply {
                            arguments = bundleOf("requestKey" to requestKey).apply {
                                putParcelable("dataModel", this@run)
                            }
                        }.show(parentFragmentManager, requestKey).also {
                            // this@apply is required here because a bare this would be the data
                            // model, not the fragment.
                            parentFragmentManager.observeResult(requestKey, this@apply, fragmentResultListener)
                        }
                    }
                }
            }
            is DialogEvent.GoToInfoDialogEvent -> {
                activity?.currentFragment()?.apply {
                    val dataModel = event.dataModel
                    val listener = event.resultListener
                    val requestKey = uniqueTag()
                    BottomInfoDialog()
                        .apply {
                            arguments = bundleOf("requestKey" to requestKey).apply {
                                // The data model must be Parcelable to go into the arguments, and
                                // the dialog reads it back under the dataModel key.
                                putParcelable("dataModel", dataModel)
                            }
                        }
                        .show(parentFragmentManager, requestKey)
                        .also {
                            parentFragmentManager.observeResult(requestKey, this, listener)
                        }
                }
            }
            is DialogEvent.GoToOrderCouponChangeAlertDialogEvent -> {
                activity?.let { activity ->
                    activity.currentFragment()?.let {
                        DialogBuilder.LoginDialogEvents.show(it, null, null)
                    }
                }
            }
            // These object events carry no fields, so they are matched by equality instead of an
            // is check. The phone-advice branch below works the same way.
            DialogEvent.GoToDeliveryInfoPopupDialogEvent -> {
                activity?.currentFragment()?.apply {
                    PopupImageDialogFragment.PopupImageDialogLauncher.show(
                        this,
                        PopupImageDialogFragment.PopupImageDataModel(imageUrl = userState.appPreferences.todayDelivery?.delivery_info_popup_img, confirmText = "주문하기"),
                        TripleDependencyModeDefinition(1)
                    )
                }
            }
            is DialogEvent.GoToOrderTermsBottomSheetDialogEvent -> {
                activity?.currentFragment()?.apply {
                    val requestKey = uniqueTag()
                    // The key serves only as the tag; no result listener is registered for this
                    // sheet.
                    OrderMemberAgreeFragment().apply {
                        arguments = Bundle().apply {
                            putString("thirdPartyOrderUrl", null)
                        }
                    }.show(parentFragmentManager, requestKey)
                }
            }
            DialogEvent.GoToPhoneAdviceDialogEvent -> {
                activity?.currentFragment()?.apply {
                    // Inside run the dialog is the receiver, so this@apply is used to reach the
                    // current fragment for the key, the fragment manager and the lifecycle owner.
                    PhoneAdviceDialogFragment().run {
                        val requestKey = this@apply.uniqueTag()
                        arguments = Bundle().apply {
                            putString("requestKey", requestKey)
                            putBoolean("isSignUp", false)
                            putBoolean("isFullHeight", true)
                        }
                        show(this@apply.parentFragmentManager, requestKey).also {
                            // The plain fragment result API is used here, with a locally built
                            // FunctionResultAdapter rather than anything taken from the event.
                            this@apply.parentFragmentManager.setFragmentResultListener(
                                requestKey,
                                this@apply,
                                FunctionResultAdapter(ConfigViewModelFactory2(2))
                            )
                        }
                    }
                }
            }
            is DialogEvent.GoToReviewModifyBottomSheetDialogEvent -> {
                // The event's listener is wrapped before the fragment lookup, so the wrapper is
                // built even when no fragment is current and nothing is shown.
                val listener = ReviewModifyResultListener(event.clickListener)
                activity?.currentFragment()?.apply {
                    val requestKey = uniqueTag()
                    ReviewModifyBottomSheetDialog().apply {
                        arguments = Bundle().apply {
                            putString("requestKey", requestKey)
                        }
                    }.show(parentFragmentManager, requestKey).also {
                        parentFragmentManager.observeResult(requestKey, this, listener)
                    }
                }
            }
            is DialogEvent.GoToReviewReportBottomSheetDialogEvent -> {
                val reviewId = event.reviewId
                val listener = BundleCallbackAdapter(1, event.clickListener)
                activity?.currentFragment()?.apply {
                    val requestKey = uniqueTag()
                    ReviewReportDialogFragment().apply {
                        arguments = Bundle().apply {
                            // The review id goes into the same arguments bundle as the request
                            // key.
                            putString("reviewId", reviewId)
                            putString("requestKey", requestKey)
                        }
                    }.show(parentFragmentManager, requestKey).also {
                        parentFragmentManager.observeResult(requestKey, this, listener)
                    }
                }
            }
            is DialogEvent.GoToTitleDialogEvent -> {
                val dataModel = event.dataModel

                activity?.hideKeyboard()
                activity?.currentFragment()?.apply {
                    // This listener is built locally and not taken from the event, so this branch
                    // ignores any callback the event might carry.
                    val listener = OrderControllerBridge(BundleCallbackFactory(1))
                    val requestKey = uniqueTag()

                    TitleDialog().apply {
                        arguments = bundleOf("requestKey" to requestKey).apply {
                            putParcelable("dataModel", dataModel)
                            // The cancel flag is passed separately alongside the encoded model,
                            // taken from dataModel.isCancel.
                            putBoolean("isCancel", dataModel.isCancel)
                        }
                    }.also {
                        // show comes before registration inside the same also block. Registration
                        // uses setFragmentResultListener directly rather than observeResult.
                        it.show(parentFragmentManager, requestKey)
                        parentFragmentManager.setFragmentResultListener(requestKey, this, listener)
                    }
                }
            }
            is DialogEvent.GoToTitlePopupImageDialogEvent -> {
                val dataModel = event.dataModel
                // A missing listener still registers, so the dialog's result is taken and
                // dropped.
                val listener = event.titlePopupImageDialogListener

                activity?.hideKeyboard()
                activity?.currentFragment()?.apply {
                    val requestKey = uniqueTag()
                    TitlePopupImageDialog().apply {
                        arguments = bundleOf("requestKey" to requestKey).apply {
                            putParcelable("dataModel", dataModel)
                            // As in the title dialog, the cancel flag is copied out of the model
                            // into an argument of its own.
                            putBoolean("isCancel", dataModel.isCancel)
                        }
                    }.also {
                        it.show(parentFragmentManager, requestKey)
                        parentFragmentManager.observeResult(requestKey, this, listener)
                    }
                }
            }
            is DialogEvent.GoToTwoButtonDialogEvent -> {
                activity?.apply {
                    // As in the popup-image branch, the keyboard is hidden only when there is a
                    // fragment to show the dialog over.
                    if (currentFragment() != null) {
                        val dataModel = event.dataModel
                        val listener = event.twoButtonDialogListener

                        hideKeyboard()

                        currentFragment()?.let {
                            DialogBuilder.LoginDialogEvents.show(it, dataModel, listener)
                        }
                    }
                }
            }
            is DialogEvent.GoToTwoButtonBottomDialogEvent -> {
                activity?.currentFragment()?.apply {
                    val requestKey = uniqueTag()

                    TwoButtonDialog().apply {
                        arguments = Bundle().apply {
                            putString("requestKey", requestKey)
                            putParcelable("dataModel", null)
                        }
                    }.show(parentFragmentManager, requestKey).also {
                        parentFragmentManager.observeResult(requestKey, this, null)
                    }
                }
            }
            is DialogEvent.GoToPushAgreeDialogEvent -> {
                activity?.currentFragment()?.apply {
                    val requestKey = uniqueTag()
                    // The event's listener translates the bundle into the permission result.
                    val listener = event.resultListener

                    PushAgreeDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("requestKey", requestKey)
                            // This dialog is always opened with the cancel flag set to false,
                            // whatever the event holds.
                            putBoolean("isCancel", false)
                        }
                    }.also {
                        it.show(parentFragmentManager, requestKey)
                        parentFragmentManager.observeResult(requestKey, this, listener)
                    }
                }
            }
            is DialogEvent.GoToBookmarkFilterDialogEvent -> {
                activity?.currentFragment()?.apply {
                    val listener = ConditionalResultLambda(1)
                    val requestKey = uniqueTag()

                    BookmarkFilterDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("requestKey", requestKey)
                        }
                    }.also {
                        it.show(parentFragmentManager, requestKey)
                        parentFragmentManager.observeResult(requestKey, this, listener)
                    }
                }
            }
            is DialogEvent.GoToPushAgreeBottomSheetDialogEvent -> {
                activity?.apply {
                    // When the app's notifications are off at system level, the bottom sheet is
                    // skipped and the system settings screen opens instead. The event's own
                    // request code is passed so the activity can match the result when the user
                    // returns.
                    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                        val intent = NotificationSettings.settingsIntent(this)
                        startActivityForResult(intent, event.activityRequestCode)
                    } else {
                        val pushType = event.pushType
                        val isVisibleMarketingOn = event.isVisibleMarketingOn
                        val listener = event.resultListener

                        currentFragment()?.apply {
                            val requestKey = uniqueTag()
                            PushAgreeBottomSheet().apply {
                                arguments = bundleOf("requestKey" to requestKey).apply {
                                    // putSerializable requires pushType's type to implement
                                    // Serializable.
                                    putSerializable("pushType", pushType)
                                    putBoolean("isVisibleMarketingOn", isVisibleMarketingOn)
                                }
                            }.run {
                                // Inside run the bottom sheet is the receiver, so this@apply is
                                // needed to use the current fragment's manager and the fragment as
                                // owner.
                                show(this@apply.parentFragmentManager, requestKey).also {
                                    this@apply.parentFragmentManager.observeResult(requestKey, this@apply, listener)
                                }
                            }
                        }
                    }
                }
            }
            is DialogEvent.GoToNotificationSettingEvent -> {
                activity?.apply {
                    // Notifications off: the system notification settings screen opens under
                    // request code 3000.
                    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                        val intent = NotificationSettings.settingsIntent(this)
                        startActivityForResult(intent, 3000)
                    } else {
                        // Notifications on: onActivityResult is called directly with the same
                        // code, RESULT_OK and no data. The activity then runs the same path it
                        // would after returning from settings, without leaving the app.
                        onActivityResult(3000, Activity.RESULT_OK, null)
                    }
                }
            }
            is DialogEvent.GoToPushNotificationSettingEvent -> {
                activity?.apply {
                    // A logged-out user sees the sign-in popup instead, and the notification state
                    // is not checked at all.
                    if (!userState.filterDataSource.isLoggedIn) {
                        pageViewModel.showPopup(MainViewModel.PopupType.SIGN_IN_POPUP)
                    } else {
                        // This is the same pattern as the previous branch but under code 3001, so
                        // onActivityResult can tell which event started it.
                        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                            val intent = NotificationSettings.settingsIntent(this)
                            startActivityForResult(intent, 3001)
                        } else {
                            onActivityResult(3001, Activity.RESULT_OK, null)
                        }
                    }
                }
            }
            is DialogEvent.GoToFolderEditorBottomDialogEvent -> {
                activity?.currentFragment()?.apply {
                    // No request key is made here; the caller fragment, both types and the event's
                    // listener are handed to the launcher as named arguments.
                    FolderEditorBottomDialogFragment.Launcher.show(
                        caller = this,
                        folderEditorType = event.folderEditorType,
                        beforeTrackerType = event.beforeTrackerType,
                        listener = event.resultListener,
                    )
                }
            }
            is DialogEvent.GoToFolderBottomSheetDialogEvent -> {
                activity?.apply {
                    currentFragment()?.apply {
                        val requestKey = uniqueTag()
                        // Unlike the other sheets, this one is shown on childFragmentManager,
                        // nested under the current fragment, and no result listener is registered
                        // for it.
                        FolderBottomSheetFragment().apply {
                            arguments = Bundle().apply {
                                putString("requestKey", requestKey)
                                putBoolean("isFullHeight", false)
                                putParcelable("folderData", event.folderData)
                            }
                        }.show(childFragmentManager, requestKey)
                    }
                }
            }
            is DialogEvent.GoToBdsModalPopupDialogEvent -> {
                activity?.apply {
                    // No fragment is needed: the event's dialog object goes straight to the
                    // activity's showDialog, with null as the second argument.
                    showDialog(event.dialog, null)
                }
            }
            is DialogEvent.GoToPersonalCustomsCodeGenGuideBottomSheetEvent -> {
                activity?.apply {
                    currentFragment()?.apply {
                        val listener = event.personalCustomsCodeGenGuideDialogListener
                        val requestKey = uniqueTag()
                        CustomsCodeGuideDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("requestKey", requestKey)
                                putBoolean("isFullHeight", true)
                            }
                        }.run {
                            // As in the push-agree sheet, this@apply names the current fragment
                            // because the dialog is the receiver inside run.
                            show(this@apply.parentFragmentManager, requestKey).also {
                                this@apply.parentFragmentManager.observeResult(requestKey, this@apply, listener)
                            }
                        }
                    }
                }
            }
            // Events with no dialog of their own here are dropped.
            else -> Unit
        }
    }
}
