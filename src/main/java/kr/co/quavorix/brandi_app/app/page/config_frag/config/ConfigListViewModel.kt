/*
 * Backs the notification settings screen: it holds six boolean switch states seeded from session
 * preferences, turns list events into effects or server calls, and records consent changes. A
 * marketing switch that is on is cleared through deletePush. deletePush fetches the push setting
 * for one channel, then in order emits a timestamped event, writes the returned consents to
 * preferences and switch state, and emits two tracker effects. A switch that is off only sends a
 * supplier's effect. Effects travel through the shared effect flow exposed as configScope, and the
 * switches are read through pushSettingKeys.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag.config

import app.model.Result
import brandi.tracking.EventTracker
import androidx.lifecycle.viewModelScope
import api2.AccountApi
import api2.RequestFactory
import com.brandicorp.brandi3.R
import app.config.ui.ConfigBadgeSupplier
import app.config.ui.ConfigColorSupplier
import app.config.ui.ConfigDimenSupplier
import app.config.ui.ConfigIconSupplier
import app.config.ui.ConfigLabelSupplier
import app.config.ui.ConfigShapeSupplier
import app.config.ui.ConfigTextStyleSupplier
import app.config.ui.NotificationSettingsState
import app.config.ui.TimestampItemFactory
import app.delivery.ConstantSupplier
import folder.editor.ProviderFactory
import app.page.handlers.ConfigSupplier
import app.page.handlers.ConfigSupplier2
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import app.order.DefaultValueSupplier
import app.order.NoOpSupplier
import org.json.JSONObject
import photopicker.ConstantBoolLambda
import app.base.BooleanPrefs
import brandi.response.MyProfileData
import brandi.response.UserPushData
import app.tabs.TabViewModel
import app.main.tracking.AlarmType
import app.main.tracking.AlarmType.DELETE_MARKETING_PUSH
import app.main.tracking.AlarmType.DELETE_NIGHT_PUSH
import app.main.tracking.AlarmType.DELETE_PUSH_DIALOG
import app.main.tracking.PushChannel
import app.main.tracking.PushChannel.ALL
import app.main.tracking.PushChannel.APP
import app.main.tracking.PushChannel.EMAIL
import app.main.tracking.PushChannel.NIGHT
import app.main.tracking.PushChannel.SMS
import app.config.ui.getUsersSelfCoroutine
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.Tagged
import app.model.message
import app.base.ui.state

/**
 * userMetaSource is read by the getUsersSelfMeta extension in UsersSelfMetaCoroutine.kt.
 * pushSettingRepository supplies fetchPushSetting for deletePush.
 */
