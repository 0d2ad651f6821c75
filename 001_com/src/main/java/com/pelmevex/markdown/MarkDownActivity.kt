package com.pelmevex.markdown

import android.content.Context
import android.content.Intent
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

import f.a.a.e_2
import f.a.a.m_2
import f.a.a.w.a.a
import f.a.a.w.c.d_2
import f.a.a.y.n_2
import f.a.a.z.b.b
import f.a.b.h_2

import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.SimpleEntry
import io.noties.markwon.recycler.table.TableEntry

import j.a0
import j.d0
import j.f0
import j.f_2
import j.g_2

import l.c.d.j_2

import java.io.IOException

class MarkDownActivity : AppCompatActivity() {
    private lateinit var progressBar: View

    companion object {
        /**
         * A null uri reports an empty success without a request. Any throwable raised while
         * building or sending the request is reported as a failure, so the callback runs exactly
         * once on every path.
         */
        private fun load(context: Context,
                         uri: Uri?, callback: (Result) -> Unit) {
            try {
                if (uri == null) callback.invoke(Result.Success(""))
                else {
                    val request =
                            d0.a()
                                    .c()
                                    .i(uri.toString())
                                    .a("User-Agent", WebSettings.getDefaultUserAgent(context))
                                    .b()
                    a0()
                            .a(request)
                            .V(object : g_2 {
                                override fun onFailure(call: f_2, e: IOException) {
                                    callback.invoke(Result.Failure(e))
                                }

                                override fun onResponse(call: f_2, response: f0) {
                                    // A response with no body is treated as empty markdown rather
                                    // than a failure.
                                    val s: String = response.c()?.F() ?: ""
                                    callback.invoke(Result.Success(s))
                                }
                            })
                }
            } catch (e: Throwable) {
                callback.invoke(Result.Failure(e))
            }
        }


        /**
         * The intent carries no data, so the screen shows the "README.md" title and loads empty
         * markdown.
         */
        fun makeIntent(context: Context): Intent {
            return Intent(context, MarkDownActivity::class.java)
        }

        fun startActivity(
                context: Context,
                url: String
        ) {
            val intent = Intent(context, MarkDownActivity::class.java)
            intent.data = Uri.parse(url)
            // a context that is not an activity needs a new task
            if (context !is FragmentActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private sealed class Result {
        data class Success(val markdown: String) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_me)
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
        // With no uri, the title defaults to "README.md" and no subtitle is shown. With a uri, the
        // title is its last path segment (empty if there is none) and the subtitle is the full
        // uri.
        val result: Pair<String, String?> =
                if (data == null) Pair("README.md", null)
                else {
                    val first =
                            data.lastPathSegment ?: ""
                    val second: String = data.toString()
                    Pair(first, second)
                }
        val (first, second) = result
        supportActionBar?.subtitle = second
        this.title = first
    }

    private fun initRecyclerView(data: Uri?) {
        val config =
                MarkwonAdapter.e(
                        R.layout.adapter_node,
                        R.id.text_view
                )
        config.a(
                j_2::class.java,
                SimpleEntry.g(
                        R.layout.adapter_node_code_block,
                        R.id.text_view
                )
        )
        config.a(l.c.b.a.b.a::class.java, TableEntry.h(object : TableEntry.c_2 {
            override fun configure(builder: TableEntry.b) {
                builder.a(
                        R.layout.adapter_node_table_block, R.id.table_layout)
                builder.b(R.layout.view_table_entry_cell)
            }
        }))
        val adapter = config.S()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        // The application context is passed so the request does not hold a reference to this
        // activity.
        load(applicationContext, data) {
            when (it) {
                is Result.Failure -> Log.e(it.throwable.toString())
                is Result.Success -> {
                    val markwon = getMarkwon()
                    val node = markwon.c(it.markdown)
                    // The update only runs if the activity still has a window.
                    window?.run {
                        // View.post runs the adapter update on the main thread, because the load
                        // callback may be invoked on another thread.
                        recyclerView.post(object : Runnable {
                            override fun run() {
                                adapter.g(markwon, node)
                                adapter.notifyDataSetChanged()
                                // The progress bar stays visible on failure, which is only logged.
                                progressBar.setHidden(true)
                            }
                        })
                    }
                }
            }
        }
    }

    private fun getMarkwon(): e_2 {
        val builder = e_2.a(this)
        builder
                .a(n_2.a())
                .a(f.a.a.x.e_2.b())
                .a(b.a(this))
                .a(f.a.a.a0.h_2.a(h_2(GrammarLocatorDef()), f.a.a.a0.e_2.j(0)))
                .a(d_2.b(this))
                .a(a.a())
                .a(ImageDestinationPlugin(intent.data))
                .a(object : f.a.a.a() {
                    override fun configureConfiguration(builder: f.a.a.g_2.b) {
                        builder.k(f.a.a.d_2())
                    }

                    override fun configureVisitor(builder: m_2.b) {
                        builder.b(j_2::class.java,
                                object : m_2.c_2<j_2> {
                                    override fun visit(
                                            visitor: m_2, block: j_2
                                    ) {
                                        val configuration =
                                                visitor.k()
                                        val clickSpan =
                                                configuration.f().a(
                                                        block.q(), block.r().trim()
                                                )
                                        // Each matching block is given a span built from its two
                                        // fields, the second with whitespace trimmed.
                                        visitor.i().b(clickSpan)
                                    }
                                })
                    }
                })

        return builder.S()
    }
}
