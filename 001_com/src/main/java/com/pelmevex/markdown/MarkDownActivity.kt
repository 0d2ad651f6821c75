/*
 * Shows a markdown document as a scrolling list. startActivity puts a URL into the intent data,
 * and onCreate reads it back to fill the toolbar and start the download. Markwon, with image,
 * HTML, table, syntax highlighting, task list and strikethrough plugins, parses the downloaded
 * text. A MarkwonAdapter then renders the resulting node as RecyclerView items. The result arrives
 * on an OkHttp callback thread, so parsing happens there, while the adapter update and hiding the
 * progress bar are posted to the RecyclerView's UI thread.
 */
package com.pelmevex.markdown

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.recycler.table.TableEntryPlugin
import io.noties.markwon.syntax.Prism4jThemeDefault
import io.noties.markwon.syntax.SyntaxHighlightPlugin
import io.noties.prism4j.Prism4j

import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.SimpleEntry
import io.noties.markwon.recycler.table.TableEntry

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.node.FencedCodeBlock

import java.io.IOException

class MarkDownActivity : AppCompatActivity() {
    private lateinit var progressBar: View

    companion object {
        /**
         * Delivers a Result through callback. A null uri gives an empty Success at once; otherwise
         * an asynchronous GET produces a Success or a Failure on an OkHttp thread. Exceptions
         * thrown while building or enqueuing the request, such as from a string that is not a
         * valid http URL, become a Failure on the calling thread.
         */
        private fun load(context: Context,
                         uri: Uri?, callback: (Result) -> Unit) {
            try {
                if (uri == null) callback.invoke(Result.Success(""))
                else {
                    val request =
                            Request.Builder()
                                    .get()
                                    .url(uri.toString())
                                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                                    .build()
                    OkHttpClient()
                            .newCall(request)
                            .enqueue(object : Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                    callback.invoke(Result.Failure(e))
                                }

                                override fun onResponse(call: Call, response: Response) {
                                    // The body is read whole as a string whatever the HTTP status
                                    // code, and a missing body gives empty text.
                                    callback.invoke(Result.Success(response.body?.string() ?: ""))
                                }
                            })
                }
            } catch (e: Throwable) {
                callback.invoke(Result.Failure(e))
            }
        }


        /**
         * The intent carries no data, so the activity titles itself README.md and loads an empty
         * Success.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, MarkDownActivity::class.java)
        }

        fun startActivity(
                context: Context,
                url: String
        ) {
            val intent = Intent(context, MarkDownActivity::class.java)
            // onCreate reads this data for both the toolbar text and the download.
            intent.data = Uri.parse(url)
            // a context that is not an activity needs a new task
            if (context !is FragmentActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Carries the outcome from load to the callback in initRecyclerView: Success holds the
     * markdown text, possibly empty, and Failure holds the thrown error.
     */
    private sealed class Result {
        data class Success(val markdown: String) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_me)
        // This lateinit must be assigned before initRecyclerView starts the load, because the
        // posted update hides it.
        progressBar = findViewById(R.id.progress_bar)
        val data: Uri? = intent.data
        initAppBar(data)
        initRecyclerView(data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun initAppBar(data: Uri?) {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A URL ending in /docs/guide.md gives the title guide.md and the full URL as subtitle. A
        // URI without path segments gives an empty title.
        val result: Pair<String, String?> =
                if (data == null) Pair("README.md", null)
                else Pair(data.lastPathSegment ?: "", data.toString())
        val (title, subtitle) = result
        supportActionBar?.subtitle = subtitle
        this.title = title
    }

    private fun initRecyclerView(data: Uri?) {
        // Every node type gets the default layout with a single text view, except fenced code
        // blocks and tables, which are given their own entries below.
        val config =
                MarkwonAdapter.builder(
                        R.layout.adapter_node,
                        R.id.text_view
                )
        config.include(
                FencedCodeBlock::class.java,
                SimpleEntry.create(
                        R.layout.adapter_node_code_block,
                        R.id.text_view
                )
        )
        config.include(TableBlock::class.java, TableEntry.create(object : TableEntry.BuilderConfigure {
            override fun configure(builder: TableEntry.Builder) {
                builder.tableLayout(
                        R.layout.adapter_node_table_block, R.id.table_layout)
                // Each table cell is inflated from a layout whose root view is the cell's text
                // view.
                builder.textLayoutIsRoot(R.layout.view_table_entry_cell)
            }
        }))
        val adapter = config.build()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        // The application context is used only for the user agent lookup inside load.
        load(applicationContext, data) {
            when (it) {
                is Result.Failure -> Log.e(it.throwable.toString())
                is Result.Success -> {
                    // Parsing runs on the thread that delivered the result: an OkHttp worker after
                    // a download, or the calling thread when the URI is null.
                    val markwon = getMarkwon()
                    val node = markwon.parse(it.markdown)
                    // The update is posted only while the activity still has a window, and post
                    // moves it onto the UI thread that owns recyclerView.
                    window?.run {
                        recyclerView.post(object : Runnable {
                            override fun run() {
                                // setParsedMarkdown splits the node into block entries, and
                                // notifyDataSetChanged makes the list rebind all of them.
                                adapter.setParsedMarkdown(markwon, node)
                                adapter.notifyDataSetChanged()
                                progressBar.hidden = true
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Builds a new Markwon instance for each loaded document.
     */
    private fun getMarkwon(): Markwon {
        val builder = Markwon.builder(this)
        builder
                .usePlugin(ImagesPlugin.create())
                .usePlugin(HtmlPlugin.create())
                .usePlugin(TableEntryPlugin.create(this))
                .usePlugin(SyntaxHighlightPlugin.create(Prism4j(GrammarLocatorDef()), Prism4jThemeDefault.create(Color.TRANSPARENT)))
                .usePlugin(TaskListPlugin.create(this))
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(ImageDestinationPlugin(intent.data))
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        // LinkResolverDef opens a tapped link with an ACTION_VIEW intent.
                        builder.linkResolver(LinkResolverDef())
                    }

                    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
                        // Replaces the fenced code visitor. The fence's info string selects the
                        // language, the literal is trimmed of surrounding whitespace including its
                        // trailing newline, and only the highlighted text is appended, with no
                        // extra block spans.
                        builder.on(FencedCodeBlock::class.java,
                                object : MarkwonVisitor.NodeVisitor<FencedCodeBlock> {
                                    override fun visit(
                                            visitor: MarkwonVisitor, block: FencedCodeBlock
                                    ) {
                                        val highlighted =
                                                visitor.configuration().syntaxHighlight().highlight(
                                                        block.info, block.literal.trim()
                                                )
                                        visitor.builder().append(highlighted)
                                    }
                                })
                    }
                })

        return builder.build()
    }
}
