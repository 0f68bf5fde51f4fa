/*
 * Bottom popup that shares a novel's detail link to a social platform or copies it to the
 * clipboard. onCreate binds the popup layout and sets this dialog as the binding's view, so the
 * layout can refer to it. Each action calls close first, which dismisses the dialog and runs
 * onClose before any work is done. For this reason onClose fires even when a share is then dropped
 * because the target app is missing. share checks that the app is installed, then sends a web card
 * with the title, thumbnail and description through ShareAction.
 */
package com.app.bimo.library_common.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.app.bimo.library_common.R
import com.app.bimo.library_common.base.BaseApplication
import com.app.bimo.library_common.databinding.DialogShareBinding
import com.app.bimo.library_common.ext.toastOnUi
import com.app.bimo.library_common.util.AppUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

@SuppressLint("ViewConstructor")
class ShareDialog(
    val ctx: Context,
    val contentType: ShareContent,
    val title: String,
    val desc: String,
    val img: String,
    val author: String,
    val novelId: String,
    val novelName: String,
    val chapterId: String? = null,
    val domain: String? = null,
    val onClose: (() -> Unit)? = null
) : BottomPopupView(ctx) {
    /**
     * Null until onCreate runs.
     */
    private var binding: DialogShareBinding? = null
    override fun onCreate() {
        super.onCreate()
        binding = DialogShareBinding.bind(popupImplView).also {
            it.view = this
        }
    }

    fun close() {
        this.dialog.dismiss()
        // Runs after the dismiss, so callers are notified on every action path, not just cancel.
        onClose?.invoke()
    }

    fun copyUrl() {
        close()
        // The link is domain + "/novel-detail/" + novelId; for example, domain "d" and novelId
        // "42" give "d/novel-detail/42".
        ClipboardUtils.copyText("${domain}/novel-detail/${novelId}")
        ToastUtils.showShort("复制成功，快去发给朋友吧!")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    fun share(type: SHARE_MEDIA) {
        close()
        // Both WeChat friends and WeChat Moments need the WeChat package; without it the user gets
        // a toast and nothing is shared.
        if (type == SHARE_MEDIA.WEIXIN || type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!AppUtils.isAppInstalled(AppUtil.PackageName.WECHAT.value)) {
                BaseApplication.instance.toastOnUi(ctx.getString(R.string.tip_install_wechat))
                return
            }
        } else if (type == SHARE_MEDIA.QQ || type == SHARE_MEDIA.QZONE) {
            // QQ and Qzone go ahead if any one of the three QQ package variants is installed; the
            // toast shows only when all three are absent.
            if (!AppUtils.isAppInstalled(AppUtil.QQPackageName.QQ.value)
                && !AppUtils.isAppInstalled(AppUtil.QQPackageName.QQ_SPEED.value)
                && !AppUtils.isAppInstalled(AppUtil.QQPackageName.QQ_PAD.value)
            ) {
                BaseApplication.instance.toastOnUi(ctx.getString(R.string.tip_install_qq))
                return
            }
        }
        // The DETAIL and READER branches currently send the same link and fields.
        when (contentType) {
            ShareContent.DETAIL -> {
                val web = UMWeb("${domain}/novel-detail/${novelId}").also {
                    it.title = title
                    it.setThumb(UMImage(ctx, img))
                    it.description = desc
                }
                // ctx must be an AppCompatActivity, or this cast throws ClassCastException.
                ShareAction(ctx as AppCompatActivity)
                    .withMedia(web)
                    .setPlatform(type)
                    .share()
            }

            ShareContent.READER -> {
                val web = UMWeb("${domain}/novel-detail/${novelId}").also {
                    it.title = title
                    it.setThumb(UMImage(ctx, img))
                    it.description = desc
                }
                ShareAction(ctx as AppCompatActivity)
                    .withMedia(web)
                    .setPlatform(type)
                    .share()
            }
        }
    }
}
