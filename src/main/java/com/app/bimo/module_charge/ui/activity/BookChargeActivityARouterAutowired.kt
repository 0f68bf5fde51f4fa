package com.app.bimo.module_charge.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BookChargeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target0: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: BookChargeActivity? = target0 as BookChargeActivity?
        target!!.referer = target.intent.getIntExtra("report_referer", target.referer)
        // When there are no extras at all, or no such key, relaid keeps its current value.
        target!!.relaid = if ((target.intent.extras == null)) target.relaid else target.intent.extras!!.getString("report_relation_id", target.relaid)
    }
}
