package com.app.bimo.module_charge.model.bean

/** superscript: 1 recommend badge, 2 all-year-free badge; isHot 1 shows the hot marker. */
data class Extend(val superscript: Int, val isHot: Int)
