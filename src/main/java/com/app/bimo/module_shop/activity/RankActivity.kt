/*
 * Shows rank lists in a ViewPager under a tab bar, one page per title in R.array.rank_tabs, and
 * opens on the tab passed in BundleRankChildTab. Each page is a RankListFragment built through
 * ARouter with its rank type and the user's channel.
 */
package com.app.bimo.module_shop.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseActivity
import com.app.bimo.library_common.helper.UserHelper
import com.app.bimo.module_shop.R
import com.app.bimo.module_shop.databinding.ActivityRankBinding

/** The rank screen: one RankListFragment page per rank type, opened on BundleRankChildTab. */
@Route(path = "/module_bookstore/RankActivity")
class RankActivity : BaseActivity<ActivityRankBinding>() {

    /**
     * Index of the starting page; it stays 0, the first tab, when the extra is absent.
     */
    @Autowired(name = "BundleRankChildTab")
    @JvmField
    var childTab = 0

    override val layoutId: Int = R.layout.activity_rank

    override fun initView() {
        // Injected here, before childTab is read at the end of initView.
        ARouter.getInstance().inject(this)
        ui.toolbar.setNavigationOnClickListener { finish() }
        val titles = resources.getStringArray(R.array.rank_tabs)
        // With this behavior only the visible page's fragment reaches the resumed state.
        ui.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // Rank types start at 1 in tab order; the ranks are of the user's channel.
            override fun getItem(position: Int) = ARouter.getInstance().build("/module_bookstore/RankListFragment")
                .withString("BundleRankType", "${position + 1}")
                .withInt("BundleRankTab", UserHelper.user?.channel ?: 1).navigation() as Fragment
        }
        // The tabs take their titles from the same array the adapter counts, so tabs and pages
        // line up one to one.
        ui.tl.setViewPager(ui.vp, titles)
        // Set after the tab bar is bound to the pager.
        ui.vp.currentItem = childTab
    }
}
