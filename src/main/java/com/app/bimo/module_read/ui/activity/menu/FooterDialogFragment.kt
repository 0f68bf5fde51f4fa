/*
 * A bottom-anchored reading-menu footer that passes taps to a ReadMenu host and to ReadHelper, for
 * chapter moves, the day/night switch, and the brightness and style panels. onStart makes the
 * window a full-width, undimmed bottom sheet and turns Back into a FINISH_READ post on
 * LiveEventBus. initView fills the chapter title, the prev/next colours and the seek bar from
 * ReadHelper, and initEvent wires the controls. Night mode is stored in preferences, and
 * initDayNight reads it again to redraw the toggle, so it runs after each change.
 */
package com.app.bimo.module_read.ui.activity.menu

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import com.app.bimo.library_common.ad.core.AdManager
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.base.BaseDialogFragment
import com.app.bimo.library_common.constant.EventBus
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.constant.ReadConfig
import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.library_common.ext.getCompatDrawable
import com.app.bimo.library_common.ext.getPrefBoolean
import com.app.bimo.library_common.ext.getPrefInt
import com.app.bimo.library_common.ext.putPrefBoolean
import com.app.bimo.module_read.R
import com.app.bimo.module_read.databinding.DialogFooterBinding
import com.app.bimo.module_read.helper.ReadHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class FooterDialogFragment : BaseDialogFragment<DialogFooterBinding>() {
    
    /**
     * Host menu reached by safe calls; while it is null, the chapter, night, brightness, style and
     * prev/next taps do nothing.
     */
    var readMenu: ReadMenu? = null
    
    override val layoutID: Int = R.layout.dialog_footer
    
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            // A zero dim amount leaves the page behind the dialog unshaded.
            params.dimAmount = 0.0f
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.ReadMenuDialog
            window.attributes = params
            
            // A no-argument ColorDrawable is transparent, so it replaces the default window
            // background.
            window.setBackgroundDrawable(ColorDrawable())
        }
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                // Back is consumed by returning true and posts FINISH_READ instead of only closing
                // the dialog.
                KeyEvent.KEYCODE_BACK -> {
                    LiveEventBus.get<Boolean>(EventBus.FINISH_READ).post(true)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
    
    override fun initData() {
    
    }
    
    override fun initEvent() {
        ui.tvChapter.setOnClickListener {
            readMenu?.showChapter()
        }
        ui.tvDayNight.setOnClickListener {
            readMenu?.runMenuOut {
                // The recreate flag is stored before the mode flips, in both branches.
                putPrefBoolean(BaseApplication.instance, PreferKey.IS_RECREATE_ACTIVITY, true)
                if (getPrefBoolean(BaseApplication.instance, PreferKey.NightMode, false)) {
                    putPrefBoolean(BaseApplication.instance, PreferKey.NightMode, false)
                    var styleIndex = getPrefInt(BaseApplication.instance, PreferKey.StyleIndex, 0)
                    // On leaving night mode, a saved style equal to the last style's id becomes
                    // the first style's id. For example, with ids 0..4, a saved 4 becomes 0 and a
                    // saved 2 stays 2.
                    styleIndex = if (styleIndex == ReadConfig.defaultData.styles.last().id) {
                        ReadConfig.defaultData.styles.first().id
                    } else {
                        styleIndex
                    }
                    ReadConfig.styleIndex = styleIndex
                } else {
                    putPrefBoolean(BaseApplication.instance, PreferKey.NightMode, true)
                    // Night mode uses -1 rather than an id from the style list.
                    ReadConfig.styleIndex = -1
                }
                initDayNight()
                AdManager.setNightMode()
            }
        }
        ui.tvBrightness.setOnClickListener {
            readMenu?.showBrightnessDialog()
        }
        ui.tvSetting.setOnClickListener {
            readMenu?.showStyleDialog()
        }
        ui.tvChapterNext.setOnClickListener {
            readMenu?.runMenuOut {
                ReadHelper.moveToNextChapter(true, true)
            }
        }
        ui.tvChapterPrev.setOnClickListener {
            readMenu?.runMenuOut {
                ReadHelper.moveToPrevChapter(true, false, true)
            }
        }
        
        ui.sbChapter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The chapter changes only on release, so dragging loads nothing. Progress is a
            // chapter index from 0 to chapterSize-1.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ReadHelper.changeChapter(seekBar.progress)
            }
        })
    }
    
    override fun initImmersionBar() {
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog to the windows behind it.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);// 处理dialog 弹出框弹出时 点击读写会调出菜单问题
    }
    
    /**
     * Returns early when the fragment is not attached.
     */
    override fun initView() {
        // ui is only used while the fragment is attached.
        if (!isAdded) return
        initDayNight()
        
        val curChapter = ReadHelper.curChapter
        curChapter?.let {
            // The latest chapter gets text666 on next and other chapters get textCCC; the prev
            // button follows the same rule for the first chapter.
            if (it.chapter.isLatestChapter) {
                ui.tvChapterNext.setTextColor(getCompatColor(BaseApplication.instance,R.color.text666))
            } else {
                ui.tvChapterNext.setTextColor(getCompatColor(BaseApplication.instance,R.color.textCCC))
            }
            if (it.chapter.isFirstChapter) {
                ui.tvChapterPrev.setTextColor(getCompatColor(BaseApplication.instance,R.color.text666))
            } else {
                ui.tvChapterPrev.setTextColor(getCompatColor(BaseApplication.instance,R.color.textCCC))
            }
            ui.tvChapterName.text = it.chapter.chapterTitle
            // With 30 chapters, max is 29, so each index maps to one position.
            ui.sbChapter.max = ReadHelper.chapterSize - 1
            // Progress is set in a coroutine launched after max is assigned here.
            launch {
                ui.sbChapter.progress = it.chapter.index
            }
        }
        
        // Fallback when there is no current chapter. getOrNull leaves the title null if
        // chapterIndex is outside chapters.
        if (curChapter == null) {
            ui.sbChapter.max = ReadHelper.chapterSize - 1
            ui.sbChapter.progress = ReadHelper.chapterIndex
            ui.tvChapterName.text = ReadHelper.chapters.getOrNull(ReadHelper.chapterIndex)?.chapterTitle
        }
        
        // Seeking is blocked while preloadChapter is true.
        ui.sbChapter.isEnabled = !ReadHelper.preloadChapter
    }

    private var callback: (() -> Unit)? = null

    fun initDayNight() {
        // The same guard as initView, since the night toggle's block also calls this.
        if (!isAdded) return
        val isNight = getPrefBoolean(BaseApplication.instance, PreferKey.NightMode, false)
        ui.tvDayNight.setCompoundDrawablesWithIntrinsicBounds(
            null, getCompatDrawable(BaseApplication.instance,if (isNight) R.drawable.ic_mode_day else R.drawable.ic_mode_night), null, null
        )
        // The label and icon show the mode a tap switches to, not the current one.
        ui.tvDayNight.text = if (isNight) "日间" else "夜间"
    }
}
