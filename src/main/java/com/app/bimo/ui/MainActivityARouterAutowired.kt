/*
 * Copies MainActivity's launch intent into its fields: the NovelId, ChapterId and tabIndex strings
 * and the read_from int. Each string field keeps its current value when the intent has no extras
 * at all or lacks the key.
 */
package com.app.bimo.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainActivity
        substitute.novelId = if (substitute.intent.extras == null) substitute.novelId else substitute.intent.extras!!.getString("NovelId", substitute.novelId)
        // getIntExtra needs no extras check, but readFrom!! throws if the field is still null when
        // injection runs.
        substitute.readFrom = substitute.intent.getIntExtra("read_from", substitute.readFrom!!)
        substitute.chapterId = if (substitute.intent.extras == null) substitute.chapterId else substitute.intent.extras!!.getString("ChapterId", substitute.chapterId)
        substitute.tabIndex = if (substitute.intent.extras == null) substitute.tabIndex else substitute.intent.extras!!.getString("tabIndex", substitute.tabIndex)
    }
}
