/*
 * Pairs a tab title with the fragment shown for that tab.
 */
package com.app.bimo.module_mine.model.bean

import androidx.fragment.app.Fragment

class TabPageBean(val title: String, val fragment: Fragment)
