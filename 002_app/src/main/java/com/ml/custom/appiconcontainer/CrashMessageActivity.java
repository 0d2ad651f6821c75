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

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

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
        Intrinsics.throwNpe();
        throw null;
      }
      // A path that is empty or only whitespace counts as missing.
      boolean blank = kotlin.text.StringsKt.isBlank(crashFilePath);
      if (blank) {
        crashFile = getExternalFilesDir("crash");
        if (crashFile == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        Intrinsics.checkNotNullExpressionValue(crashFile, "getExternalFilesDir(\"crash\")!!");
      } else {
        crashFile = new File(crashFilePath);
      }

      // Run the crash file loader on this thread and block until it has finished.
      CrashMessageActivity$LoadCrashFile block = new CrashMessageActivity$LoadCrashFile(this, null);
      kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lets checked exceptions pass through methods that do not declare them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
