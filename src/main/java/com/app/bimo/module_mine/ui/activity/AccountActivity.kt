/*
 * An account screen with a toolbar and two tabs, a charge record and a consume record, each backed
 * by a fragment fetched through ARouter with its tab position as an argument. initView sets up the
 * toolbar, then fills the tab list once, attaches it to the pager and bolds the first tab. The tab
 * listener registered in initEventBus switches a tab's text between bold and normal as the
 * selection changes, and setTabSelectBold does that restyling.
 */
package com.app.bimo.module_mine.ui.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseVMActivity
import com.app.bimo.library_common.binding.ViewBinding
import com.app.bimo.library_common.ext.getCompatColor
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.databinding.ActivityAccountBinding
import com.app.bimo.module_mine.model.bean.TabPageBean
import com.app.bimo.module_mine.ui.adapter.TabPageAdapter
import com.app.bimo.module_mine.viewmodel.AccountViewModel
import com.google.android.material.tabs.TabLayout

@Route(path = "/module_mine/account")
class AccountActivity : BaseVMActivity<ActivityAccountBinding, AccountViewModel>() {

    override val vm: AccountViewModel by viewModels()

    override val layoutId: Int = R.layout.activity_account

    /**
     * Filled only by initTab; its empty check keeps a second call from adding duplicate pages.
     */
    private var tabPages: ArrayList<TabPageBean> = arrayListOf()


    override fun initData() {
        ui.vm = vm
    }

    override fun initEvent() {
        ViewBinding.onSingleClick(ui.tvCharge, onClick = {

        })
    }

    override fun initEventBus() {
        ui.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.text != null) {
                    setTabSelectBold(tab, Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.text != null) {
                    setTabSelectBold(tab, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun initView() {
        initToolBar()
        initTab()
    }

    /**
     * 根據pos創建fragment
     */
    private fun getFragment(pos: Int): Fragment {
        // The navigation result is cast to Fragment, so a route that resolves to anything else
        // throws ClassCastException; initTab passes 0 for the charge tab and 1 for the consume
        // tab.
        return ARouter.getInstance()
            .build("/module_mine/accountTab")
            .withInt("BundleAccountPos", pos)
            .navigation() as Fragment
    }

    private fun initTab() {
        if (tabPages.size <= 0) {
            tabPages.apply {
                add(TabPageBean(
                    getString(R.string.charge_record),
                    getFragment(0)))
                add(TabPageBean(
                    getString(R.string.consume_record),
                    getFragment(1)))
            }
            ui.viewPager.adapter = TabPageAdapter(supportFragmentManager, tabPages)
            // setupWithViewPager rebuilds the tabs from the adapter, so the styling and long-click
            // handling below must come after it.
            ui.tabLayout.setupWithViewPager(ui.viewPager)

            val tabCount = tabPages.size
            if (tabCount > 0) {
                for (i in 0 until tabCount) {
                    if (i == 0) {
                        // Tab 0 is bolded directly here, so its first look does not depend on the
                        // selection listener firing.
                        setTabSelectBold(ui.tabLayout.getTabAt(0)!!, Typeface.BOLD)
                    }
                    // Returning true consumes the long press, so the tab view's own long-click
                    // handling never runs.
                    ui.tabLayout.getTabAt(i)?.view?.setOnLongClickListener { true }
                }
            }
        }
    }

    private fun initToolBar() {
        setSupportToolbar(ui.toolbar.toolbar)
        ui.toolbar.toolbar.setBackgroundColor(getCompatColor(R.color.background))
        ui.toolbar.tvTitle.text = getString(R.string.my_account)
    }

    /**
     * 設定選中時的字體樣式
     */
    private fun setTabSelectBold(tab: TabLayout.Tab, style: Int) {
        // toString() drops any earlier span, so passing NORMAL really does clear a previous bold.
        // Trimming also changes the text, e.g. " Charge " becomes "Charge" with the span covering
        // 0 to 6.
        val tabText = tab.text.toString().trim()
        val spanText = SpannableString(tabText)

        val span = StyleSpan(style)
        spanText.setSpan(span, 0, tabText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tab.text = spanText
    }

}
