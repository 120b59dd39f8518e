// Stand-in for FirebaseApp (com.google.firebase:firebase-common), which no registry here serves.
// Keeps the named apps (such as the CRM SDK's own "FirebaseOfBlux") and hands out their messaging
// component; nothing is sent anywhere.
package com.google.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseApp private constructor(
    val applicationContext: Context,
    val name: String,
    val options: FirebaseOptions,
) {
    private val messaging by lazy { FirebaseMessaging(this) }

    /** The component of the given type that belongs to this app. */
    fun <T> get(component: Class<T>): T {
        if (component == FirebaseMessaging::class.java) return component.cast(messaging)!!
        throw IllegalArgumentException("No component of type ${component.name} in FirebaseApp $name")
    }

    companion object {
        private val apps = HashMap<String, FirebaseApp>()

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp =
            synchronized(apps) {
                check(name !in apps) { "FirebaseApp name $name already exists!" }
                val app = FirebaseApp(context.applicationContext ?: context, name, options)
                apps[name] = app
                app
            }
    }
}
