/*
 * Inflates the user and privacy layout and binds its two required text views by ID onto a
 * LinearLayout root, throwing if either view is missing.
 */
package com.pelmevex.basewheel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.basewheel.R;

public final class LayoutUserPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUser;

  public LayoutUserPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvPrivacy = tvPrivacy;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Attachment happens
    // in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_privacy is checked before tv_user. If both are absent, the block exits at the first
      // null, so the exception names tv_privacy.
      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      return new LayoutUserPrivacyBinding((LinearLayout) rootView, tvPrivacy, tvUser);
    }
    // The shared failure path turns the remembered numeric ID into its resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
