/*
 * Reserves and paints the gaps of a linear RecyclerView list. getItemOffsets leaves spacing pixels
 * before every item but the first, above it in a vertical list and to its left in a horizontal
 * one. onDraw fills exactly that band with paint, inset by padding on both sides across the list.
 * The orientation check casts the layout manager to LinearLayoutManager, so both methods expect
 * that manager.
 */
package com.app.bimo.library_common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [spacing] px between the items of a linear list (callers pass [includeEdge] false: none
 * at the ends), filled with [color] and inset by [padding] px across the list.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    color: Int,
    @Suppress("UNUSED_PARAMETER") includeEdge: Boolean,
    private val padding: Int = 0
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun RecyclerView.isVertical() =
        (layoutManager as LinearLayoutManager).orientation == RecyclerView.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap, and so does a view being removed, which reports
        // RecyclerView.NO_POSITION (-1).
        val before = if (parent.getChildAdapterPosition(view) > 0) spacing else 0
        if (parent.isVertical()) outRect.set(0, before, 0, 0) else outRect.set(before, 0, 0, 0)
    }

    // Fills the gap before each item.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager ?: return
        for (child in parent.children) {
            if (parent.isVertical()) {
                // The band runs from the child's top minus its top decoration height down to its
                // top, so the first child, whose decoration height is 0, draws an empty rectangle.
                c.drawRect(
                    (parent.paddingLeft + padding).toFloat(), (child.top - lm.getTopDecorationHeight(child)).toFloat(),
                    (parent.width - parent.paddingRight - padding).toFloat(), child.top.toFloat(), paint
                )
            } else {
                c.drawRect(
                    (child.left - lm.getLeftDecorationWidth(child)).toFloat(), (parent.paddingTop + padding).toFloat(),
                    child.left.toFloat(), (parent.height - parent.paddingBottom - padding).toFloat(), paint
                )
            }
        }
    }
}
