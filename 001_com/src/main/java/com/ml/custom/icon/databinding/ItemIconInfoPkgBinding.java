/*
 * Binds the item_icon_info_pkg layout, rooted in a LinearLayout, to an icon image and a name text.
 * inflate creates the view detached and delegates to bind, which resolves iv_icon and then
 * tv_name.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

public final class ItemIconInfoPkgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  public ItemIconInfoPkgBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView pkgName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = pkgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconInfoPkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the item root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_icon_info_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconInfoPkgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView pkgName = rootView.findViewById(id);
      if (pkgName == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemIconInfoPkgBinding((LinearLayout) rootView, icon, pkgName);
    }
    // id is whichever of iv_icon or tv_name returned null first, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
