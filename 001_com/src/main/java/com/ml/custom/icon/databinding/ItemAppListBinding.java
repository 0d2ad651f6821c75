/*
 * Wraps the item_app_list layout, whose root must be a MaterialCardView, and exposes its icon and
 * name views. inflate builds the layout and passes it to bind; bind looks up four children in a
 * fixed order and builds the binding only when all of them exist.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ml.custom.icon.R;

public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView appName;

  /**
   * appClassName and packageName are taken so bind can require them, but they are not stored, so
   * callers reach only icon and label.
   */
  public ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull TextView appClassName,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView packageName) {
    this.rootView = rootView;
    this.icon = icon;
    this.appName = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root rather than parent. parent still
    // supplies the layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_class_name;
      TextView appClassName = rootView.findViewById(id);
      if (appClassName == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.app_package_name;
      TextView packageName = rootView.findViewById(id);
      if (packageName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemAppListBinding((MaterialCardView) rootView, appClassName, icon, label,
          packageName);
    }
    // id still holds the lookup that failed. If app_class_name exists but app_icon does not, the
    // message names app_icon in the form package:id/app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
