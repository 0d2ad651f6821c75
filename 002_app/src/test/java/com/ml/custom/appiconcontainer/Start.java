/*
 * A runnable test that starts the pack as MainActivityTest.start does. It prints every visible,
 * non-empty text of the window depth-first, then draws the decor view into an ARGB bitmap saved as
 * a PNG, so the screen can be inspected without a device.
 */
package com.ml.custom.appiconcontainer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the icon pack in Robolectric, prints the texts on its screen and writes target/screens/container.png
 * (mvn -pl 002_app test -Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

  @Test
  public void start() throws Exception {
    View screen = MainActivityTest.start().getWindow().getDecorView();
    print(screen);
    // The bitmap takes the decor view's laid-out size, which follows the 360x640 dp xhdpi screen
    // set by the Config qualifiers.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File("target/screens/container.png");
    // The path is relative to the working directory; mkdirs creates target/screens if it is
    // missing.
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + png.getAbsolutePath());
  }

  private static void print(View view) {
    // A view that is not VISIBLE is skipped along with all its children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
