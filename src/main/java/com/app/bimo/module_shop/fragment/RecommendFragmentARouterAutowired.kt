package com.app.bimo.module_shop.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecommendFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target0: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: RecommendFragment? = target0 as RecommendFragment?
        target!!.tabType = target.arguments!!.getInt("BundleShopTabType", target.tabType)
    }
}
