/*
 * Shows the app-update prompt: a dialog titled with the new version and showing its notes. Its
 * confirm button passes version.url to an app that can view it, and its cancel button just closes
 * the dialog.
 */
package com.app.bimo.library_common.helper

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.app.bimo.library_common.R
import com.app.bimo.library_common.model.bean.VersionBean

object AppDownLoadHelper {
    /** The update opens the download page in a browser. */
    fun showUpdateDialog(activity: FragmentActivity, version: VersionBean) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.update_title, version.version))
            .setMessage(version.content)
            .setPositiveButton(R.string.update_now) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.url)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
