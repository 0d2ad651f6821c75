package com.pelmevex.markdown

import android.net.Uri

import f.a.a.g_2
import f.a.a.y.r.a

internal class ImageDestinationPlugin(private val data: Uri?) : f.a.a.a() {
    override fun configureConfiguration(builder: g_2.b) {
        // Every image destination is returned unchanged.
        builder.j(object : a() {
            override fun process(destination: String): String {
                return destination
            }
        })
    }
}
