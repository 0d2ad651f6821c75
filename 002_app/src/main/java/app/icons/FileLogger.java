/*
 * Appends timestamped entries to "<fileName>.txt" in the app's external Documents folder and first
 * moves the file aside when it is over 100 KB. writeLog opens the file in append mode, writes the
 * current time on its own line, hands the writer to the action so it can add its own lines, then
 * closes the writer. Any failure is rethrown unchecked to the caller.
 */
package app.icons;

import android.content.Context;
import android.os.Environment;

import app.text.StringHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileLogger {

    public final static FileLogger instance = new FileLogger();

    public final void writeLog(Context activity, String fileName, Function1<? super PrintWriter, Unit> action) {
        try {
            // A null argument is rejected with an exception that names the parameter.
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
            if (fileName == null) {
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                throw null;
            }
            if (action == null) {
                Intrinsics.checkNotNullParameter(action, "action");
                throw null;
            }

            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            File logFile = new File(dir, StringHelper.concat(fileName, ".txt"));
            // Above 100 KB (102400 bytes) the base file is moved aside as "log-<millis>.txt" and
            // output starts a new base file.
            if(logFile.exists() && logFile.length() > 100 * 1024){
                //当前文件超过100K,另存为
                fileName = fileName + "-" + System.currentTimeMillis() + ".txt";
                // The archive name comes from fileName, e.g. "app" becomes "app-12345.txt" at
                // 12345 ms. logFile still refers to the base path, which no longer exists after
                // the rename, so the FileWriter below creates it again.
                logFile.renameTo(new File(dir, fileName));
            }
            PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            kotlin.text.StringsKt.appendln(printWriter.append(now));

            action.invoke(printWriter);
            // close flushes the BufferedWriter; without it, the buffered entry may never reach the
            // file.
            printWriter.close();
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged, while T resolves to
        // RuntimeException where the method is called.
        throw (T) thrown;
    }
}
