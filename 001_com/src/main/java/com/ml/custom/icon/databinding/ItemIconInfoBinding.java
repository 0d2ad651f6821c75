/*
 * Binds the item_icon_info layout, rooted in a ConstraintLayout, to four image views and two text
 * views, all kept as public final fields. inflate builds the layout detached and hands it to bind.
 * bind looks each child up in a fixed order and either returns a complete binding or throws, so a
 * returned binding never holds a null view field.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

public final class ItemIconInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdapter;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAdapterNum;

  @NonNull
  public final TextView tvName;

  /**
   * Fields are assigned in argument order, so ivAdapter, ivDelete, ivEdit and ivIcon receive the four images
   * in that order.
   */
  public ItemIconInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdapter,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivIcon,
      @NonNull TextView tvAdapterNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdapter = ivAdapter;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.tvAdapterNum = tvAdapterNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than parent. The view is then
    // added to parent by hand, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_icon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_adapter, iv_delete, iv_edit, iv_icon, tv_adapter_num, tv_name,
      // and they stop at the first null.
      id = R.id.iv_adapter;
      ImageView ivAdapter = rootView.findViewById(id);
      if (ivAdapter == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_adapter_num;
      TextView tvAdapterNum = rootView.findViewById(id);
      if (tvAdapterNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the lookup order. The root is cast to ConstraintLayout, which throws if
      // the layout root is of another type.
      return new ItemIconInfoBinding((ConstraintLayout) rootView, ivAdapter, ivDelete, ivEdit, ivIcon,
          tvAdapterNum, tvName);
    }
    // With iv_edit missing, id still equals R.id.iv_edit, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
