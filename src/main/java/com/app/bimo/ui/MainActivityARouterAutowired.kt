package com.app.bimo.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target0: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: MainActivity? = target0 as MainActivity?
        target!!.novelId = if ((target.intent.extras == null)) target.novelId else target.intent.extras!!.getString("NovelId", target.novelId)
        target!!.readFrom = target.intent.getIntExtra("read_from", target.readFrom!!)
        target!!.chapterId = if ((target.intent.extras == null)) target.chapterId else target.intent.extras!!.getString("ChapterId", target.chapterId)
        target!!.tabIndex = if ((target.intent.extras == null)) target.tabIndex else target.intent.extras!!.getString("tabIndex", target.tabIndex)
    }
}
