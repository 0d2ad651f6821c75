package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ml.custom.icon.activity.IconPackageActivity
import java.io.File

/**
 * Picks an image from the gallery; the result is copied into the cache and handed on as a file Uri.
 */
object ImagePicker {
    /**
     * pickImage and openImagePicker share this code. pickImageForFragment uses the caller's code
     * instead.
     */
    private const val REQUEST_CODE = 0x1001

    fun getRequestCode(): Int = REQUEST_CODE

    private fun galleryIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    fun pickImage(activity: Activity) {
        activity.startActivityForResult(galleryIntent(), REQUEST_CODE)
    }

    fun openImagePicker(fragment: Fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_CODE)
    }

    /**
     * Offers the gallery or an installed icon pack; an icon taken from a pack comes back through
     * LiveEventPoster.CHANGE_ICON_FROM_ICON_PACK instead of an activity result.
     */
    fun pickImageForFragment(fragment: Fragment, requestCode: Int) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("选择图片")
            .setItems(arrayOf("相册", "图标包")) { _, which ->
                if (which == 0) {
                    // The caller's requestCode is passed, so the result reaches that caller's
                    // handler, not the shared REQUEST_CODE path.
                    fragment.startActivityForResult(galleryIntent(), requestCode)
                } else {
                    fragment.startActivity(Intent(fragment.requireContext(), IconPackageActivity::class.java))
                }
            }
            .show()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, context: Context, notifier: ResultNotifier) {
        val uri = data?.data
        // A cancelled pick or a result without a Uri returns without calling notifier.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}")
        // If openInputStream returns null, the !! throws before any bytes are written.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        // The receiver gets a file Uri of the cache copy, not the provider's Uri that was picked.
        notifier.notifyUri(Uri.fromFile(file), requestCode)
    }
}
