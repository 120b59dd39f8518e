package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

class CreateBodyFirstCoroutine(private val screen: MyPageScreen) {

    suspend fun run() {

        /** 시스템에 의해 앱 업데이트 필요 메시지 확인용 코드 */
        val appUpdateInfo = screen.activityViewModel.navigationRequest.value
        // The value is read once; a request set later is not forwarded by this call.
        if (appUpdateInfo != null) {
            screen.viewModel.sendEvent(MyPageEvent.AppUpdateEvent.SetAppUpdateAvailable(appUpdateInfo))
        }
    }
}
