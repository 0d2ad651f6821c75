/*
 * Saves images to storage and loads images into views. saveBitmap goes through the MediaStore so
 * the picture lands under DCIM, saveDrawableAsPng writes a PNG straight to a given file, and
 * loadInto hands any source to Glide for an ImageView. The methods share no state.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView

import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ml.custom.icon.R

import java.io.File
import java.io.FileOutputStream

object ImageSaver {

    /** 保存 Bitmap 到 DCIM/<relativePath>/<displayName>，返回 Uri（失败时为 null） */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        mimeType: String = "image/png",
        displayName: String = "IMG${System.currentTimeMillis()}.png",
        relativePath: String? = null,   // null 表示直接放到 DCIM 目录
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): Uri? {
        val cv = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // From Android 10 the MediaStore places the file by RELATIVE_PATH, so relativePath
            // "Icons" gives "DCIM/Icons"; older versions need a full path in DATA instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    if (relativePath == null) Environment.DIRECTORY_DCIM
                    else "${Environment.DIRECTORY_DCIM}/$relativePath"
                )
            } else {
                // 低版本用 _DATA 指定文件路径，下面会写文件流
                val base = Environment.getExternalStorageDirectory().path
                // With relativePath null this becomes <external root>/DCIM/<displayName>.
                put(MediaStore.Images.Media.DATA, "$base/${Environment.DIRECTORY_DCIM}${if (relativePath == null) "" else "/$relativePath"}/$displayName")
            }
        }

        val resolver = context.contentResolver
        // insert gives null when the row can't be made, and then null is returned with nothing
        // written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)

        // The Uri is still returned if no output stream opens; the bytes follow compressFormat
        // while the row's type comes from mimeType alone, and quality 100 has no effect on PNG.
        return uri?.also {
            resolver.openOutputStream(it)?.let { out ->
                bitmap.compress(compressFormat, 100, out)
                out.close()
            }
        }
    }

    fun saveDrawableAsPng(drawable: Drawable, file: File) {
        // The bitmap takes the drawable's intrinsic width and height.
        val bitmap: Bitmap = drawable.toBitmap() // AndroidX 扩展：BitmapDrawable/VectorDrawable 都能转
        // Missing parent folders are made first, and an existing file is overwritten from its
        // start.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
    }
    /**
     * Disk caching is off, so each load fetches the source again unless Glide's memory cache still
     * holds it.
     */
    fun loadInto(view: ImageView, url: Any, placeholderRes: Int = R.drawable.ic_image_placeholder) {
        Glide.with(view.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholderRes) // 占位
            .into(view)
    }
}
