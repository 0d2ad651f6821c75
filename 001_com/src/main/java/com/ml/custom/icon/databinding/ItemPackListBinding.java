/*
 * Binds the item_pack_list layout, rooted in a ConstraintLayout, to delete, install and share
 * images plus an APK name text. bind also requires a LinearLayout with id ll, which the
 * constructor receives but does not store, so callers cannot reach it through this binding.
 * inflate builds the view detached and delegates to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

public final class ItemPackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibDelete;

  @NonNull
  public final ImageView ibInstall;

  @NonNull
  public final ImageView ibShare;

  @NonNull
  public final TextView tvApkName;

  public ItemPackListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibDelete,
      @NonNull ImageView ibInstall, @NonNull ImageView ibShare, @NonNull LinearLayout right,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.ibInstall = ibInstall;
    this.ibShare = ibShare;
    this.tvApkName = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root rather than parent. Attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ib_delete, ib_install, ib_share, ll, tv_apk_name, and the first null jumps to
      // the throw below.
      id = R.id.ib_delete;
      ImageView ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_install;
      ImageView ibInstall = rootView.findViewById(id);
      if (ibInstall == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageView ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_apk_name;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if item_pack_list has a different root type.
      return new ItemPackListBinding((ConstraintLayout) rootView, ibDelete, ibInstall, ibShare, right,
          label);
    }
    // If only ll is absent, id is R.id.ll here and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
