/*
 * Runs on the main thread once LoadTask has parsed the appfilter. It stores the icon list on the
 * activity, builds a four-column RecyclerView grid, makes the activity the adapter's click
 * listener, and installs the grid as the activity's whole content.
 */
package com.ml.custom.appiconcontainer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.icons.IconInfo;

import java.util.List;

/**
 * Shows the icons that LoadTask read, on the main thread.
 */
public final class MainActivity$LoadTask$Callback implements Runnable {
  public final MainActivity$LoadTask this$0;
  public final List<IconInfo> icons;

  public MainActivity$LoadTask$Callback(MainActivity$LoadTask loadTask, List<IconInfo> icons) {
    this.this$0 = loadTask;
    this.icons = icons;
  }

  @Override
  public void run() {
    MainActivity activity = this$0.val$activity;
    // This is set before the adapter exists. onItemClick can then index into it by adapter
    // position, and MainActivityTest.start polls it to know loading has finished.
    activity.icons = icons;
    RecyclerView recyclerView = new RecyclerView(activity);
    recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
    MainActivity$LoadTask$Callback$IconAdapter adapter = new MainActivity$LoadTask$Callback$IconAdapter(this, icons);
    adapter.listener = activity;
    recyclerView.setAdapter(adapter);
    activity.setContentView(recyclerView);
  }
}
