/*
 * Turns any uncaught exception into a timestamped .trace file holding device details and the stack
 * trace, then starts CrashMessageActivity with that file's path and kills the process. init must
 * run first: it installs the handler, keeps the application context that later calls dereference
 * with !!, and sets the crash directory.
 */
package app.crash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import com.pelmevex.basewheel.crash.CrashMessageActivity
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import kotlin.system.exitProcess

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        @JvmStatic
        val instance = CrashHandler()
    }

    private var crashDirectory: String = ""
    private var appContext: Context? = null

    /**
     * 初始化
     */
    fun init(context: Context) {
        // Any earlier default handler is replaced and no longer receives crashes.
        Thread.setDefaultUncaughtExceptionHandler(this)
        this.appContext = context.applicationContext
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws out of init.
        val crashDir = context.getExternalFilesDir("crash")
        crashDirectory = crashDir!!.path
    }

    /**
     * 构建手机信息
     */
    fun buildDeviceInfo(): String {
        val pm: PackageManager = appContext!!.packageManager
        val pi = pm.getPackageInfo(appContext!!.packageName, PackageManager.GET_ACTIVITIES)
        val sb = StringBuilder()
        sb.append("App Version: ").append(pi.versionName).append("_").append(pi.versionCode.toString() + "\n")
        sb.append("OS Version: ").append(Build.VERSION.RELEASE).append("_").append(Build.VERSION.SDK_INT.toString() + "\n")
        sb.append("Vendor: ").append(Build.MANUFACTURER.toString() + "\n")
        sb.append("Model: ").append(Build.MODEL.toString() + "\n")
        sb.append("CPU: ")
        // SUPPORTED_ABIS exists from API 21; older devices report only the single CPU_ABI string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sb.append(Arrays.toString(Build.SUPPORTED_ABIS))
        } else {
            sb.append(Build.CPU_ABI)
        }
        return sb.toString()

    }

    /**
     * 将未捕获的异常堆栈信息写入sd卡
     */
    @SuppressLint("SimpleDateFormat")
    private fun writeCrashLog(e: Throwable): File? {
        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val file = File(crashDirectory + File.separator + currentTime + ".trace")
        return try {
            val pw = PrintWriter(BufferedWriter(FileWriter(file)))
            pw.println(currentTime)
            pw.println(buildDeviceInfo())
            e.printStackTrace(pw)
            pw.close()
            file
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * 当发生未捕获的异常
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        val file = writeCrashLog(e)
        val intent = Intent(appContext, CrashMessageActivity::class.java)
        // If the log was not written, ?. gives null and toString turns it into the text "null".
        intent.putExtra("crash_file_path", file?.absolutePath.toString())
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        appContext!!.startActivity(intent)
        // Ends this process right after requesting the activity; exitProcess follows in case the
        // kill has not yet stopped this thread.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
