// Host-side runner (the README's start command; not one of the app's tests): starts the stub API
// server on loopback, runs the manifest's launcher activity under Robolectric with the real
// Application and walks the app as a user would, printing the visible texts of each screen. Run
// with -Drobolectric.graphicsMode=NATIVE (x86 hosts) it also saves a PNG of each in target/app-walk.
package stub.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.bimo.library_common.constant.PreferKey
import com.app.bimo.library_common.ext.putPrefString
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AppWalk {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private var screens = 0

    @Test
    fun walk() {
        val server = StubServer.start()
        app.putPrefString(PreferKey.ApiUrl, server.baseUrl)
        println("Stub API server: ${server.baseUrl}")
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("Launcher ${splash.localClassName}", splash)
        tap(topWindow(splash), "Agree")
        val main = start(next())
        // The main screen's bottom tabs, by their titles.
        listOf("书架", "书城", "我的").forEachIndexed { i, tab ->
            if (i > 0) tap(main.window.decorView, tab)
            show("${main.localClassName}, tab $tab", main)
        }
        // A book card in the store opens its detail; "Read now" opens the reader.
        tap(main.window.decorView, "书城")
        tap(main.window.decorView, "The Lighthouse at Grey Point")
        val detail = start(next())
        show(detail.localClassName, detail)
        tap(detail.window.decorView, "Read now")
        val reader = start(next())
        show(reader.localClassName, reader)
        // The mine tab's top-up entry opens the top-up screen.
        tap(main.window.decorView, "我的")
        tap(main.window.decorView, "Top up")
        val charge = start(next())
        show(charge.localClassName, charge)
        server.stop()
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

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun topWindow(activity: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** Clicks the clickable view holding the shown text. */
    private fun tap(root: View, text: String) {
        var v = wait(text) { root.all().firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Lets the screen load (network, looper), then prints its texts and dialogs' texts. */
    private fun show(title: String, activity: Activity) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
        }
        val top = topWindow(activity)
        val texts = listOf(activity.window.decorView, top).distinct().flatMap { it.all() }
            .filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text.toString().trim() }
        println("== Screen ${++screens}: $title ==")
        texts.forEach { println("   $it") }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE && top.width > 0) {
            val bitmap = Bitmap.createBitmap(top.width, top.height, Bitmap.Config.ARGB_8888)
            top.draw(Canvas(bitmap))
            val file = File("target/app-walk/screen$screens.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (saved ${file.path})")
        }
    }
}
