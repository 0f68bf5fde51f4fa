/*
 * Shows a centered popup asking the user to accept the privacy policy and user agreement before
 * continuing. The content text is built as styled spans with two clickable links, each routing to
 * a web screen with its own relative url. A Controller object is handed to the layout's data
 * binding so its buttons can call agree or disagree. Agreeing dismisses the popup and runs the
 * caller's callback. Disagreeing dismisses it and finishes the host activity.
 */
package com.app.bimo.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.app.bimo.R
import com.app.bimo.databinding.DialogAgreeProtocolBinding
import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.library_common.util.ARouteUtil
import com.app.bimo.library_common.util.DoubleUtils
import com.app.bimo.library_common.util.TapPosition
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * @Description: 同意隐私协议弹窗
 */
@SuppressLint("ViewConstructor")
class AgreeProtocolDialog(context: Context, private val onAgree: () -> Unit) : CenterPopupView(context) {

    /**
     * Null until onCreate binds the popup's inflated content view.
     */
    private var binding: DialogAgreeProtocolBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Binds the content view inflated from getImplLayoutId.
        binding = DialogAgreeProtocolBinding.bind(popupImplView)
        binding?.run {
            // Gives the layout's binding expressions access to agree and disagree.
            setController(Controller())
            SpanUtils.with(tvContent)
                .append(context.getString(R.string.welcome_use_novel, "示例书城"))
                .setForegroundColor(context.getCompatColor(R.color.color_333333))
                .append(context.getString(R.string.private_policy))
                .setForegroundColor(context.getCompatColor(R.color.textAccent))
                .setClickSpan(context.getCompatColor(R.color.textAccent), false) {
                    // Both links share the SETTING_WEB tap key, so a quick second tap on either
                    // link is ignored silently.
                    if (DoubleUtils.isFastDoubleClick(TapPosition.SETTING_WEB, isShowTip = false)){
                        return@setClickSpan
                    }
                    // The two links differ only in this url value passed to the web route.
                    ARouteUtil.router("/module_setting/web", Bundle().apply {
                        putString("url","/privacy")
                    })
                }
                .append(context.getString(R.string.and))
                .setForegroundColor(context.getCompatColor(R.color.color_333333))
                .append(context.getString(R.string.user_protocol))
                .setForegroundColor(context.getCompatColor(R.color.textAccent))
                .setClickSpan(context.getCompatColor(R.color.textAccent), false) {
                    if (DoubleUtils.isFastDoubleClick(TapPosition.SETTING_WEB, isShowTip = false)){
                        return@setClickSpan
                    }
                    ARouteUtil.router("/module_setting/web", Bundle().apply {
                        putString("url","/protocol")
                    })
                }
                .append(context.getString(R.string.protocol_content))
                .create()
            // Applies the controller variable now rather than on the next frame.
            executePendingBindings()
        }

    }

    /**
     * Layout that XPopup inflates as this popup's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agree_protocol
    }


    inner class Controller {

        /**
         * Dismisses first, then runs the callback supplied by the creator.
         */
        fun agree() {
            dismiss()
            onAgree()
        }

        /**
         * The cast below requires the dialog to be built with an Activity context; any other
         * context throws ClassCastException.
         */
        fun disagree() {
            dismiss()
            (context as Activity).finish()
        }
    }

}
