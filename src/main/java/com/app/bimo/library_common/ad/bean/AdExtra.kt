/*
 * Holds a single mutable adTime string, with no other fields or logic.
 */
package com.app.bimo.library_common.ad.bean

data class AdExtra(
    var adTime: String
)
