/*
 * Sets RecommendFragment's tabType from the int argument BundleShopTabType, keeping the field's
 * current value when that key is absent.
 */
package com.app.bimo.module_shop.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecommendFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RecommendFragment
        // The !! throws if the fragment has no arguments bundle.
        substitute.tabType = substitute.arguments!!.getInt("BundleShopTabType", substitute.tabType)
    }
}
