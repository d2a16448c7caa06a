/*
 * Wraps UTSAndroid's system permission calls against the current uni activity: checking one
 * permission, requesting a set and reporting the result as a ResJson, and opening the system
 * permission settings screen. The ByJs functions forward to the plain ones, and
 * requestPermissionsByJs turns the Kotlin lambda into a UTSCallback. Every call dereferences
 * uniActivity with !!, so it throws when no activity is attached.
 */
package uts.sdk.modules.lerugePermission

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.utsArrayOf

fun checkSelfPermission(permission: String): Boolean {
	return UTSAndroid.checkSystemPermissionGranted(UTSAndroid.uniActivity!!, utsArrayOf(permission));
}

fun requestPermissions(permissionArr: UTSArray<String>, success: (ResJson) -> Unit) {
	// The grant callback only reports when everything was granted; the denial callback always reports status false.
	UTSAndroid.requestSystemPermission(UTSAndroid.uniActivity!!, permissionArr, { isAllGranted: Boolean, grantedList: UTSArray<String> ->
		if (isAllGranted) {
			success(ResJson(isAllGranted, grantedList));
		}
	}, { isAuthDenialOfBlock: Boolean, grantedList: UTSArray<String> ->
		success(ResJson(false, grantedList));
	});
}

fun gotoSystemSetting(reassignedPermissionArr: UTSArray<String>?) {
	// A null argument falls back to a one-element list holding only the storage-write permission.
	val permissionArr: UTSArray<String> = reassignedPermissionArr ?: utsArrayOf("android.permission.WRITE_EXTERNAL_STORAGE");
	UTSAndroid.gotoSystemPermissionActivity(UTSAndroid.uniActivity!!, permissionArr);
}

fun checkSelfPermissionByJs(permission: String): Boolean {
	return checkSelfPermission(permission);
}

fun requestPermissionsByJs(permissionArr: UTSArray<String>, success: UTSCallback) {
	// Passes the ResJson object itself, not a copy of its fields, to the JS callback.
	return requestPermissions(permissionArr, { res ->
		success.invoke(res);
	});
}

fun gotoSystemSettingByJs(permissionArr: UTSArray<String>?) {
	gotoSystemSetting(permissionArr);
}
