package com.app.bimo.module_shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RankActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target0: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: RankActivity? = target0 as RankActivity?
        target!!.childTab = target.intent.getIntExtra("BundleRankChildTab", target.childTab)
    }
}
