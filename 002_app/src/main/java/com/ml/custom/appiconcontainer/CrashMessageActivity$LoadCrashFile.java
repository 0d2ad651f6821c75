/*
 * Coroutine body that reads the whole crash file of its CrashMessageActivity and shows the text in
 * the activity's tvInfo view. invoke calls create, which builds a fresh instance bound to the same
 * activity, and then runs invokeSuspend once with Unit. invokeSuspend opens the file through a
 * buffered reader and posts a Runnable to the UI thread that reads all of the text and sets it.
 * The activity must assign crashFile and tvInfo before this runs, or an uninitialized-property
 * exception is thrown.
 */
package com.ml.custom.appiconcontainer;

import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

@DebugMetadata(c = "com.ml.custom.appiconcontainer.CrashMessageActivity$onCreate$1", f = "CrashMessageActivity.kt", l = {}, m = "invokeSuspend")
public final class CrashMessageActivity$LoadCrashFile extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Scope handed to create; it is stored on the new instance but invokeSuspend never reads it.
    public CoroutineScope receiver;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion fails the Kotlin parameter check, which throws, so the following throw
        // is never reached.
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        CrashMessageActivity$LoadCrashFile lambda = new CrashMessageActivity$LoadCrashFile(this.activity, completion);
        lambda.receiver = (CoroutineScope) value;
        return (Continuation) lambda;
    }

    // Shared with the activity: its crashFile is read here and its tvInfo receives the text.
    public final CrashMessageActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Throws if the incoming result holds a failure; invoke passes Unit, so this passes
            // through.
            kotlin.ResultKt.throwOnFailure(result);
            File crashFile = this.activity.crashFile;
            if (crashFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("crashFile");
                throw null;
            }
            // Opening throws FileNotFoundException if the path does not exist or names a
            // directory, and the exception leaves through the outer rethrow.
            FileInputStream fileInputStream = new FileInputStream(crashFile);
            try {
                // Bytes are decoded with the platform default charset, not a fixed encoding.
                Charset defaultCharset = Charset.defaultCharset();
                Intrinsics.checkNotNullExpressionValue(defaultCharset, "Charset.defaultCharset()");
                Reader inputStreamReader = new InputStreamReader(fileInputStream, defaultCharset);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                try {
                    // When this is called on the UI thread, as it is from onCreate through
                    // runBlocking, runOnUiThread runs the Runnable immediately, so the reading
                    // finishes before the reader is closed below.
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                TextView tvInfo = CrashMessageActivity$LoadCrashFile.this.activity.tvInfo;
                                if (tvInfo != null) {
                                    Reader reader = bufferedReader;
                                    if (reader != null) {
                                        // Copies 8192-char chunks into the StringWriter until read
                                        // returns -1, which yields the whole file as one string;
                                        // an empty file sets empty text.
                                        StringWriter stringWriter = new StringWriter();
                                        char[] buffer = new char[8192];
                                        while (true) {
                                            int read = reader.read(buffer);
                                            if (read < 0) {
                                                break;
                                            }
                                            stringWriter.write(buffer, 0, read);
                                        }
                                        String text = stringWriter.toString();
                                        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
                                        tvInfo.setText(text);
                                    } else {
                                        Intrinsics.checkNotNullParameter(reader, "$this$readText");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvInfo");
                                    throw null;
                                }
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        }
                    });
                } catch (Throwable th) {
                    // closeFinally closes the reader and adds any failure from the close to th as
                    // a suppressed exception before th is rethrown.
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            } catch (Throwable th2) {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th2);
                throw th2;
            }
            kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CrashMessageActivity$LoadCrashFile(CrashMessageActivity crashMessageActivity, Continuation completion) {
        super(2, completion);
        this.activity = crashMessageActivity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Skips suspension entirely: it builds an instance and runs the body once, returning Unit.
        return ((CrashMessageActivity$LoadCrashFile) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
