/*
 * Shows each IconInfo of the list passed to ItemAdapter in a MainActivity.ItemBinding row, with
 * the image taken from its iconRes resource and the label from its name.
 */
package com.ml.custom.appiconcontainer;

import androidx.recyclerview.widget.RecyclerView;

import app.icons.IconInfo;
import app.icons.ItemAdapter;

import java.util.List;

public final class MainActivity$LoadTask$Callback$IconAdapter extends ItemAdapter<IconInfo, MainActivity.ItemBinding> {
  public final MainActivity$LoadTask$Callback val$callback;

  public MainActivity$LoadTask$Callback$IconAdapter(MainActivity$LoadTask$Callback callback, List<IconInfo> icons) {
    super(icons);
    this.val$callback = callback;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder is cast to ItemViewHolder to reach its binding, and position indexes dataList.
    MainActivity.ItemBinding binding = (MainActivity.ItemBinding) ((ItemViewHolder) holder).binding;
    IconInfo info = dataList.get(position);
    binding.icon.setImageResource(info.iconRes);
    binding.name.setText(info.name);
  }
}
