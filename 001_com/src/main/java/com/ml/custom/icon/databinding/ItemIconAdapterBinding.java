/*
 * Binds the item_icon_adapter layout to a delete image and a text view, stored as ivDelete and
 * tvText. inflate builds the view without attaching it and delegates to bind, which resolves
 * iv_delete and then tv_text.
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

/**
 * Binding for an icon grid item; the delete button and label must both exist under a ConstraintLayout root.
 */
public final class ItemIconAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvText;

  public ItemIconAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvText = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated item root instead of parent, so bind sees the item's own
    // hierarchy. addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_icon_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is of another type.
      return new ItemIconAdapterBinding((ConstraintLayout) rootView, ivDelete, label);
    }
    // Reached only through break. id names the first lookup that returned null, for example
    // tv_text when iv_delete exists but tv_text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
