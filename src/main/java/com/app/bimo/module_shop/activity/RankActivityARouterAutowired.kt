/*
 * Copies the BundleRankChildTab int extra from a RankActivity's launching intent into its childTab
 * field when the router injects the activity.
 */
package com.app.bimo.module_shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RankActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RankActivity
        // A missing extra leaves childTab unchanged because its current value is the default, and
        // any target other than a RankActivity fails the cast above.
        substitute.childTab = substitute.intent.getIntExtra("BundleRankChildTab", substitute.childTab)
    }
}
