/*
 * A binding whose only content is a mutable ConstraintLayout root field, returned directly by
 * getRoot.
 */
package com.pelmevex.basewheel.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleItemTextviewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
