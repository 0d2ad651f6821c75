/*
 * File helpers for the build: a recursive asset copier, a writer that saves a scaled bitmap as
 * PNG, quiet directory deletion and a chmod run through the shell.
 */
package apk.builder

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.apache.commons.io.FileUtils

object BuildUtils {
    /**
     * An asset path that lists no children is treated as a file and streamed to newPath in 1 KB
     * chunks. Otherwise the directory is recreated and the method recurses per child, extending
     * both paths by the child's name. Errors are printed and rethrown, so a failed copy ends the
     * caller's build.
     */
    fun copyAssets(context: Context, assetPath: String, newPath: String) {
        try {
            val assets =
                context.assets.list(assetPath)!!
            if (assets.isEmpty()) {
                val input: InputStream = context.assets.open(assetPath)
                // Robolectric lists a folder's nested files by their paths, so their folders are
                // made here.
                File(newPath).parentFile.mkdirs()
                val out: OutputStream = FileOutputStream(File(newPath))
                val buffer = ByteArray(1024)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    out.write(buffer, 0, read)
                }
                out.flush()
                input.close()
                out.close()
            } else {
                File(newPath).mkdirs()
                for (asset in assets) {
                    copyAssets(context, "$assetPath/$asset", "$newPath/$asset")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Scales without filtering, so pixels are sampled rather than smoothed. mkdir creates only the
     * immediate parent, so the level above it must already exist. Any failure is rethrown as an
     * IOException.
     */
    fun saveScaledPng(bitmap: Bitmap, dstFile: File, width: Int, height: Int) {
        val resized = Bitmap.createScaledBitmap(bitmap, width, height, false)
        val dir = dstFile.parentFile
        if (!dir.exists() && !dir.mkdir()) {
            throw IOException("Unable to create directory for: $dstFile")
        }
        try {
            val os: OutputStream = FileOutputStream(dstFile)
            resized.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            os.close()
            // The resized copy is recycled; the caller's bitmap, which createScaledBitmap returns
            // itself when it already has the size, is left alone.
            if (resized !== bitmap) resized.recycle()
            os.close()
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException(e)
        }
    }


    /**
     * Deletes the tree recursively and ignores failures, so the caller cannot tell whether the
     * deletion worked.
     */
    fun deleteDir(dir: File) {
        FileUtils.deleteQuietly(dir)
    }

    fun chmod(file: File?, permission: String) {
        try {
            Runtime.getRuntime().exec("chmod $permission " + file?.absolutePath)
        } catch (ex: Exception) {
            ex.localizedMessage
        }
    }
}
