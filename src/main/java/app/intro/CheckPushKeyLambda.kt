/*
 * Collects the push-key device list and makes sure this install's FCM token is registered on the
 * server. When the token exists and is not yet saved locally, a matching device entry means it is
 * already registered, so it is saved; otherwise registration is launched in the process-wide
 * scope. Errors are ignored.
 */
package app.intro

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api2.RequestFactory
import app.data.CashReceiptData
import app.model.Result
import brandi.response.GcmIdListData
import com.google.firebase.iid.FirebaseInstanceId
import di.get
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger

suspend fun IntroViewModel.CheckPushKeyLambda() {
        
        requestFactory.pushKeyFlow().filteredFlow().collectLatest { result ->
            // 활성화된 디바이스와 비교
            
            when (result) {
                is Result.Success<*> -> {
                    // A Success whose payload is not GcmIdListData throws ClassCastException here.
                    val data = result.data as GcmIdListData
                    
                    val token = FirebaseInstanceId
                            .getInstance()
                            .token
                            .also { Logger.debug("FCM getToken : $it") }
                    
                    val cashData: CashReceiptData = get(CashReceiptData::class.java).value
                    val factory: RequestFactory = get(RequestFactory::class.java).value
                    
                    // 토큰이 없거나 이미 저장된 경우에는 등록하지 않는다
                    val exists = when {
                        // Example: token "abc" and an entry with deviceType "fcm" and deviceCode
                        // "ABC" match, so the token is saved and exists is true; a null device
                        // list gives false; a null or already saved token gives true.
                        token != null && !cashData.hasFcmToken() -> {
                            data.data?.any {
                                it.deviceType.startsWith("F", ignoreCase = true) &&
                                it.deviceCode.equals(token, ignoreCase = true)
                            }?.also {
                                if (it) {
                                    cashData.saveFcmToken(token)
                                }
                            } ?: false
                        }
                        else -> true
                    }
                    
                    // 토큰이 사용중이지 않으므로 토큰등록
                    if (!exists && token != null) {
                        // Runs in the process lifecycle scope, so registration is not tied to the
                        // view model's scope.
                        ProcessLifecycleOwner.get().lifecycleScope.launch {
                            registerPushKey(token)
                        }
                    }
                }
                
                is Result.Error -> {
                }
            }
            
        }
    }
