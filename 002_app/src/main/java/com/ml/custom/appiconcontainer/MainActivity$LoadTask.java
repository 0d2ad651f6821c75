/*
 * Runs on the background thread started by MainActivity.onCreate. It first writes a log through
 * FileLogger, then walks the appfilter XML resource with the pull parser. For each start tag named
 * item it builds an IconInfo from the name, the resolved drawable id, and the package and class of
 * the component. The finished list reaches the main thread through runOnUiThread, wrapped in a
 * Callback. Any throwable is rethrown unchecked, so it ends up at the thread's default
 * uncaught-exception handler.
 */
package com.ml.custom.appiconcontainer;

import android.content.ComponentName;
import android.content.res.XmlResourceParser;

import app.icons.AppFilterLogWriter;
import app.icons.FileLogger;
import app.icons.IconInfo;
import app.icons.ResourceIds;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the pack's appfilter.xml off the main thread: one IconInfo per item, for the component it names.
 */
public final class MainActivity$LoadTask implements Runnable {
  public final MainActivity val$activity;

  public MainActivity$LoadTask(MainActivity activity) {
    this.val$activity = activity;
  }

  @Override
  public void run() {
    try {
      FileLogger.instance.writeLog(val$activity, "log", AppFilterLogWriter.instance);
      List<IconInfo> icons = new ArrayList<>();
      XmlResourceParser parser = val$activity.getResources().getXml(ResourceIds.getResourceId(val$activity, "xml", "appfilter"));
      for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
        // Only start tags named item produce icons; end tags, text and other elements are skipped.
        if (type != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
          continue;
        }
        // component="ComponentInfo{package/class}"
        String component = parser.getAttributeValue(null, "component");
        // With "ComponentInfo{com.example.calc/com.example.calc.Main}", the substring starts after
        // '{' and drops the last character, which is assumed to be '}'. That leaves
        // "com.example.calc/com.example.calc.Main", which unflattenFromString splits at '/' into
        // package and class.
        ComponentName componentName = ComponentName.unflattenFromString(component.substring(component.indexOf('{') + 1, component.length() - 1));
        int iconRes = ResourceIds.getDrawableId(val$activity, parser.getAttributeValue(null, "drawable"));
        icons.add(new IconInfo(parser.getAttributeValue(null, "name"), componentName.getClassName(), componentName.getPackageName(), iconRes));
      }
      parser.close();
      val$activity.runOnUiThread(new MainActivity$LoadTask$Callback(this, icons));
    } catch (Throwable thrown) {
      // The throwable keeps its own type instead of being wrapped, so the crash report shows the
      // real exception.
      throw rethrow(thrown);
    }
  }

  // Lets checked exceptions pass through methods that do not declare them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
