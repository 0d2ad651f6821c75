/*
 * Writes an uncaught exception to a text file named by a timestamp, then opens
 * CrashMessageActivity and kills the process. The shared instance needs context and directory
 * assigned before it is installed as a thread's handler. uncaughtException writes the time, the
 * text from buildDeviceInfo and the stack trace in that order, then passes the file path to the
 * activity as an Intent extra.
 */
package app.icons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.text.StringHelper;

import com.ml.custom.appiconcontainer.CrashMessageActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 捕获异常，打开崩溃信息页面，并将错误信息保存至本地
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Both the package lookup in buildDeviceInfo and the start of the crash screen use this, so it
     * must be set before any crash is handled.
     */
    public Context context;

    /**
     * 错误信息存放路径
     */
    public String directory = "";

    public final static CrashHandler instance = new CrashHandler();


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 存储错误信息至本地
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        File file = new File(directory + File.separator + now + ".txt");

        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));

            pw.println(now);
            pw.println(buildDeviceInfo());
            e.printStackTrace(pw);
            pw.close();
        } catch (Throwable ex) {
            // Any failure while writing, including an exception from buildDeviceInfo, ends up here
            // and leaves file null.
            file = null;
        }

        // 打开崩溃信息页面并结束当前进程
        Intent intent = new Intent(context, CrashMessageActivity.class);
        // When file is null, String.valueOf returns the text "null", so the activity always gets a
        // string extra, either a path or "null".
        intent.putExtra("crash_file_path", String.valueOf(file != null ? file.getAbsolutePath() : null));
        // NEW_TASK lets the activity start from a context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        // This line runs only if System.exit returns, so the handler never returns normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Builds five lines: "App Version: name_code", "OS Version: release_sdk", "Vendor: ", "Model:
     * " and "CPU: " followed by the ABI list in brackets, e.g. "[arm64-v8a, armeabi-v7a]". A
     * failed package lookup, such as NameNotFoundException, is rethrown unchecked.
     */
    public final String buildDeviceInfo(){
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            return StringHelper.newBuilder("App Version: ")
                    .append(pi.versionName).append("_")
                    .append(pi.versionCode + "\n")
                    .append("OS Version: ")
                    .append(Build.VERSION.RELEASE).append("_")
                    .append(Build.VERSION.SDK_INT + "\n")
                    .append("Vendor: ")
                    .append(Build.MANUFACTURER + "\n")
                    .append("Model: ")
                    .append(Build.MODEL + "\n")
                    .append("CPU: ")
                    .append(Arrays.toString(Build.SUPPORTED_ABIS))
                    .toString();
        }catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler needs no throws
        // clause. The erased cast throws the original throwable unchanged, and the return type
        // lets callers write "throw sneakyThrow(ex)".
        throw (T) thrown;
    }
}
