package com.ml.custom.appiconcontainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.icons.ResourceIds;

import b.a.a0;
import b.a.l1;
import b.a.m0;
import b.a.q;
import b.a.s0;
import b.a.u0;
import b.a.v;
import b.a.v0;

import e.i.e_2;
import e.i.f;
import e.k.b.d_2;
import e.m.a;
import e.m.b_2;
import e.m.c_2;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.locks.LockSupport;

/**
 * Activity for displaying crash message
 */
public final class CrashMessageActivity extends Activity {
  public File crashFile;
  public TextView tvInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      ResourceIds resourceIds = ResourceIds.companion;
      ResourceIds.getLayoutId(this, "activity_crash_message");
      final LinearLayout rootLayout = new LinearLayout(this);
      rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      rootLayout.setOrientation(LinearLayout.VERTICAL);

      final LinearLayout linearLayout = new LinearLayout(this);
      rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      rootLayout.setOrientation(LinearLayout.VERTICAL);

      final TextView textView = new TextView(this);
      textView.setText("崩溃了");
      textView.setGravity(Gravity.CENTER);

      rootLayout.addView(textView);
      rootLayout.addView(linearLayout);

      final NestedScrollView scrollView = new NestedScrollView(this, null);
      final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
      scrollView.setLayoutParams(layoutParams);


      final TextView textView1 = new TextView(this);
      textView1.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      textView1.setGravity(0x800003);
      this.tvInfo = textView1;

      scrollView.addView(textView1);
      rootLayout.addView(scrollView);

      setContentView(rootLayout);


      Intent intent = getIntent();
      String crashFilePath = intent.getStringExtra("crash_file_path");
      if (crashFilePath == null) {
        d_2.e();
        throw null;
      }
      // A path that is empty or only whitespace counts as missing.
      boolean blank = true;
      if (crashFilePath.length() != 0) {
        a indices = new c_2(0, crashFilePath.length() - 1);
        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
          Iterator iterator = indices.iterator();
          while (((b_2) iterator).f) {
            char charAt = crashFilePath.charAt(((e.h.c_2) iterator).a());
            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
              blank = false;
              break;
            }
          }
        }
      }
      if (blank) {
        crashFile = getExternalFilesDir("crash");
        if (crashFile == null) {
          d_2.e();
          throw null;
        }
        d_2.b(crashFile, "getExternalFilesDir(\"crash\")!!");
      } else {
        crashFile = new File(crashFilePath);
      }

      // Run the crash file loader on this thread and block until it has finished.
      CrashMessageActivity$LoadCrashFile block = new CrashMessageActivity$LoadCrashFile(this, null);
      Thread thread = Thread.currentThread();
      e_2.a contextKey = e_2.b_4;
      l1 loopHolder = l1.b;
      m0 eventLoop = l1.a();
      f context = v.b(s0.e_4, eventLoop);
      b.a.d_2 coroutine = new b.a.d_2<>(context, thread, eventLoop);
      coroutine.P(a0.DEFAULT, coroutine, block);
      m0 startLoop = coroutine.i;
      if (startLoop != null) {
        m0.v(startLoop, false, 1, null);
      }
      try {
        while (true) {
          if (Thread.interrupted()) {
            InterruptedException interrupted = new InterruptedException();
            coroutine.s(interrupted);
            throw interrupted;
          }
          m0 currentLoop = coroutine.i;
          long parkNanos = currentLoop != null ? currentLoop.x() : Long.MAX_VALUE;
          if (!(coroutine.z() instanceof u0)) {
            break;
          }
          LockSupport.parkNanos(coroutine, parkNanos);
        }
      } finally {
        m0 endLoop = coroutine.i;
        if (endLoop != null) {
          m0.r(endLoop, false, 1, null);
        }
      }
      Object state = coroutine.z();
      v0 box = state instanceof v0 ? (v0) state : null;
      if (box != null) {
        u0 inner = box.a;
        if (inner != null) {
          state = inner;
        }
      }
      q failure = state instanceof q ? (q) state : null;
      if (failure != null) {
        throw failure.a;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lets checked exceptions pass through methods that do not declare them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
