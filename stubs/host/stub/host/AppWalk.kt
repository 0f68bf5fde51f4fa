// Host-side runner (the README's start command; not one of the app's tests): starts the stub API
// server on loopback, runs the manifest's launcher activity under Robolectric with the real
// Application and walks the app as a user would, printing the visible texts of each screen. Run
// with -Drobolectric.graphicsMode=NATIVE (x86 hosts) it also saves a PNG of each in target/app-walk.
package stub.host

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import com.app.bimo.module_read.ui.activity.ReadActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AppWalk {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private var screens = 0
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top: Activity get() = stack.last().get()

    @Test
    fun walk() {
        val server = StubServer.start()
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        println("Stub API server: ${server.baseUrl}")
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("launcher")
        // The agreement's privacy-policy link opens a web page; "Agree" goes on to the main screen.
        tapLink("Privacy Policy")
        screen("privacy policy")
        back()
        tap("Agree")
        screen("agree")
        tap("书城")
        show("store tab")
        tap("iv_rank")
        screen("rank icon")
        tapItem("rv_novel", 0)
        screen("a ranked book")
        back("MainActivity")

        // A book card in the store opens its detail: shelf, ticket vote, share, comments, reading, chapters.
        tap("The Lighthouse at Grey Point")
        screen("book card")
        tap("Add to shelf")
        tap("cl_ticket")
        show("recommend ticket")
        tap("btn_vote")
        tap("Ticket rules")
        screen("ticket rules")
        back()
        tap("iv_share")
        show("share")
        tap("Copy link")
        tap("tv_tip")
        screen("more comments")
        tap("tv_send")
        (topWindow().all().first { it is EditText } as EditText).setText("A walk through the app")
        tap("Send")
        show("published comment")
        back()
        tap("Read now")
        screen("read now")
        back()
        tap("view_chapter")
        screen("chapter list")
        tapItem(null, 1)
        screen("second chapter")
        readerTap(0.9f)
        show("next page")
        readerTap(0.5f)
        show("menu")
        tap("tv_chapter_next")
        show("next chapter")
        back("ChapterActivity")
        // Chapter 4 is paid: a guest without coins is offered the top-up sheet.
        tapItem(null, 3)
        screen("paid chapter")
        tap("tv_buy")
        show("buy")
        back("MainActivity")

        // The shelf holds the added book: open it, then select it and delete.
        tap("书架")
        show("bookshelf tab")
        tap("The Lighthouse at Grey Point")
        screen("shelf book")
        back()
        tap("The Lighthouse at Grey Point", long = true)
        show("select mode")
        tap("tv_delete")
        show("deleted")

        // Mine: log in with the code the server sent, top up, then every entry.
        tap("我的")
        show("mine tab")
        tap("OK")
        tap("Log in")
        screen("log in")
        val mobile = "13912345678"
        top.findViewById<EditText>(id("et_phone")).setText(mobile)
        tap("Get code")
        top.findViewById<EditText>(id("et_code")).setText(wait("code") { server.lastCode(mobile) })
        tap("tv_login")
        show("logged in")
        tap("Top up")
        screen("top up")
        tap("tv_pay")
        show("back from paying")
        tap("I have paid")
        show("order checked")
        tap("iv_close")
        back("MainActivity")
        tap("v_book_coin_ticket")
        screen("account")
        back()
        for (entry in listOf("Rewards", "Reading history", "My comments", "Reading preferences", "Feedback")) {
            tap(entry)
            screen(entry)
            back()
        }
        tap("Settings")
        println("== Settings: ${shadowOf(app).nextStartedActivity?.component ?: "no page (not part of this program)"} ==")
        server.stop()
    }

    /** Starts the activity the last tap asked for and prints it. */
    private fun screen(how: String) {
        start(next())
        show("${top.localClassName}, from $how")
    }

    private fun <T> wait(what: String, get: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    private fun next(): Intent = wait("next screen") { shadowOf(app).nextStartedActivity }

    /** Starts a screen over the top one, which pauses and stops (or goes, if it finished). */
    private fun start(intent: Intent) {
        stack.lastOrNull()?.run { pause().stop(); if (get().isFinishing) stack.remove(destroy()) }
        stack += Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    /** Presses back (on the top dialog, if one shows), until [screen] is on top when it is given. */
    private fun back(screen: String? = null) {
        var presses = 0
        do {
            check(++presses < 10) { "back does not reach $screen" }
            topDialog()?.onBackPressed() ?: top.onBackPressed()
            settle()
        } while (screen != null && top.javaClass.simpleName != screen)
    }

    /** Screens that finished go; the one below them comes back. */
    private fun settle() {
        if (!top.isFinishing) return
        while (top.isFinishing) stack.removeAt(stack.size - 1).pause().stop().destroy()
        stack.last().restart().resume()
        idle()
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun topDialog() = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === top }
    }

    /** The top screen's top dialog, else the screen's own window. */
    private fun topWindow(): View = topDialog()?.window?.decorView ?: top.window.decorView

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** A shown view with this text or this id name; lists are scrolled on while it is not there. */
    private fun find(text: String): View = wait(text) {
        val root = topWindow()
        root.all().firstOrNull { it.isShown && ((it as? TextView)?.text?.toString() == text || it.id == id(text)) }
            ?: null.also { root.all().filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 200) } }
    }

    /** Clicks (or long-clicks) the clickable view holding the text or id. */
    private fun tap(text: String, long: Boolean = false) {
        var v = find(text)
        while (!(if (long) v.isLongClickable else v.hasOnClickListeners())) v = v.parent as View
        shadowOf(app).clearNextStartedActivities()
        if (long) v.performLongClick() else v.performClick()
    }

    /** Clicks the link span of a text. */
    private fun tapLink(text: String) {
        val view = topWindow().all().filterIsInstance<TextView>().first { it.text is Spanned && it.text.contains(text) }
        val spanned = view.text as Spanned
        val start = spanned.indexOf(text)
        shadowOf(app).clearNextStartedActivities()
        spanned.getSpans(start, start + text.length, ClickableSpan::class.java).first().onClick(view)
    }

    /** Clicks the list item at [position] of the list with this id name (or of the first list). */
    private fun tapItem(list: String?, position: Int) {
        val rv = wait("list") { topWindow().all().filterIsInstance<RecyclerView>().firstOrNull { list == null || it.id == id(list) } }
        rv.scrollToPosition(position)
        shadowOf(app).clearNextStartedActivities()
        wait("item $position") { rv.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /** Taps the reader's page at a fraction of its width: left back, right on, the middle the menu. */
    private fun readerTap(at: Float) {
        val page = (top as ReadActivity).pageView
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, page.width * at, page.height / 3f, 0))
        }
    }

    /** Lets the screen load (network, looper), then prints its texts and dialogs' texts. */
    private fun show(title: String) {
        idle()
        settle()
        val window = topWindow()
        val texts = listOf(top.window.decorView, window).distinct().flatMap { it.all() }
            .filter { it.isShown && it.getGlobalVisibleRect(Rect()) && it is TextView && it.text.isNotBlank() }
            .map { (it as TextView).text.toString().trim() }
        println("== Screen ${++screens}: $title ==")
        texts.forEach { println("   $it") }
        window.all().filterIsInstance<WebView>().forEach { println("   [web page ${shadowOf(it).lastLoadedUrl}]") }
        ShadowToast.getTextOfLatestToast()?.let { println("   [toast: $it]") }
        ShadowToast.reset()
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE && window.width > 0) {
            val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            val file = File("target/app-walk/screen$screens.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (saved ${file.path})")
        }
    }
}
