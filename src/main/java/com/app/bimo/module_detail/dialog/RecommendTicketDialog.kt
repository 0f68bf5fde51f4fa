/*
 * Bottom popup that shows the user's recommend-ticket count, a vote-mode flag and how soon the
 * tickets are cleared. The layout gets this dialog as a binding variable, so it can reach
 * openTicketRegular and vote; vote only invokes the caller's callback.
 */
package com.app.bimo.module_detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.util.TimeUtils
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.databinding.DialogRecommendTicketBinding
import com.blankj.utilcode.constant.TimeConstants
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class RecommendTicketDialog(
    ctx: Context,
    private val recommendTicket: Int,
    val isVote: Boolean,
    val callback: () -> Unit
) :
    BottomPopupView(ctx) {
    private lateinit var binding: DialogRecommendTicketBinding

    override fun getImplLayoutId() = R.layout.dialog_recommend_ticket

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the inflated layout only after super.onCreate has run, so binding
        // has to come after it.
        binding = DialogRecommendTicketBinding.bind(popupImplView)
        binding.view = this
        binding.ticket = recommendTicket
        binding.isVote = isVote

        val tvRemaining = binding.tvRemaining
        // The millisecond difference from now until latestDay, divided by a day and truncated, so
        // 2.5 days left gives 2 and less than a day gives 0.
        val daysLeft = com.blankj.utilcode.util.TimeUtils.getTimeSpan(
            TimeUtils.latestDay,
            com.blankj.utilcode.util.TimeUtils.getNowString(),
            TimeConstants.DAY
        )
        tvRemaining.text = "（${daysLeft}天后清空）"
        // The countdown is shown only within three days of clearing; at 0 days the number is
        // replaced by a notice that clearing is imminent.
        if (daysLeft <= 3) {
            tvRemaining.isVisible = true
            if (daysLeft == 0L) {
                tvRemaining.text = "（即将清空）"
            }
        } else {
            tvRemaining.isGone = true
        }
    }

    //查看月推荐票规则
    fun openTicketRegular() {
        ARouter.getInstance().build("/module_setting/web")
            .withString("url", "/recommend-ticket-rule").navigation()
    }

    fun vote() {
        callback()
    }

    companion object {
        private const val DEFAULT_MONTH_VOTE_NUM = 10//默认初始可以月票的数量
    }

}
