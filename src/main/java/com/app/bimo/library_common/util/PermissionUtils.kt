package com.app.bimo.library_common.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefBoolean
import com.blankj.utilcode.util.PermissionUtils as Permissions

object PermissionUtils {
    val PERMISSION_POSITION_GROUP =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Explains [perms] with [statement], then asks for them; [onGranted] runs once all are
     * granted. Asking for the position group is remembered, so the Mine tab asks only once.
     */
    fun requestPermissions(context: Context, perms: Array<String>, statement: String, onGranted: () -> Unit) {
        if (Permissions.isGranted(*perms)) return onGranted()
        if (perms === PERMISSION_POSITION_GROUP) context.putPrefBoolean(PreferKey.IS_APPLIED_POSITION_PERMISSION, true)
        AlertDialog.Builder(context).setMessage(statement).setPositiveButton(android.R.string.ok) { _, _ ->
            Permissions.permission(*perms).callback { isAllGranted, _, _, _ -> if (isAllGranted) onGranted() }.request()
        }.show()
    }

    /** Calls [tel]; without the phone permission first opens the app's settings, which return with 256. */
    fun checkCallPhone(activity: Activity, tel: String?) {
        if (Permissions.isGranted(Manifest.permission.CALL_PHONE)) return callPhoneWithPermission(activity, tel)
        activity.startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
            256
        )
    }

    /** Calls [tel] when the phone permission is granted, otherwise opens the dialer with it. */
    fun callPhoneWithPermission(activity: Activity, tel: String?) {
        val action = if (Permissions.isGranted(Manifest.permission.CALL_PHONE)) Intent.ACTION_CALL else Intent.ACTION_DIAL
        activity.startActivity(Intent(action, Uri.parse("tel:$tel")))
    }
}
