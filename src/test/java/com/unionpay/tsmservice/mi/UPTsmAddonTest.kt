/*
 * Robolectric tests for both addons. Each registered lambda must be forwarded only on the first
 * startActivity call, and connection events must reach the static listeners only once the main
 * looper runs.
 */
package com.unionpay.tsmservice.mi

import android.os.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UPTsmAddonTest {
	private val got = mutableListOf<Any?>()

	/**
	 * The second call, with 8, must leave no trace, so got holds only the first call's four
	 * arguments.
	 */
	private fun assertForwardedOnce(startActivity: (String, String, Int, Bundle) -> Unit) {
		startActivity("pkg", "cls", 7, Bundle.EMPTY)
		startActivity("pkg", "cls", 8, Bundle.EMPTY)
		assertEquals(listOf(listOf("pkg", "cls", 7, Bundle.EMPTY)), got)
	}

	@Test
	fun activityCallbackForwardsOnce() = assertForwardedOnce(com.unionpay.tsmservice.UPTsmAddon()
		.registerActivityCallback { s, s2, i, b -> got.add(listOf(s, s2, i, b)) }::startActivity)

	@Test
	fun miActivityCallbackForwardsOnce() = assertForwardedOnce(UPTsmAddon()
		.registerActivityCallback { s, s2, i, b -> got.add(listOf(s, s2, i, b)) }::startActivity)

	@Test
	fun connectionChangesReachTheListenersOnTheMainLooper() {
		UPTsmAddon.addConnectionListener(object : UPTsmAddon.UPTsmConnectionListener {
			override fun onTsmConnected() { got.add("connected") }
			override fun onTsmDisconnected() { got.add("disconnected") }
		})
		val addon = UPTsmAddon()
		addon.onServiceConnected(null, null)
		addon.onServiceDisconnected(null)
		// Still empty here, because the two calls above only queued messages 0 and 1.
		assertTrue(got.isEmpty())
		shadowOf(Looper.getMainLooper()).idle()
		// Code 2 matches neither event, so the callback is expected to return false and add
		// nothing to got.
		assertFalse(HandlerCallback(addon).handleMessage(Message.obtain(null, 2)))
		assertEquals(listOf("connected", "disconnected"), got)
	}
}
