/*
 * Holds a ConstraintLayout root in a public mutable field, and getRoot returns whatever was last
 * assigned to it.
 */
package com.ml.custom.icon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAdapterIconBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
