/*
 * Fills a ReadActivity's routed fields from its intent extras; ARouter.inject(this) in
 * ReadActivity.onCreate runs this inject.
 */
package com.app.bimo.module_read.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `ReadActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ReadActivity
        // Without extras, or without the key, each field keeps its current value; a target that is
        // not a ReadActivity makes the cast throw.
        substitute.novelId = if (substitute.intent.extras == null) substitute.novelId else substitute.intent.extras!!.getString("NovelId", substitute.novelId)
        substitute.chapterId = if (substitute.intent.extras == null) substitute.chapterId else substitute.intent.extras!!.getString("ChapterId", substitute.chapterId)
        substitute.readFrom = substitute.intent.getIntExtra("read_from", substitute.readFrom)
    }
}
