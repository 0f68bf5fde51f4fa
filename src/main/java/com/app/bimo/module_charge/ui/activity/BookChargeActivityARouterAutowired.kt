/*
 * Fills a BookChargeActivity's routed fields from its launch intent: report_referer goes into
 * referer and report_relation_id into relaid. Each field keeps its current value when the extra is
 * missing.
 */
package com.app.bimo.module_charge.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BookChargeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BookChargeActivity
        substitute.referer = substitute.intent.getIntExtra("report_referer", substitute.referer)
        // The extras bundle is read only when it exists.
        substitute.relaid = if (substitute.intent.extras == null) substitute.relaid else substitute.intent.extras!!.getString("report_relation_id", substitute.relaid)
    }
}
