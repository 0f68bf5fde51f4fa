/*
 * One tab of the account page, showing either top-ups or spending. The argument BundleAccountPos
 * picks the adapter and the LiveData the tab observes. The tab then asks the AccountViewModel,
 * shared by the activity, to load that same record kind.
 */
package com.app.bimo.module_mine.ui.fragment

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bimo.library_common.base.BaseVMFragment
import com.app.bimo.library_common.ext.gone
import com.app.bimo.module_mine.R
import com.app.bimo.module_mine.databinding.ActivityMineListBinding
import com.app.bimo.module_mine.model.bean.ConsumeBean
import com.app.bimo.module_mine.ui.adapter.ChargeAdapter
import com.app.bimo.module_mine.ui.adapter.TextRowAdapter
import com.app.bimo.module_mine.viewmodel.AccountViewModel

/** A tab of the account page: top-ups (BundleAccountPos 0) or spending (1). */
@Route(path = "/module_mine/accountTab")
class AccountTabFragment : BaseVMFragment<ActivityMineListBinding, AccountViewModel>() {
    /**
     * The view model is scoped to the activity, so all tabs share one instance, and each tab
     * observes only the LiveData for its own kind.
     */
    override val vm: AccountViewModel by activityViewModels()

    override val layoutID = R.layout.activity_mine_list

    override fun initView() {
        // The layout is the shared list screen; its toolbar is hidden because the account page
        // supplies the title.
        ui.toolbar.root.gone()
        ui.rv.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0,
        // which means top-ups.
        val pos = requireArguments().getInt("BundleAccountPos")
        // Only 0 selects top-ups; any other value selects spending.
        if (pos == 0) {
            ui.rv.adapter = ChargeAdapter().also { adapter -> vm.charges.observe(viewLifecycleOwner) { adapter.setList(it) } }
        } else {
            ui.rv.adapter = TextRowAdapter<ConsumeBean> {
                // The amount is the two coin kinds added together: bookCoin 10 and giftCoin 5 show
                // as 15, next to the record's time.
                arrayOf(it.description, getString(R.string.consume_coins, it.createTime, it.bookCoin + it.giftCoin), null)
            }.also { adapter -> vm.consumes.observe(viewLifecycleOwner) { adapter.setList(it) } }
        }
        // The request starts after the observer is attached. Observers are tied to
        // viewLifecycleOwner, so they stop with the tab's view.
        vm.loadRecords(pos)
    }
}
