package com.ml.custom.icon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ml.custom.icon.activity.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the maker app in Robolectric as a launcher does (splash, then the main screen), prints the
 * texts on the screen and writes target/screens/maker.png (mvn -pl 001_com test -Dtest=Start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {

    @Test
    fun start() {
        val main = launch()
        val screen = main.window.decorView.rootView
        print(screen)
        // After setup the decor view has its laid-out size. The bitmap matches that size.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // Dialogs have windows of their own: each is drawn over the screen, centred.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            val dialog = it.window!!.decorView
            print(dialog)
            canvas.save()
            // Example: a 600px-wide dialog on the 720px-wide xhdpi screen is shifted right by (720
            // - 600) / 2 = 60px.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            // The restore undoes the shift, so the next dialog is centred from the origin again.
            canvas.restore()
        }
        val png = File("target/screens/maker.png")
        // The path is relative to the working directory; mkdirs creates target/screens if it is
        // missing.
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    private fun print(view: View) {
        // Invisible and gone views are skipped together with everything inside them.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }

    companion object {
        /**
         * Plays the splash and returns the main screen it opens, resumed and idle. MotionLayout moves
         * on when it is drawn, by the real time between frames, so frames are drawn as a display
         * would draw them.
         */
        fun launch(): AppCompatActivity {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Drawing the splash into this canvas is what makes MotionLayout advance.
            val frame = Canvas(Bitmap.createBitmap(splash.window.decorView.width, splash.window.decorView.height, Bitmap.Config.ARGB_8888))
            var next = shadowOf(splash).nextStartedActivity
            // 300 rounds of about 32 ms each (16 ms idle plus 16 ms sleep) cap the wait at roughly
            // 10 s. If the splash starts nothing, next stays null and the !! below throws.
            for (i in 0 until 300) {
                if (next != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                splash.window.decorView.draw(frame)
                // This is a real sleep because MotionLayout measures the wall time between frames,
                // not the looper's clock.
                Thread.sleep(16)
                next = shadowOf(splash).nextStartedActivity
            }
            // The class comes from the started intent, so whichever screen the splash opens is the
            // one built, with that intent.
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<AppCompatActivity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return main
        }

        /**
         * Runs the main looper, frames included, until find() gives something: Room, coroutines on
         * IO, OkHttp and ApkBuilder answer on threads of their own.
         */
        fun <T> waitFor(seconds: Int = 10, find: () -> T?): T {
            // The deadline uses wall time because the answers come from other threads.
            val end = System.currentTimeMillis() + seconds * 1000L
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                // find() runs after each slice of looper time, so that results posted from
                // background threads have been delivered. It is checked once more before the
                // timeout throws.
                find()?.let { return it }
                if (System.currentTimeMillis() > end) throw AssertionError("timed out")
                Thread.sleep(10)
            }
        }

        fun waitUntil(done: () -> Boolean) {
            // takeIf turns false into null, so waitFor keeps waiting until done() gives true.
            waitFor { done().takeIf { it } }
        }

        /** The texts of a view and the views in it, in their order. */
        fun texts(view: View): List<CharSequence> = when (view) {
            is TextView -> listOf(view.text)
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The view in root that shows this text (or has it as its description). */
        fun View.withText(text: String): View? =
            ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()

        /** Taps the view that shows this text; buttons of dialogs answer through the main looper. */
        fun click(root: View, text: String) {
            // No view with that text makes the !! throw.
            root.withText(text)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
