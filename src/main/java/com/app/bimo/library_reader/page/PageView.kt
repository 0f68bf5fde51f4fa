/*
 * Hosts one TextPage as a frame. ContentView draws the text, a header and footer show the title,
 * progress and a fixed label, and an overlay container holds extra views that the hosting activity
 * supplies through Callback. setContent rebuilds the overlay and header texts only when the new
 * page is unequal to the current one, but it always passes the page to ContentView. upLayout
 * switches the header and footer between scroll mode and paged mode, and upStyle applies the tip
 * color and the font. Touches are intercepted by default, so child views receive none until
 * interceptTouch is cleared.
 */
package com.app.bimo.library_reader.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.app.bimo.library_common.constant.ReadConfig
import com.app.bimo.library_common.ext.activity
import com.app.bimo.library_common.ext.gone
import com.app.bimo.library_common.ext.invisible
import com.app.bimo.library_common.ext.visible
import com.app.bimo.library_reader.databinding.ViewPageBinding
import com.app.bimo.library_reader.entities.PageType
import com.app.bimo.library_reader.entities.PageType.*
import com.app.bimo.library_reader.entities.TextPage
import com.app.bimo.library_reader.helper.ChapterHelper
import kotlin.math.max

/**
 * 每页显示内容
 */
class PageView
@SuppressLint("ClickableViewAccessibility")
constructor(context: Context) : FrameLayout(context) {

    // The hosting activity implements this. getPageView returns a binding for the page type, or
    // null when there is nothing to show.
    interface Callback {
        fun getPageView(pageType: PageType, textPage: TextPage): ViewDataBinding?
        fun showEnd()
    }

    private val pageUI: ViewPageBinding =
        ViewPageBinding.inflate(LayoutInflater.from(context), this, true)

    // The cast runs at construction, so the constructor fails in an activity that does not
    // implement Callback.
    private val callback: Callback = activity as Callback

    // While this is true, onInterceptTouchEvent claims every gesture, and the overlay and content
    // views get no touches.
    var interceptTouch: Boolean = true

    // Reports the taller of the content height and the measured height. For example, 2400px of
    // content in a 1920px view reports 2400.
    val pageHeight: Int
        get() {
            return max(textPage.height.toInt(), height)
        }

    // 当前页数据
    private var _textPage: TextPage = TextPage()
    val textPage: TextPage
        get() {
            return _textPage
        }

    fun setContent(textPage: TextPage) {
        // Depends on TextPage equality. An equal page keeps the current overlay and header texts
        // untouched.
        if (_textPage != textPage) {
            // 当前页数据跟传入不一致时候，只有不相等的时候才更新UI
            updateUI(textPage)
        }
        _textPage = textPage
        // This runs even for an equal page, so ContentView always holds the latest instance and
        // redraws.
        pageUI.contentView.setContent(textPage)
    }

    fun setContentDescription(content: String) {
        pageUI.contentView.contentDescription = content
    }

    private fun upFont() {
        pageUI.tvTitle.setTypeface(ReadConfig.font)
        pageUI.tvProgress.setTypeface(ReadConfig.font)
        pageUI.tvAppName.setTypeface(ReadConfig.font)
    }


    /**
     * 更新view
     */
    private fun updateUI(textPage: TextPage) {
        // Shared by every overlay type except BOTTOM_RECOMMEND. The binding may still be attached
        // to another page, so it is detached first, because a view can have only one parent.
        val appendView = { viewType: PageType ->
            callback.getPageView(viewType, textPage)?.let { binding ->
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)

                // An inner ad sits at the page's adY. A cover keeps whatever y it already has, and
                // all other types reset to the top.
                if (viewType == INNER_AD) {
                    binding.root.y = textPage.adY
                } else if (viewType != COVER) {
                    binding.root.y = 0f
                }
                pageUI.flOther.addView(binding.root)
                // This is set after addView, which supplies default layout params when the view
                // has none. The inner ad gets the banner height, and every other type fills the
                // page.
                binding.root.layoutParams.height =
                    if (viewType == INNER_AD) ChapterHelper.bannerAdHeight else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        pageUI.tvProgress.text = textPage.progress
        pageUI.tvTitle.text = textPage.title
        pageUI.tvAppName.text = "青松阅读"
        // Clearing first keeps at most one overlay view per page.
        pageUI.flOther.removeAllViews()
        when (textPage.type) {
            COVER -> {
                pageUI.flOther.visible()
                appendView(COVER)
                // The cover page blanks the progress, title and label.
                pageUI.tvProgress.text = ""
                pageUI.tvTitle.text = ""
                pageUI.tvAppName.text = ""
            }

            INNER_AD -> {
                pageUI.flOther.visible()
                appendView(INNER_AD)
            }

            PAGE_AD -> {
                pageUI.flOther.visible()
                appendView(PAGE_AD)
            }

            LOGIN -> {
                pageUI.flOther.visible()
                appendView(LOGIN)
            }

            BUY -> {
                pageUI.flOther.visible()
                appendView(BUY)
            }

            BOTTOM_RECOMMEND -> {
                pageUI.flOther.visible()
                // Unlike appendView, this keeps the view's own size and copies its params only to
                // anchor it to the bottom.
                callback.getPageView(BOTTOM_RECOMMEND, textPage)?.let { binding ->
                    (binding.root.parent as? ViewGroup)?.removeView(binding.root)
                    pageUI.flOther.addView(binding.root)
                    binding.root.layoutParams = FrameLayout.LayoutParams(binding.root.layoutParams).apply {
                        gravity = Gravity.BOTTOM
                    }
                }
            }

            else -> {
                // Invisible rather than gone, so the container keeps its place in the layout.
                pageUI.flOther.invisible()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return interceptTouch
    }

    fun upTime() {
    }

    fun upBattery(battery: Int) {

    }


    fun background(background: Drawable?) {
        pageUI.llRoot.background = background
    }

    /**
     * 更新布局
     */
    fun upLayout(isScroll: Boolean) {
        // Scroll mode hides the header and footer completely. Paged mode reapplies the configured
        // paddings before showing them.
        if (isScroll) {
            pageUI.clFooter.gone()
            pageUI.llHeader.gone()
        } else {
            with(pageUI.clFooter) {
                setPadding(
                    ReadConfig.footerPaddingLeft,
                    ReadConfig.footerPaddingTop,
                    ReadConfig.footerPaddingRight,
                    ReadConfig.footerPaddingBottom
                )
            }
            with(pageUI.llHeader) {
                setPadding(
                    ReadConfig.headerPaddingLeft,
                    ReadConfig.headerPaddingTop,
                    ReadConfig.headerPaddingRight,
                    ReadConfig.headerPaddingBottom
                )
            }


            pageUI.clFooter.visible()
            pageUI.llHeader.visible()
        }
    }

    /**
     * 更新颜色
     */
    fun upStyle() {
        // 章节名
        val textColor = ReadConfig.tipColor
        pageUI.tvTitle.setTextColor(textColor)

        // app标识
        pageUI.tvAppName.setTextColor(textColor)

        // 进度
        pageUI.tvProgress.setTextColor(textColor)

        upFont()
    }

    // At construction the label is set and the tip color and font are applied, before any content
    // arrives.
    init {
        pageUI.tvAppName.text = "青松阅读"
        upStyle()
    }
}
