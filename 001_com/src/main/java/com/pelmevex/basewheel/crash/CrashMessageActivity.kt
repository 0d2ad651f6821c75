package com.pelmevex.basewheel.crash

import com.pelmevex.basewheel.base.BaseViewBindActivity
import com.pelmevex.basewheel.databinding.ActivityCrashMessageBinding
import java.io.File

/**
 * Shows the crash file that CrashHandler wrote; its path comes in the extra "crash_file_path", which
 * holds "null" when the file could not be written.
 */
class CrashMessageActivity : BaseViewBindActivity<ActivityCrashMessageBinding>() {

    override fun getViewBinding(): ActivityCrashMessageBinding = ActivityCrashMessageBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // toString turns a missing extra into "null" as well, so no file is found and the path
        // text is shown instead.
        val file = File(intent.getStringExtra("crash_file_path").toString())
        activityBinding.tvInfo.text = if (file.isFile) file.readText() else file.path
    }
}