class ConfigListViewModel(
    val userMetaSource: RequestFactory,
    val pushSettingRepository: AccountApi,
) : TabViewModel() {

     override fun isMainMyPage(): Boolean = true


     /**
      * The `as` cast throws ClassCastException unless the screen state is a
      * NotificationSettingsState, which is the type createInitialState returns.
      */
     val pushSettingKeys : NotificationSettingsState = state as NotificationSettingsState

     val stateFlow = getState<NotificationSettingsState>()


    override fun onClear() {

    }

    override fun onLoad() {
        onVisibilityChanged(false)

    }


      override fun onEvent(event: PagerScreenEvent) {

            // Each NoticeAlarm item maps to one fixed supplier effect and does not look at any
            // switch. The MarketingAlarm items act as toggles: when the switch they read is on,
            // they clear a channel on the server; otherwise they send a supplier effect. Events
            // not listed fall to the empty else and are ignored.
            when (event) {
                is ConfigItem.AlarmConfig.NoticeAlarm.OrderAlarm -> {
                    sendEffect(DefaultValueSupplier(2))
                }

                is ConfigItem.AlarmConfig.NoticeAlarm.ChatAlarm -> {
                    sendEffect(ConfigSupplier2(1))
                }

                is ConfigItem.AlarmConfig.NoticeAlarm.EventAlarm -> {
                    sendEffect(ConfigBadgeSupplier())
                }

                is ConfigItem.AlarmConfig.NoticeAlarm.QnaAlarm -> {
                    sendEffect(ConfigIconSupplier())
                }

                is ConfigItem.AlarmConfig.NoticeAlarm.ReviewAlarm -> {
                    sendEffect(ConfigLabelSupplier())
                }

                is ConfigItem.AlarmConfig.NoticeAlarm.DeliveryAlarm -> {
                    sendEffect(ConfigColorSupplier())
                }

                is ConfigItem.AlarmConfig.NoticeAlarm.CouponAlarm -> {
                    sendEffect(NoOpSupplier(1))
                }

                is ConfigItem.AlarmConfig.NoticeAlarm.StoreAlarm -> {
                    sendEffect(ConfigDimenSupplier())
                }


                is ConfigItem.AlarmConfig.MarketingAlarm.MarketingSms -> {
                    // MarketingSms is tied to the event-and-marketing switch and, when that switch
                    // is on, clears channel ALL rather than SMS.
                    if(pushSettingKeys.isUseEventAndMarketingNotification.get(this)){
                        deletePush(DELETE_MARKETING_PUSH,ALL)
                    }else{
                        sendEffect(ConfigTextStyleSupplier())
                    }

                }

                is ConfigItem.AlarmConfig.MarketingAlarm.MarketingAll -> {

                    // MarketingAll reads the app-push switch and clears channel APP.
                    if(pushSettingKeys.isUseAppPushNotification.get(this)){
                        deletePush(DELETE_MARKETING_PUSH, APP)
                    }else{
                        sendEffect(ProviderFactory(1))
                    }

                }
                is ConfigItem.AlarmConfig.MarketingAlarm.MarketingNight -> {
                    // MarketingNight reads the SMS switch and clears channel SMS.
                    if(pushSettingKeys.isUseSmsNotification.get(this))
                        deletePush(DELETE_MARKETING_PUSH,SMS)
                    else sendEffect(ConfigSupplier(1))

                }

                is ConfigItem.AlarmConfig.MarketingAlarm.MarketingEmail -> {
                    if(pushSettingKeys.isUseEmailNotification.get(this)){
                        deletePush(DELETE_MARKETING_PUSH , EMAIL)
                    }else{
                        sendEffect(ConstantSupplier(1))
                    }

                }

                is ConfigItem.AlarmConfig.MarketingAlarm.MarketingPush -> {
                    // MarketingPush reads the night switch and is the only toggle that uses
                    // DELETE_NIGHT_PUSH, with channel NIGHT.
                    if(pushSettingKeys.isUseNightMarketingNotification.get(this)){
                        deletePush(DELETE_NIGHT_PUSH,NIGHT)
                    }else{
                        sendEffect(ConfigShapeSupplier())
                    }

                }

                is ConfigItem.AlarmConfig.PushItem.PostPush -> {

                    // postPush runs in viewModelScope, so the view model's clearing cancels it.
                    viewModelScope.launch {
                        postPush(event.pushType,event.alarmType)
                    }
                }
                is ConfigItem.AlarmConfig.PushItem.DeletePush -> {

                    // The event's own fields are not read here; the APP channel and
                    // DELETE_PUSH_DIALOG are fixed.
                    deletePush(DELETE_PUSH_DIALOG, APP)
                }


                is ConfigItem.PermissionAlarm.PermissionGranted -> {
                    // After a permission grant, the switches are refreshed from the stored
                    // preferences, with no network call.
                    loadPushSettings()


                }

                else -> {}
            }
        }

    override fun createInitialState(): PagerScreenState {
        // A missing sns_login_type falls back to 0, so it counts as a normal login. A stored 2,
        // for example, gives false.
        val isNormalLogin =
            getSession().preferences.getInt(
                "sns_login_type",
                0,
            ) == 0
        // The event-and-marketing switch is seeded from the session's isMarketingPushAgreed, not
        // from a preference key read here.
        val isNightPushAgreed = getSession().isMarketingPushAgreed()
        val isMarketingAgreed = getSession().preferences.getBoolean("is_push_marketing_app_push", false)
        val isSmsMarketing =
            getSession().preferences.getBoolean(
                "is_push_marketing_sms",
                false,
            )
        val isEmailMarketing =
            getSession().preferences.getBoolean(
                "is_push_marketing_email",
                false,
            )
        val isNightMarketing =
            getSession().preferences.getBoolean(
                "is_push_night_marketing",
                false,
            )




           // Each switch is wrapped by createValueState so that later updateState calls in
           // saveMarketingSettings and loadPushSettings can replace its value.
           return  NotificationSettingsState(
                isEmailAccountType = createValueState(isNormalLogin),
               isUseEventAndMarketingNotification = createValueState( isNightPushAgreed),
                isUseAppPushNotification = createValueState( isMarketingAgreed),
               isUseSmsNotification = createValueState( isSmsMarketing),
               isUseEmailNotification = createValueState( isEmailMarketing),
                isUseNightMarketingNotification = createValueState( isNightMarketing)
            )



    }

    /**
     * Clears one channel's push consent on the server and syncs local state from the response.
     * deleteDialog chooses which tracking texts are sent; pushType supplies the request key.
     */
    fun deletePush(
        deleteDialog: AlarmType,
        pushType: PushChannel,
    ) {
        viewModelScope.launch{
            // collectLatest cancels the block still handling an older emission when a newer one
            // arrives.
            pushSettingRepository.fetchPushSetting(pushType.key)
                .handleFlowErrors()
                .filteredFlow()
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // This launch is a child of viewModelScope, not of the collecting
                            // block, so a newer result does not cancel the user refresh.
                            viewModelScope.launch {
                                getUsersSelfCoroutine(pushType)
                            }

                            // If the response has no data, tracking and saving are skipped, but
                            // the refresh above has already started.
                            result.data?.data?.let { data ->
                                val completeTime = data.completedTime
                                // Order matters here. trackPushSettingEvent reads the night and
                                // marketing consents from the session before saveMarketingSettings
                                // overwrites them. Its texts therefore reflect the state before
                                // the change.
                                trackPushSettingEvent(deleteDialog, pushType, completeTime)
                                saveMarketingSettings(data.push)
                                // isNoti is always false on this path, so only the "off" variants
                                // of the ordinal 0/1 texts are chosen.
                                applyMarketingPushSetting(deleteDialog, pushType, false)
                            }
                        }

                        is Result.Error -> {
                            // On failure, nothing is saved or tracked; the error text is only
                            // shown as a toast.
                            postEffect(TrackingEvent.ShowToast(result.message))


                        }
                    }
                }
        }

    }

    /**
     * Picks two tracker string ids from the AlarmType ordinal, the channel and isNoti. It sends a
     * tracker effect for each id that was set, so an ordinal outside 0..3, or NIGHT under ordinal
     * 0/1, sends nothing.
     */
    internal fun applyMarketingPushSetting(
        deleteDialog: AlarmType,
        pushType: PushChannel,
        isNoti: Boolean,
    ) {
        var textId: Int? = null
        var brazeId: Int? = null
        // Only the ordinal 0/1 branches put a key into this object. Ordinals 2 and 3 send it
        // empty.
        val jsonObj = JSONObject()
        // Cases follow the declaration order of AlarmType.
        when (deleteDialog.ordinal) {
            // Example: ordinal 1, SMS, isNoti false gives the sms_marketing_off text, the channel
            // id, and {"sms": false}. Ordinals 0 and 1 share this branch, so only isNoti changes
            // the text.
            0, 1 -> {
                when (pushType) {
                    EMAIL -> {
                        textId =
                            if (isNoti) {
                                R.string.setting_push_email_marketing_on_braze
                            } else {
                                R.string.setting_push_email_marketing_off_braze
                            }
                        brazeId = R.string.setting_push_marketing_chanel_amplitude
                        jsonObj.put("email", isNoti)
                    }

                    SMS -> {
                        textId =
                            if (isNoti) {
                                R.string.setting_push_sms_marketing_on_braze
                            } else {
                                R.string.setting_push_sms_marketing_off_braze
                            }
                        brazeId = R.string.setting_push_marketing_chanel_amplitude
                        jsonObj.put("sms", isNoti)
                    }

                    APP -> {
                        textId =
                            if (isNoti) {
                                R.string.setting_push_app_marketing_on_braze
                            } else {
                                R.string.setting_push_app_marketing_off_braze
                            }
                        brazeId = R.string.setting_push_marketing_chanel_amplitude
                        jsonObj.put("앱푸시", isNoti)
                    }

                    // ALL differs from the single channels by using the marketing_all tracker id.
                    ALL -> {
                        textId =
                            if (isNoti) {
                                R.string.setting_push_marketing_on_braze
                            } else {
                                R.string.setting_push_marketing_off_braze
                            }
                        brazeId = R.string.setting_push_marketing_all_amplitude
                        jsonObj.put("알림수신여부",isNoti)
                    }

                    else -> {}
                }
            }
            // The night ordinals ignore both pushType and isNoti; the text comes from the ordinal
            // alone.
            2 -> {
                textId = R.string.setting_push_night_marketing_on_braze
                brazeId = R.string.setting_push_night_marketing_on_amplitude
            }
            3 -> {
                textId = R.string.setting_push_night_marketing_off_braze
                brazeId = R.string.setting_push_night_marketing_off_amplitude
            }

            else -> {
            }
        }

        // The two effects are independent, so either can be sent without the other.
        if (textId != null) {
            sendEffect(TrackingEvent.TrackerEvent.BrazeTracker(textId))
        }

        if (brazeId != null) {
            sendEffect(TrackingEvent.TrackerEvent.AmplitudeTracker(brazeId, jsonObj))
        }


    }

    /**
     * Maps the AlarmType ordinal, and for ordinals 0/1 the channel, to one text id, then sends it
     * with the server's completion time. Ordinals 0 to 5 are handled; any other ordinal throws.
     */
    internal fun trackPushSettingEvent(
        deleteDialog: AlarmType,
        pushType: PushChannel,
        timeStamp: Long,
    ) {
        var textId: Int? = null
        // Both consents are read from the session at call time. From deletePush, that is before
        // the response is saved.
        val isNightPushAgreed = getSession().isMarketingPushAgreed()
        val isNightMarketingAgreed =
            getSession().preferences.getBoolean(
                "is_push_night_marketing",
                false,
            )

        // Cases follow the declaration order of AlarmType.
        when (deleteDialog.ordinal) {
            0 -> {
                when (pushType) {
                    EMAIL -> {
                        textId = R.string.setting_push_marketing_email_on
                    }

                    SMS -> {
                        textId = R.string.setting_push_marketing_sms_on
                    }

                    APP -> {
                        textId = R.string.setting_push_marketing_app_on
                    }

                    ALL -> {
                        textId = R.string.setting_push_marketing_on
                    }

                    else -> {}
                }
            }

            1 -> {
                when (pushType) {
                    EMAIL -> {
                        textId = R.string.setting_push_marketing_email_off
                    }

                    SMS -> {
                        textId = R.string.setting_push_marketing_sms_off
                    }

                    APP -> {
                        textId = R.string.setting_push_marketing_app_off
                    }

                    ALL -> {
                        // When clearing ALL, the text also mentions night marketing if that
                        // consent was stored as on.
                        textId =
                            if (isNightMarketingAgreed) {
                                R.string.setting_push_night_off_marketing_off
                            } else {
                                R.string.setting_push_marketing_off
                            }
                    }

                    else -> {}
                }
            }

            2 -> {
                // Example: with isMarketingPushAgreed true, ordinal 2 picks setting_push_night_on;
                // with false, it picks the combined night-and-marketing text.
                textId =
                    if (isNightPushAgreed) {
                        R.string.setting_push_night_on
                    } else {
                        R.string.setting_push_night_on_marketing_on
                    }
            }

            3 -> {
                textId = R.string.setting_push_night_off
            }

            4 -> {
                textId = R.string.setting_push_app_on
            }

            5 -> {
                textId = R.string.setting_push_app_off
            }

            else -> {
                // Reaching an ordinal past 5 aborts with NoWhenBranchMatchedException, which
                // propagates out of the deletePush collector.
                throw NoWhenBranchMatchedException()
            }
        }

        if (textId != null) {
            sendEffect(TimestampItemFactory(textId, timeStamp))
        }
    }

    /**
     * Writes the server's consents to preferences, then mirrors them into the five switches and
     * refreshes user properties. A null pushBean, or any null flag, is stored as false.
     */
    internal fun saveMarketingSettings(pushBean: MyProfileData.DataBean.PushBean?) {
        val isAppMarketing = pushBean?.isMarketing ?: false
        val isPushMarketingSms = pushBean?.isMarketingSms ?: false
        val isPushMarketingEmail = pushBean?.isMarketingEmail ?: false
        val isPushNightMarketing = pushBean?.isNight ?: false
        // The event consent is derived, not read: it is on when app, SMS or email marketing is on.
        // Example: isMarketing false, isMarketingSms true, isMarketingEmail false gives true,
        // stored as 1. All three false gives 2.
        val isAppMarketingEvent = isAppMarketing || isPushMarketingSms || isPushMarketingEmail

        val isPushSettingMarketingOnOff = if (isAppMarketingEvent) 1 else 2
        // commit() writes synchronously. Each of the four keys goes through its own edit, so an
        // interruption can leave only some keys written. Email is saved last, through
        // BooleanPrefs.
        getSession().preferences.edit()
            .putInt(
                "is_push_marketing_event",
                isPushSettingMarketingOnOff,
            ).commit()
        getSession().preferences.edit()
            .putBoolean(
                "is_push_night_marketing",
                isPushNightMarketing,
            ).commit()
        getSession().preferences.edit()
            .putBoolean(
                "is_push_marketing_app_push",
                isAppMarketing,
            ).commit()
        getSession().preferences.edit()
            .putBoolean(
                "is_push_marketing_sms",
                isPushMarketingSms,
            ).commit()
        BooleanPrefs.savePrefBoolean(
            getSession().preferences,
            "is_push_marketing_email",
            isPushMarketingEmail,
        )

        // The switch states are updated only after the preferences, so a later loadPushSettings
        // reads the same values the screen shows.
        updateState(pushSettingKeys.isUseEventAndMarketingNotification, ConstantBoolLambda(isAppMarketingEvent))
        updateState(pushSettingKeys.isUseAppPushNotification, ConstantBoolLambda(isAppMarketing))
        updateState(pushSettingKeys.isUseSmsNotification, ConstantBoolLambda(isPushMarketingSms))
        updateState(pushSettingKeys.isUseEmailNotification, ConstantBoolLambda(isPushMarketingEmail))
        updateState(pushSettingKeys.isUseNightMarketingNotification,  ConstantBoolLambda(isPushNightMarketing))

        // User properties are sent only while the application instance is non-null.
        RootApplication.instance?.let {
            EventTracker().sendUserProperties(it, null)
        }
    }




    var marketingEnabledCache: Boolean? = null

    /**
     * Sets the five switches to the consents stored in the preferences, as saveMarketingSettings
     * writes them (the event consent as 1 on, 2 off).
     */
    fun loadPushSettings() {
        val preferences = getSession().preferences
        // The event switch comes from the session's isMarketingPushAgreed; the other four come
        // straight from their preference keys, defaulting to false when absent.
        updateState(pushSettingKeys.isUseEventAndMarketingNotification, ConstantBoolLambda(getSession().isMarketingPushAgreed()))
        updateState(pushSettingKeys.isUseAppPushNotification, ConstantBoolLambda(preferences.getBoolean("is_push_marketing_app_push", false)))
        updateState(pushSettingKeys.isUseSmsNotification, ConstantBoolLambda(preferences.getBoolean("is_push_marketing_sms", false)))
        updateState(pushSettingKeys.isUseEmailNotification, ConstantBoolLambda(preferences.getBoolean("is_push_marketing_email", false)))
        updateState(pushSettingKeys.isUseNightMarketingNotification, ConstantBoolLambda(preferences.getBoolean("is_push_night_marketing", false)))
    }

    /**
     * The settings effects (tracking events, toasts, push sheets) that the settings screen, the
     * home screen and MainActivity collect.
     */
    val configScope: SharedFlow<Tagged>
        get() = effectFlow

}

/**
 * The settings effects come from Java Function0 suppliers, whose invoke returns Object, and from
 * factories typed () -> Any; each supplies a TrackingEvent, which is sent as the effect.
 */
@Suppress("UNCHECKED_CAST")
internal fun ConfigListViewModel.sendEffect(effect: Function0<Any?>) = sendEffect(effect as () -> Tagged)
