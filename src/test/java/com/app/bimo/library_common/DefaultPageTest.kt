/*
 * Robolectric test that inflates the default-page binding in a bare activity and drives it through
 * each Resource status. The local show helper sets the resource, forces the pending bindings and
 * returns the visibilities of the three child pages, so each assert checks which single page is
 * visible. It also checks that the retry button reaches the callback, that the empty page shows
 * the resource's message, and that success hides the whole root.
 */
package com.app.bimo.library_common

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.bimo.library_common.databinding.ViewDefaultPageBinding
import com.app.bimo.library_common.helper.http.ErrorCallback
import com.app.bimo.library_common.helper.http.Resource
import com.app.bimo.library_common.helper.http.Status

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * view_default_page through the data-binding stand-in: includes, tags and the retry click.
 * A plain Application keeps the app's start-up out of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPageTest {

    @Test
    fun showsThePageOfEachStatusAndRetries() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val ui = ViewDefaultPageBinding.inflate(activity.layoutInflater)
        activity.setContentView(ui.root)
        var retries = 0
        ui.callback = object : ErrorCallback {
            override fun retry() {
                retries++
            }
        }
        // Children of the root in include order: load, error, empty.
        val pages = (0..2).map { (ui.root as ViewGroup).getChildAt(it) }
        fun show(resource: Resource<String>): List<Int> {
            ui.resource = resource
            // Without this the new resource would wait for a later frame and the visibilities read
            // next would be stale.
            ui.executePendingBindings()
            return pages.map { it.visibility }
        }

        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), show(Resource.load(null)))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), show(Resource.error(null, "boom")))
        // One click must reach the callback exactly once, so the count goes from 0 to 1.
        pages[1].findViewById<View>(R.id.btn_retry).performClick()
        assertEquals(1, retries)
        // Built through the constructor to carry the message that the empty page's tv_error_msg
        // must show.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), show(Resource(Status.EMPTY, null, "Nothing here")))
        assertEquals("Nothing here", pages[2].findViewById<TextView>(R.id.tv_error_msg).text.toString())
        assertEquals(View.VISIBLE, ui.root.visibility)

        // Success hides the root itself rather than any single page.
        show(Resource.success("data"))
        assertEquals(View.GONE, ui.root.visibility)
    }
}
