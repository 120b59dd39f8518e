/*
 * Handles a result Bundle according to callbackId: id 0 discards it, and any other id may send a
 * profile-edit navigation event.
 */
package app.delivery

import android.os.Bundle
import app.navigation.NavigationEvent3

class BundleResultCallback(private val callbackId: Int) : (Bundle) -> Unit {
   override operator fun invoke(bundle: Bundle) {
      when (callbackId) {
         // This variant ignores the result bundle.
         0 -> {
         }
         else -> {
            // A missing isResult key reads as false, so nothing is sent.
            val isResult = bundle.getBoolean("isResult", false)
            if (isResult) {
               NavigationEvent3.GoToProfileEditEvent().send()
            }
         }
      }
   }
}
