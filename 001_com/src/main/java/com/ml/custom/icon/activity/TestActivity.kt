/*
 * A test screen that packs an APK from a package name, an app name and a launcher icon that the
 * user types in or picks. Picking an icon goes through ImagePicker, and its result comes back in
 * onActivityResult, which loads the picked image into iv_apk_launch. The pack button reads that
 * ImageView's bitmap along with the two text fields into a Project and passes it to ApkBuilder.
 * Each progress message the builder reports is appended to tv_info.
 */
package com.ml.custom.icon.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import apk.builder.ApkBuilder
import apk.builder.Project
import app.util.ImagePicker
import app.util.ImageSaver
import app.util.configure
import com.ml.custom.icon.R
import java.util.Collections

class TestActivity : AppCompatActivity() {


    private fun showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Uri callback loads it.first into the same ImageView the pack button later reads, so
        // the picked image becomes the launch bitmap.
        ImagePicker.handleActivityResult(requestCode, resultCode, data, this, notifier = configure {
            setUriCallback {
                ImageSaver.loadInto(findViewById<ImageView>(R.id.iv_apk_launch), it.first)
            }
            setStringCallback {
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val launcherActivities = packageManager.queryIntentActivities(intent, 0)
        Collections.sort(launcherActivities, ResolveInfo.DisplayNameComparator(packageManager))

        findViewById<Button>(R.id.btn_pack).setOnClickListener {
            val project = Project()
            project.pkg = findViewById<EditText>(R.id.et_packageName).text.toString()
            project.name = findViewById<EditText>(R.id.et_apkName).text.toString()
            // The as? cast gives null when the view has no drawable or a non-bitmap one, for
            // example before any pick, so launchBitmap is then null.
            project.launchBitmap = (findViewById<ImageView>(R.id.iv_apk_launch)
                .drawable as? BitmapDrawable)?.bitmap
            val builder = ApkBuilder(project, applicationContext)
            // Only pair.second of each report is shown. runOnUiThread keeps the view update on the
            // UI thread, and each message goes after the current text on a new line.
            builder.build(this) { pair, _ ->
                runOnUiThread {
                    findViewById<TextView>(R.id.tv_info).text =
                        "${findViewById<TextView>(R.id.tv_info).text} \n ${pair.second}"
                }
            }
        }
        // This asks for storage read and write access with request code 1.
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ), 1
        )
        //选择
        findViewById<Button>(R.id.btn_choose_launch_icon).setOnClickListener {
            // The pick result returns through onActivityResult above.
            ImagePicker.pickImage(this)
        }
    }

}
