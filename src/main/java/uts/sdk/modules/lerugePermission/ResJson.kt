/*
 * Holds a permission request's outcome as a UTSObject whose status flag and granted list are both
 * marked not-null for JSON.
 */
package uts.sdk.modules.lerugePermission

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ResJson(
	status: Boolean = false,
	grantedList: UTSArray<String>
) : UTSObject() {
	@JsonNotNull
	open var status: Boolean = status

	@JsonNotNull
	open var grantedList: UTSArray<String> = grantedList
}
