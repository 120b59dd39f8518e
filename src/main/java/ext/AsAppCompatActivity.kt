package ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** This activity as the AppCompatActivity the app's screens are; any other activity throws. */
fun Activity.asAppCompatActivity(): AppCompatActivity = this as AppCompatActivity
