package com.app.bimo.module_shop.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.bimo.library_common.base.BaseVMFragment
import com.app.bimo.module_shop.R
import com.app.bimo.module_shop.databinding.FragmentShopBinding
import com.app.bimo.module_shop.viewmodel.ShopViewModel

/** The store tab: a search bar and the channel tabs, each a RecommendFragment page. */
@Route(path = "/module_bookstore/StoreFragment")
class ShopFragment : BaseVMFragment<FragmentShopBinding, ShopViewModel>() {

    override val vm: ShopViewModel by viewModels()
    override val layoutID: Int = R.layout.fragment_shop

    override fun initView() {
        ui.view = this
        ui.vm = vm
        val titles = resources.getStringArray(R.array.shop_tabs)
        // Pages keep their views (RecommendFragment sets up once) and load when first resumed.
        ui.vp.offscreenPageLimit = titles.size
        ui.vp.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // Tab types start at 1, in the order RecommendViewModel maps them.
            override fun getItem(position: Int) = ARouter.getInstance().build("/module_bookstore/RecommendFragment")
                .withInt("BundleShopTabType", position + 1).navigation() as Fragment
        }
        ui.tl.setViewPager(ui.vp, titles)
    }

    fun openSearch() {
        ARouter.getInstance().build("/module_search/SearchActivity").navigation()
    }
}
