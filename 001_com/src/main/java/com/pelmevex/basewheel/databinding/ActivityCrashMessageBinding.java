package com.pelmevex.basewheel.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the crash message screen. Its root is a ConstraintLayout.
 */
public final class ActivityCrashMessageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the field as it stands; nothing here assigns it.
    return rootView;
  }
}
