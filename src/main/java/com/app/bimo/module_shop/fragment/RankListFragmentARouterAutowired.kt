package com.app.bimo.module_shop.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RankListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target0: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: RankListFragment? = target0 as RankListFragment?
        target!!.type = target.arguments!!.getString("BundleRankType", target.type)
        target.tabChannel = target.arguments!!.getInt("BundleRankTab", target.tabChannel)
    }
}
