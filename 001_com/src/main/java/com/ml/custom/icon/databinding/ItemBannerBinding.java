/*
 * Exposes a RelativeLayout root through a mutable field that getRoot returns as-is, so the field
 * must be assigned first.
 */
package com.ml.custom.icon.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
