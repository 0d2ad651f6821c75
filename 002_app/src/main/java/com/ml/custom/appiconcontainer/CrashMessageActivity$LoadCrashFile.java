package com.ml.custom.appiconcontainer;

import android.widget.TextView;

import b.a.z;

import e.g;
import e.i.d_2;
import e.i.j.a.e_2;
import e.i.j.a.h;
import e.k.a.c_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

@e_2(c = "com.ml.custom.appiconcontainer.CrashMessageActivity$onCreate$1", f = "CrashMessageActivity.kt", l = {}, m = "invokeSuspend")
public final class CrashMessageActivity$LoadCrashFile extends h implements c_2<z, d_2<? super g>, Object> {
    public z receiver;

    @Override
    public final d_2<g> d(Object obj, d_2<?> completion) {
        if (completion == null) {
            e.k.b.d_2.f("completion");
            throw null;
        }
        CrashMessageActivity$LoadCrashFile lambda = new CrashMessageActivity$LoadCrashFile(this.activity, completion);
        lambda.receiver = (z) obj;
        return (d_2) lambda;
    }

    public final CrashMessageActivity activity;

    @Override
    public final Object f(Object obj) {
        try {
            c.a.k.g.e0(obj);
            File crashFile = this.activity.crashFile;
            if (crashFile == null) {
                e.k.b.d_2.g("crashFile");
                throw null;
            }
            FileInputStream fileInputStream = new FileInputStream(crashFile);
            try {
                InputStream inputStream = fileInputStream;
                Charset defaultCharset = Charset.defaultCharset();
                e.k.b.d_2.b(defaultCharset, "Charset.defaultCharset()");
                Reader inputStreamReader = new InputStreamReader(inputStream, defaultCharset);
                BufferedReader bufferedReader = (BufferedReader) (inputStreamReader instanceof BufferedReader ? inputStreamReader : new BufferedReader(inputStreamReader, 8192));
                try {
                    final BufferedReader bufferedReader2 = bufferedReader;
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                TextView tvInfo = CrashMessageActivity$LoadCrashFile.this.activity.tvInfo;
                                if (tvInfo != null) {
                                    Reader reader = bufferedReader2;
                                    if (reader != null) {
                                        StringWriter stringWriter = new StringWriter();
                                        char[] cArr = new char[8192];
                                        while (true) {
                                            int read = reader.read(cArr);
                                            if (read < 0) {
                                                break;
                                            }
                                            stringWriter.write(cArr, 0, read);
                                        }
                                        String text = stringWriter.toString();
                                        e.k.b.d_2.b(text, "buffer.toString()");
                                        tvInfo.setText(text);
                                    } else {
                                        e.k.b.d_2.f("$this$readText");
                                        throw null;
                                    }
                                } else {
                                    e.k.b.d_2.g("tvInfo");
                                    throw null;
                                }
                            } catch (Throwable thrown) {
                                throw rethrow(thrown);
                            }
                        }
                    });
                } catch (Throwable th) {
                    c.a.k.g.h(bufferedReader, th);
                    throw th;
                }
                c.a.k.g.h(bufferedReader, null);
            } catch (Throwable th2) {
                c.a.k.g.h(fileInputStream, th2);
                throw th2;
            }
            c.a.k.g.h(fileInputStream, null);
            return g.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CrashMessageActivity$LoadCrashFile(CrashMessageActivity crashMessageActivity, d_2 completion) {
        super(2, completion);
        this.activity = crashMessageActivity;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return ((CrashMessageActivity$LoadCrashFile) (Object) d(obj, (d_2) obj2)).f(g.a);
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
