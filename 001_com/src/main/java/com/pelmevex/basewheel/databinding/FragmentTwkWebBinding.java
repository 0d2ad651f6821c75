/*
 * Exposes a TwinklingRefreshLayout as the binding root. getRoot returns whatever the mutable
 * rootView field holds, with no inflate or bind step.
 */
package com.pelmevex.basewheel.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class FragmentTwkWebBinding implements ViewBinding {
  @NonNull
  public TwinklingRefreshLayout rootView;

  @NonNull
  @Override
  public TwinklingRefreshLayout getRoot() {
    return rootView;
  }
}
