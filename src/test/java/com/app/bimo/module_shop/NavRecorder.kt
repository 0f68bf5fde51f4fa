package com.app.bimo.module_shop

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService

/** Keeps the last ARouter navigation, found or not, and lets it go on (ARouter's pretreatment hook). */
class NavRecorder : PretreatmentService {
    override fun init(context: Context?) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        last = postcard
        return true
    }

    companion object {
        var last: Postcard? = null

        /** Registers the hook in ARouter's tables (package-private, hence by reflection). */
        @Suppress("UNCHECKED_CAST")
        fun install() {
            val meta = RouteMeta.build(RouteType.PROVIDER, NavRecorder::class.java, "/shoptest/nav", "shoptest", null, -1, Int.MIN_VALUE)
            fun table(name: String) = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name)
                .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
            table("providersIndex")[PretreatmentService::class.java.name] = meta
            table("routes")[meta.path] = meta
        }
    }
}
