// Stand-in for the Naver login SDK's EncryptedPreferences (com.navercorp.nid:oauth), which no
// registry here serves: the SDK's store of its tokens and login state, by key ("ACCESS_TOKEN",
// "REFRESH_TOKEN", ...). The stand-in keeps the values for the process only.
package com.navercorp.nid.oauth

import java.util.concurrent.ConcurrentHashMap

object EncryptedPreferences {
    private val values = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun setValue(key: String, value: String) {
        values[key] = value
    }

    @JvmStatic
    fun getString(key: String): String? = values[key]
}
