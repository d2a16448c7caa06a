/*
 * Calls the plug-in's ByJs functions against the io.dcloud.uts stub, using a real Robolectric
 * activity in which only CAMERA is granted. The tests check the permission lookup, the reports
 * from permission requests and the settings intent.
 */
package uts.sdk.modules.lerugePermission

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.provider.Settings
import io.dcloud.uts.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

// Also the README's start: plays the host, prints what it gets.
@RunWith(RobolectricTestRunner::class)
class IndexTest {
	private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

	init {
		UTSAndroid.uniActivity = activity
		// Only CAMERA is granted and RECORD_AUDIO stays denied, which gives the expected true,
		// false split.
		shadowOf(activity.application).grantPermissions(CAMERA)
	}

	@Test
	fun checkSelfPermissionTellsGrantedFromNot() {
		val answers = listOf(CAMERA, RECORD_AUDIO).map(::checkSelfPermissionByJs)
		println("checkSelfPermission: $answers")
		assertEquals(listOf(true, false), answers)
	}

	@Test
	fun requestPermissionsReportsOnceWithTheGrantedOnes() {
		val got = mutableListOf<Pair<Boolean, List<String>>>()
		val callback = UTSCallback { (it[0] as ResJson).run { got.add(status to grantedList) } }
		requestPermissionsByJs(utsArrayOf(CAMERA), callback)
		// Here the stub calls grant(false, [CAMERA]) and then deny(false, [CAMERA]), yet only one
		// entry is expected, so the plug-in must report once per request.
		requestPermissionsByJs(utsArrayOf(CAMERA, RECORD_AUDIO), callback)
		println("requestPermissions: $got")
		assertEquals(listOf(true to listOf(CAMERA), false to listOf(CAMERA)), got)
	}

	@Test
	fun gotoSystemSettingOpensThisAppsSettings() {
		// A null callback is passed, and the stub's settings call opens the details page for this
		// package.
		gotoSystemSettingByJs(null)
		val opened = shadowOf(activity).nextStartedActivity.run { "$action $dataString" }
		println("gotoSystemSetting: $opened")
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + activity.packageName, opened)
	}
}
