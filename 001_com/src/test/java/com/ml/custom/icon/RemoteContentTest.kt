/*
 * Runs the introduce feed, the markdown pages and the web page in Robolectric against a JDK
 * HttpServer on loopback that answers each request from the file of the same path under
 * ../stubs/server. The server is started once for the class. Its address goes into the system
 * property remote.base.url, which the app reads when it starts. The replaced map lets a single
 * test swap the body of one path, and tearDown clears it and restores the address after each test.
 * Each test reaches the feed through openFeed and uses waitUntil to idle the main looper until the
 * network answers, images included, have been applied.
 */
package com.ml.custom.icon

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util.BannerRouter
import com.ml.custom.icon.activity.NewMainActivity
import com.ml.custom.icon.db.DataItem
import com.ml.custom.icon.fragment.nav.IntroduceFragment
import com.pelmevex.basewheel.base.WebActivity
import com.pelmevex.markdown.MarkDownActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import network.client.HttpConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import com.ml.custom.icon.Start.Companion.texts
import com.ml.custom.icon.Start.Companion.waitUntil
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The introduce feed, the markdown pages and the web pages, with stubs/server served on loopback
 * as the remote server (remote.base.url).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemoteContentTest {

    companion object {
        /**
         * Shared by every test of the class: one server for the whole run, reached at base.
         */
        private lateinit var server: HttpServer
        private lateinit var base: String
        /** Served in place of the file at that path. */
        private val replaced = mutableMapOf<String, String>()

        /**
         * Runs once before the first test, so each test's app start already finds the property
         * set.
         */
        @BeforeClass
        @JvmStatic
        fun serve() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            base = "http://127.0.0.1:${server.address.port}/"
            // One context at "/" answers every path, and the request path is appended unchanged,
            // so /raw/master/json/introduce.json is read from
            // ../stubs/server/raw/master/json/introduce.json relative to the working directory.
            server.createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val file = File("../stubs/server$path")
                // The files name the README's server (127.0.0.1:8000); this one puts its own address there.
                val body = replaced[path]?.toByteArray()
                    ?: if (path.endsWith(".png")) file.readBytes() else file.readText().replace("http://127.0.0.1:8000/", base).toByteArray()
                // The length sent is the byte count of the encoded body, not its character count,
                // because Chinese text takes several bytes per character and the address
                // replacement can change the length too.
                exchange.sendResponseHeaders(200, body.size.toLong())
                // Closing the response body through use ends the exchange.
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            // Set only after start, so the address the app reads is already answering.
            System.setProperty("remote.base.url", base)
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop(0)
    }

    @Before
    fun setUp() {
        // The app's CrashHandler would end the test JVM on an exception in a background thread.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    @After
    fun tearDown() {
        // Read when the next test's app starts, before its @Before.
        System.setProperty("remote.base.url", base)
        // A body swapped by one test must not reach the next, which would otherwise be served the
        // altered file.
        replaced.clear()
    }

    @Test
    fun feedShowsTheBannerTheGuideAndTheUserWorks() {
        // Safe for concurrent adds, because the log consumer can run on a network thread while the
        // test thread reads the list.
        val logged = CopyOnWriteArrayList<String>()
        HttpConfig.logConsumer = { logged.add(it) }
        val feed = openFeed()
        val works = feed.fragmentBinding.recyclerView
        // The second row's preview must hold a decoded bitmap of the stub's colour, which the
        // placeholder never matches, so this waits for the network image as well as the rows.
        waitUntil { works.childCount == 2 && image(works.getChildAt(1), R.id.iv_preview).shows(0x4CAF50) }
        assertEquals(listOf("极简图标", "线条图标"), (0..1).map { works.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        waitUntil { image(feed.fragmentBinding.bannerView, R.id.banner_image).shows(0x3F51B5) && feed.fragmentBinding.guider.shows(0xFF9800) }
        assertEquals(View.VISIBLE, feed.fragmentBinding.guider.visibility)
        // The request and its answer reach the log consumer.
        assertTrue(logged.toString(), logged.any { it.startsWith("--> GET ${base}raw/master/json/introduce.json") })
        // Reset so that later tests do not keep adding to this list.
        HttpConfig.logConsumer = {}
    }

    @Test
    fun feedHidesTheBannerAndTheGuideThatTheServerTurnsOff() {
        // Replaces every "show": true in the stub feed, which turns off both the banner and the
        // guide in the body served for that path.
        replaced["/raw/master/json/introduce.json"] =
            File("../stubs/server/raw/master/json/introduce.json").readText().replace("\"show\": true", "\"show\": false")
        val feed = openFeed()
        // The rows arriving show that the feed has been applied, so the GONE checks below are not
        // read before it.
        waitUntil { feed.fragmentBinding.recyclerView.childCount == 2 }
        assertEquals(View.GONE, feed.fragmentBinding.bannerView.visibility)
        assertEquals(View.GONE, feed.fragmentBinding.guider.visibility)
    }

    @Test
    fun feedThatCannotBeFetchedShowsTheErrorInAToast() {
        // Binds a free port and closes it again at once, so the feed request should fail to
        // connect there.
        val down = ServerSocket(0).use { it.localPort }
        // Must be set before openFeed, because the app reads the address when it starts; tearDown
        // puts the server's address back.
        System.setProperty("remote.base.url", "http://127.0.0.1:$down/")
        val feed = openFeed()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1:$down"))
        assertEquals(0, feed.fragmentBinding.recyclerView.childCount)
        // The failure leaves the fragment resumed, with an empty list.
        assertTrue(feed.isResumed)
    }

    @Test
    fun tappedItemsAreRoutedByTheirClickType() {
        val feed = openFeed()
        val works = feed.fragmentBinding.recyclerView
        waitUntil { works.childCount == 2 && feed.fragmentBinding.bannerView.findViewById<View>(R.id.banner_image) != null }
        // The application shadow records each started activity, and nextStartedActivity hands them
        // out in order, giving null when none is left.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        feed.fragmentBinding.bannerView.findViewById<View>(R.id.banner_image).performClick()
        val markdown = app.nextStartedActivity
        assertEquals(MarkDownActivity::class.java.name, markdown.component!!.className)
        // The banner's item opens the markdown screen with the page URL as the intent data.
        assertEquals(Uri.parse(base + "guide.md"), markdown.data)
        works.getChildAt(0).findViewById<View>(R.id.iv_preview).performClick()
        assertEquals("android.settings.SETTINGS", app.nextStartedActivity.action)
        // An item of this kind starts no activity, as the null below checks.
        BannerRouter.handleClick(feed.requireContext(), DataItem(6, base + "work.png", "share", base, "分享"))
        assertNull(app.nextStartedActivity)
        // An item that the feed gives no click_action goes nowhere.
        BannerRouter.handleClick(feed.requireContext(), Gson().fromJson("{\"id\":7,\"click_type\":\"url\"}", DataItem::class.java))
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun webPageLoadsItsUrlFromTheFeed() {
        val feed = openFeed()
        waitUntil { feed.fragmentBinding.guider.visibility == View.VISIBLE }
        feed.fragmentBinding.guider.performClick()
        val fromFeed = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Builds the web screen from the very intent that the guide's tap started.
        val web = Robolectric.buildActivity(WebActivity::class.java, fromFeed).setup().get()
        assertEquals(base + "guide.md", shadowOf(web.activityBinding.webView).lastLoadedUrl)
    }

    @Test
    fun agreementLinksOpenTheUserAgreementAndThePrivacyPolicy() {
        // This launch leaves the agreement dialog open, so its links can be tapped.
        Start.launch()
        val agreement = ShadowDialog.getLatestDialog() as AlertDialog
        agreement.findViewById<View>(R.id.tv_privacy)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(Uri.parse(base + "隐私协议.md"), app.nextStartedActivity.data)
        agreement.findViewById<View>(R.id.tv_user)!!.performClick()
        // The user-agreement link's intent is played into a real MarkDownActivity, so the fetched
        // page gets rendered.
        val page = Robolectric.buildActivity(MarkDownActivity::class.java, app.nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 0 }
        // The title is the file name, the subtitle is the full URL, and the progress bar is hidden
        // once the list has content.
        assertEquals("用户协议.md", page.title)
        assertEquals(base + "用户协议.md", page.supportActionBar!!.subtitle)
        assertEquals(View.GONE, page.findViewById<View>(R.id.progress_bar).visibility)
        assertTrue(texts(list).map { it.toString() }.contains("使用本软件即表示你同意本协议。"))
    }

    @Test
    fun markdownPageRendersHeadingsTablesAndHighlightedCode() {
        // startActivity only records the intent on the application shadow, and the next line picks
        // it up from there.
        MarkDownActivity.startActivity(RuntimeEnvironment.getApplication(), base + "guide.md")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(MarkDownActivity::class.java, started).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the parsed table to have four rows, which also means the page has arrived and
        // been rendered.
        waitUntil { list.findViewById<TableLayout>(R.id.table_layout)?.childCount == 4 }
        assertEquals("图标包制作指南", texts(list).first().toString())
        // Index 3 is the fourth row of the table, and column 1 is its second cell.
        val row = list.findViewById<TableLayout>(R.id.table_layout).getChildAt(3) as TableRow
        assertEquals("打包并安装", (row.getChildAt(1) as TextView).text.toString())
        // The code block's line beginning "<item" is checked for colour spans, which is what the
        // highlighting leaves behind.
        val code = texts(list).first { it.startsWith("<item") } as Spanned
        assertTrue(code.getSpans(0, code.length, ForegroundColorSpan::class.java).isNotEmpty())
    }

    /** Starts the app, agrees and opens the introduce tab of the bottom navigation. */
    private fun openFeed(): IntroduceFragment {
        val main = Start.launch() as NewMainActivity
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Tapping this item of the bottom navigation opens the introduce tab.
        main.findViewById<View>(R.id.searchFragment).performClick()
        // Runs the navigation's pending work before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!
        // The nav host's primary navigation fragment is the destination now shown.
        return host.childFragmentManager.primaryNavigationFragment as IntroduceFragment
    }

    private fun image(view: View, id: Int): ImageView = view.findViewById(id)

    /** Whether the image shows a loaded picture of the given colour (the placeholders have others). */
    private fun ImageView.shows(rgb: Int) =
        (drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == Color.rgb(rgb shr 16, rgb shr 8 and 0xFF, rgb and 0xFF) } == true
}
