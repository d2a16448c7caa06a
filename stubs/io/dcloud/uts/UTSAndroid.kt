// Stand-in for io.dcloud.uts, the API of the plug-in's host runtime.
package io.dcloud.uts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.Settings

annotation class JsonNotNull

open class UTSObject

class UTSArray<T> : ArrayList<T>()

fun <T> utsArrayOf(vararg items: T) = UTSArray<T>().apply { addAll(items) }

fun interface UTSCallback {
	fun invoke(vararg args: Any?)
}

object UTSAndroid {
	var uniActivity: Activity? = null

	fun checkSystemPermissionGranted(activity: Activity, permissions: UTSArray<String>) =
		permissions.all { activity.checkSelfPermission(it) == PERMISSION_GRANTED }

	// No dialog: grant when any is granted, deny when any is not.
	fun requestSystemPermission(activity: Activity, permissions: UTSArray<String>,
			grant: (Boolean, UTSArray<String>) -> Unit, deny: (Boolean, UTSArray<String>) -> Unit) {
		val granted = permissions.filterTo(UTSArray()) { activity.checkSelfPermission(it) == PERMISSION_GRANTED }
		if (granted.isNotEmpty()) grant(granted == permissions, granted)
		if (granted != permissions) deny(false, granted)
	}

	fun gotoSystemPermissionActivity(activity: Activity, permissions: UTSArray<String>) {
		activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
	}
}
