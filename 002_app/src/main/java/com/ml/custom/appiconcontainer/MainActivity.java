/*
 * The screen shown by the icon pack. onCreate installs CrashHandler as the default
 * uncaught-exception handler and then starts LoadTask on a new thread. The activity has no content
 * until LoadTask's Callback sets icons and the grid on the main thread. Taps come back through
 * ItemEventCallback: onItemClick launches the tapped icon's target activity, and long clicks are
 * not consumed. ItemBinding builds each grid cell in code.
 */
package com.ml.custom.appiconcontainer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.icons.CrashHandler;
import app.icons.IconInfo;
import app.icons.ItemEventCallback;

import java.util.List;

/**
 * The icon pack's screen: every icon of its appfilter.xml with its name; a tap opens the app it is for.
 */
public final class MainActivity extends Activity implements ItemEventCallback {
  public List<IconInfo> icons;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // CrashHandler gets its context and directory before it becomes the default handler, because
    // the loader thread started below may throw at once.
    CrashHandler.instance.context = getApplicationContext();
    CrashHandler.instance.directory = getExternalFilesDir("crash").getPath();
    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
    new Thread(new MainActivity$LoadTask(this)).start();
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    // The position is the adapter position, which matches the index in the list the adapter was
    // built from.
    IconInfo info = icons.get(position);
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setComponent(new ComponentName(info.pkg, info.startActivity));
    // NEW_TASK starts the target app in a task of its own rather than on top of the pack's.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // A component that is not installed throws ActivityNotFoundException. The message is shown
      // as a toast instead of ending the app.
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    // Returning false leaves the long press unconsumed.
    return false;
  }

  /**
   * One grid cell, built in code: the pack's resource ids change with every build, so nothing here reads R.
   */
  public final class ItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView name;

    public ItemBinding(Context context) {
      // At xhdpi (density 2.0), this gives 16 px of padding and a 96 px icon; the int cast
      // truncates fractions.
      int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
      int size = (int) (48 * context.getResources().getDisplayMetrics().density);
      root = new LinearLayout(context);
      root.setOrientation(LinearLayout.VERTICAL);
      root.setGravity(Gravity.CENTER_HORIZONTAL);
      root.setPadding(padding, padding, padding, padding);
      // The root is the view handed to the RecyclerView, so it takes RecyclerView.LayoutParams.
      // MATCH_PARENT fills the grid column's width.
      root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      icon = new ImageView(context);
      root.addView(icon, new LinearLayout.LayoutParams(size, size));
      name = new TextView(context);
      name.setGravity(Gravity.CENTER);
      // Long names stay on one line and are cut with an ellipsis at the end, so every cell has the
      // same text height.
      name.setSingleLine(true);
      name.setEllipsize(TextUtils.TruncateAt.END);
      root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getRoot() {
      return root;
    }
  }
}
