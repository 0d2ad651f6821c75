/*
 * Inflates a table cell layout whose root is a TextView and wraps it in a binding that has no
 * child views to look up.
 */
package com.pelmevex.markdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.markdown.R;

public final class ViewTableEntryCellBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewTableEntryCellBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableEntryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableEntryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so asking for attachToParent with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.view_table_entry_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableEntryCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no IDs to resolve, binding is only a cast, so a root that is not a TextView raises
    // ClassCastException here.
    return new ViewTableEntryCellBinding((TextView) rootView);
  }
}
