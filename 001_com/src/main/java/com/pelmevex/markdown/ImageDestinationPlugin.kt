/*
 * Installs an image destination processor that returns each image destination string unchanged, so
 * Markwon resolves image paths exactly as they appear in the markdown.
 */
package com.pelmevex.markdown

import android.net.Uri

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.image.destination.ImageDestinationProcessor

internal class ImageDestinationPlugin(private val data: Uri?) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.imageDestinationProcessor(object : ImageDestinationProcessor() {
            override fun process(destination: String): String {
                return destination
            }
        })
    }
}
