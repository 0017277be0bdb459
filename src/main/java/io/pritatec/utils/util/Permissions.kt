/*
 * Wraps Assent's extension functions to check and request groups of runtime permissions, giving
 * the outcome to an Action1 as a single Boolean. requestPermissions calls back at once with true
 * when everything is already granted; otherwise it asks and reports later. The predefined lists
 * cover common groups and are exposed to Java as static fields, alongside two static request
 * shortcuts.
 */
package io.pritatec.utils.util

import android.app.Activity
import com.afollestad.assent.Permission
import com.afollestad.assent.askForPermissions
import com.afollestad.assent.isAllGranted
import io.pritatec.utils.action.Action1

class Permissions {
    companion object {
        fun hasPermissions(activity: Activity, permissions: List<Permission>): Boolean {
            // The list is spread into Assent's vararg parameter; the result is true only when
            // every listed permission is granted.
            return activity.isAllGranted(*permissions.toTypedArray())
        }

        fun requestPermissions(activity: Activity, permissions: List<Permission>, resultCallback: Action1<Boolean>) {
            if (hasPermissions(activity, permissions)) {
                resultCallback.call(true)
                return
            }
            // Assent invokes this lambda with the request result. A partial grant reports false,
            // because every permission in the list must be granted.
            activity.askForPermissions(*permissions.toTypedArray()) {
                resultCallback.call(it.isAllGranted())
            }
        }

        @JvmStatic
        fun requestStoragePermissions(activity: Activity, resultCallback: Action1<Boolean>) {
            requestPermissions(activity, storagePermissions, resultCallback)
        }

        @JvmStatic
        fun requestStorageAndCamera(activity: Activity, resultCallback: Action1<Boolean>) {
            requestPermissions(activity, storageAndCameraPermissions, resultCallback)
        }

        @JvmField
        val storagePermissions = listOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE
        )

        @JvmField
        val storageAndCameraPermissions = listOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.CAMERA
        )

        @JvmField
        val locationPermissions = listOf(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
        )

        @JvmField
        val contactsPermissions = listOf(
                Permission.READ_CONTACTS,
                Permission.WRITE_CONTACTS
        )

        @JvmField
        val callLogPermissions = listOf(
                Permission.READ_CALL_LOG,
                Permission.WRITE_CALL_LOG
        )

        @JvmField
        val callPhonePermissions = listOf(
                Permission.CALL_PHONE
        )
    }
}
