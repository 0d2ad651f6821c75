/*
 * Robolectric tests for the icon pack. start() builds MainActivity and pumps the main looper until
 * the background LoadTask has set icons, and grid() reaches the RecyclerView installed as content.
 * The tests check three things: the grid shows the appfilter items with their names and drawables,
 * and loading writes a log; a tap starts the icon's component; and CrashHandler writes a crash
 * file and opens CrashMessageActivity, which shows it. They rely on the test appfilter having two
 * items, a calculator first and Clock second.
 */
package com.ml.custom.appiconcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.icons.CrashHandler;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** Starts the pack as a launcher does and waits until LoadTask has shown its icons. */
  static MainActivity start() throws InterruptedException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Up to 500 rounds of 10 ms, about five seconds. Each idle runs what was posted to the main
    // looper, including the Callback posted by runOnUiThread, which sets icons.
    for (int i = 0; i < 500 && activity.icons == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // A final idle runs whatever became pending after the loop's last check.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  static RecyclerView grid(MainActivity activity) {
    // Callback passes the RecyclerView to setContentView, so it is the first child of the content
    // frame.
    return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void showsEveryIconOfTheAppFilterWithItsName() throws Exception {
    MainActivity activity = start();
    RecyclerView grid = grid(activity);
    // Both appfilter items must be laid out as cells.
    assertEquals(2, grid.getChildCount());
    // The second cell's view holder carries the ItemBinding built for it, which exposes the name
    // and icon views.
    MainActivity.ItemBinding clock = (MainActivity.ItemBinding) ((app.icons.ItemAdapter.ItemViewHolder) grid.getChildViewHolder(grid.getChildAt(1))).binding;
    assertEquals("Clock", clock.name.getText().toString());
    int clockIcon = activity.getResources().getIdentifier("_clock", "drawable", activity.getPackageName());
    // getCreatedFromResId proves the item's drawable attribute was resolved to the _clock
    // resource.
    assertEquals(clockIcon, shadowOf(clock.icon.getDrawable()).getCreatedFromResId());
    String log = new String(Files.readAllBytes(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "log.txt").toPath()));
    // The log must end with the entry written at the start of LoadTask.
    assertTrue(log, log.trim().endsWith("MainActivity readAppFilter"));
  }

  @Test
  public void tappingAnIconStartsTheActivityItIsFor() throws Exception {
    MainActivity activity = start();
    // The click travels through the adapter's listener into MainActivity.onItemClick with position
    // 0.
    grid(activity).getChildAt(0).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_MAIN, started.getAction());
    assertEquals(new ComponentName("com.example.calc", "com.example.calc.Main"), started.getComponent());
  }

  @Test
  public void anUncaughtExceptionWritesTheCrashFileAndTheCrashScreenShowsIt() throws Exception {
    start();
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    assertTrue(handler == CrashHandler.instance);
    SecurityManager previous = System.getSecurityManager();
    // Every permission is allowed, but System.exit becomes a SecurityException. The handler's
    // process exit can then be caught without stopping the test JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission perm) {
      }

      @Override
      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    try {
      handler.uncaughtException(Thread.currentThread(), new IllegalStateException("broken pack"));
      // Reaching this line means the handler returned without trying to exit.
      fail("the handler ends the process");
    } catch (SecurityException expected) {
    } finally {
      System.setSecurityManager(previous);
      // The handler is cleared so later tests do not inherit CrashHandler.
      Thread.setDefaultUncaughtExceptionHandler(null);
    }
    // CrashHandler starts the crash screen from the application context, so the intent is read
    // from the application's shadow.
    Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(CrashMessageActivity.class.getName(), crash.getComponent().getClassName());
    File file = new File(crash.getStringExtra("crash_file_path"));
    assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir("crash"), file.getParentFile());
    String text = new String(Files.readAllBytes(file.toPath()));
    // The file must hold the exception message and the version line.
    assertTrue(text, text.contains("broken pack") && text.contains("App Version: 1.0_1"));

    CrashMessageActivity screen = Robolectric.buildActivity(CrashMessageActivity.class, crash).setup().get();
    // The crash screen must show the file's text unchanged.
    assertEquals(text, screen.tvInfo.getText().toString());
  }
}
