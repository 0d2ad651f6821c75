/*
 * Activity that builds its layout in code, with a centered title above a scrolling text view, and
 * then fills that view with a crash file's contents. onCreate picks the file from the intent,
 * falling back to a default, and assigns crashFile and tvInfo before it runs LoadCrashFile
 * synchronously, because the loader reads both.
 */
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
  /**
   * Set in onCreate from the crash_file_path extra, or to the external crash directory when that
   * extra is blank; LoadCrashFile reads it.
   */
  public File crashFile;
  /**
   * Text view that LoadCrashFile fills with the file's text.
   */
  public TextView tvInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      // The returned layout id is discarded; the views are built in code below.
      ResourceIds.getLayoutId(this, "activity_crash_message");
      final LinearLayout rootLayout = new LinearLayout(this);
      rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      rootLayout.setOrientation(LinearLayout.VERTICAL);

      final LinearLayout linearLayout = new LinearLayout(this);
      rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      rootLayout.setOrientation(LinearLayout.VERTICAL);

      final TextView titleView = new TextView(this);
      // Title text shown centered above the crash text.
      titleView.setText("崩溃了");
      titleView.setGravity(Gravity.CENTER);

      rootLayout.addView(titleView);
      rootLayout.addView(linearLayout);

      // The scroll view wraps the info text, so a long trace can be scrolled.
      final NestedScrollView scrollView = new NestedScrollView(this, null);
      scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


      final TextView infoView = new TextView(this);
      infoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      infoView.setGravity(Gravity.START);
      this.tvInfo = infoView;

      scrollView.addView(infoView);
      rootLayout.addView(scrollView);

      setContentView(rootLayout);


      Intent intent = getIntent();
      String crashFilePath = intent.getStringExtra("crash_file_path");
      // A missing extra throws a NullPointerException; only an extra that is present but blank
      // falls back to the default directory.
      if (crashFilePath == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      // A path that is empty or only whitespace counts as missing.
      boolean blank = kotlin.text.StringsKt.isBlank(crashFilePath);
      if (blank) {
        // getExternalFilesDir returns null when shared storage is unavailable, and that case
        // throws below.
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
