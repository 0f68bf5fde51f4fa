package com.app.bimo.module_read.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `ReadActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target0: Any?) {
        val target = target0 as ReadActivity
        target.novelId = if ((target.intent.extras == null)) target.novelId else target.intent.extras!!.getString("NovelId", target.novelId)
        target.chapterId = if ((target.intent.extras == null)) target.chapterId else target.intent.extras!!.getString("ChapterId", target.chapterId)
        target.readFrom = target.intent.getIntExtra("read_from", target.readFrom)
    }
}
