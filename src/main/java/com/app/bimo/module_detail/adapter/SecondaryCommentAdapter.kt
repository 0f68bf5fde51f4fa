/*
 * Renders each reply as one line of styled text, the nickname plus a full-width colon and then the
 * reply text, into item_secondary_comment rows via convert.
 */
package com.app.bimo.module_detail.adapter

import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.library_common.model.bean.ReplyBean
import com.app.bimo.module_detail.R
import com.app.bimo.module_detail.databinding.ItemSecondaryCommentBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SecondaryCommentAdapter(data: List<ReplyBean>) :
    BaseQuickAdapter<ReplyBean, BaseDataBindingHolder<ItemSecondaryCommentBinding>>(
        R.layout.item_secondary_comment,
        data as MutableList<ReplyBean>
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSecondaryCommentBinding>,
        item: ReplyBean
    ) {
        holder.dataBinding?.apply {
            if ("bimo".startsWith("doushu")) {
                SpanUtils.with(text).append("${item.nickname}：")
                    .setForegroundColor(
                        ColorUtils.getColor(R.color.color_reply_other_content)
                    ).append(item.content)
                    .setForegroundColor(context.getCompatColor(R.color.textTitle)).create()
            } else {
                // Each setForegroundColor colours only the segment appended just before it, so the
                // name and colon get color_32629E and the content gets textTitle; create() sets
                // the result on the text view.
                SpanUtils.with(text).append("${item.nickname}：")
                    .setForegroundColor(
                        ColorUtils.getColor(R.color.color_32629E)
                    ).append(item.content)
                    .setForegroundColor(context.getCompatColor(R.color.textTitle)).create()
            }
            // Applies binding changes now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            executePendingBindings()
        }
    }
}
