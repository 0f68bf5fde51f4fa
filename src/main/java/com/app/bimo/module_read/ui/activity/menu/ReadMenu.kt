/*
 * Drives the reader's menu for one ReadActivity. show toggles a FooterDialogFragment that is
 * handed this menu, and each dialog method goes through runMenuOut, which closes the footer, shows
 * its dialog and restyles the page. The dialogs act through ReadHelper, the window's brightness,
 * ReadConfig and prefs.
 */
package com.app.bimo.module_read.ui.activity.menu

import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.constant.ReadConfig
import com.app.bimo.library_common.ext.prefs
import com.app.bimo.library_common.ext.putPrefBoolean
import com.app.bimo.module_read.helper.ReadHelper
import com.app.bimo.module_read.ui.activity.ReadActivity

/** The reader's menu: the footer, and the chapter list, brightness and style dialogs it opens. */
class ReadMenu(private val activity: ReadActivity) {
    /**
     * Last footer shown; a new one is made on every open.
     */
    private var footer: FooterDialogFragment? = null

    /** Opens the footer, or closes it when open. */
    fun show() {
        // An added footer is dismissed instead of a second one being shown.
        footer?.takeIf { it.isAdded }?.let { return it.dismiss() }
        footer = FooterDialogFragment().also {
            it.readMenu = this
            it.show(activity.supportFragmentManager, "footer")
        }
    }

    /** Closes the footer, runs [block] and restyles the page. */
    fun runMenuOut(block: () -> Unit) {
        footer?.takeIf { it.isAdded }?.dismiss()
        // block only builds and shows a dialog, so upStyle runs right after, before any pick; the
        // style pick calls upStyle itself.
        block()
        activity.upStyle()
    }

    /**
     * Items follow ReadHelper.chapters order, so the tapped index goes straight to changeChapter;
     * an empty list gives an empty dialog.
     */
    fun showChapter() = runMenuOut {
        AlertDialog.Builder(activity).setTitle("目录")
            .setItems(ReadHelper.chapters.map { it.chapterTitle }.toTypedArray()) { _, i -> ReadHelper.changeChapter(i) }
            .show()
    }

    fun showBrightnessDialog() = runMenuOut {
        val window = activity.window
        val seekBar = SeekBar(activity)
        seekBar.max = 100
        // A negative screenBrightness means the system value, shown as 50; a brightness of 0.8
        // shows as 80.
        seekBar.progress = (window.attributes.screenBrightness.takeIf { it >= 0 } ?: 0.5f).times(100).toInt()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0 still sets 0.01, so the screen never goes fully dark; the attributes
                // are reassigned so the window applies them.
                window.attributes = window.attributes.apply { screenBrightness = maxOf(progress, 1) / 100f }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        AlertDialog.Builder(activity).setTitle("亮度").setView(seekBar).show()
    }

    /** Picks a style by id; a picked style also ends night mode. */
    fun showStyleDialog() = runMenuOut {
        val styles = ReadConfig.defaultData.styles
        val names = arrayOf("米黄", "护眼绿", "浅蓝", "深灰")
        // With no style matching styleIndex, such as night's -1, the index is -1 and no item is
        // checked; names and styles pair by position.
        AlertDialog.Builder(activity).setTitle("阅读样式")
            .setSingleChoiceItems(names, styles.indexOfFirst { it.id == ReadConfig.styleIndex }) { dialog, i ->
                ReadConfig.styleIndex = styles[i].id
                activity.prefs.edit().putInt(PreferKey.StyleIndex, styles[i].id).apply()
                // Clearing NightMode lets ReadActivity.initView use the saved StyleIndex on the
                // next open.
                activity.putPrefBoolean(PreferKey.NightMode, false)
                AdManager.setNightMode()
                activity.upStyle()
                dialog.dismiss()
            }.show()
    }
}
