package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an icon-info row with four image slots and two text views.
 */
public final class ItemIconInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icno1;

  @NonNull
  public final ImageView icno2;

  @NonNull
  public final ImageView icno3;

  @NonNull
  public final ImageView icno4;

  @NonNull
  public final TextView itemClazz;

  @NonNull
  public final TextView itemComponent;

  /**
   * Fields are assigned in argument order, so icno1 through icno4 receive the four images in that
   * order.
   */
  public ItemIconInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icno1,
      @NonNull ImageView icno2, @NonNull ImageView icno3, @NonNull ImageView icno4,
      @NonNull TextView itemClazz, @NonNull TextView itemComponent) {
    this.rootView = rootView;
    this.icno1 = icno1;
    this.icno2 = icno2;
    this.icno3 = icno3;
    this.icno4 = icno4;
    this.itemClazz = itemClazz;
    this.itemComponent = itemComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492961, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup names do not match the field names; the constructor position decides which field
    // each view fills.
    missingId: {
      id = 2131296558;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = 2131296563;
      ImageView icno = rootView.findViewById(id);
      if (icno == null) {
        break missingId;
      }

      id = 2131296564;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296565;
      ImageView logined = rootView.findViewById(id);
      if (logined == null) {
        break missingId;
      }

      id = 2131296890;
      TextView itemClazz = rootView.findViewById(id);
      if (itemClazz == null) {
        break missingId;
      }

      id = 2131296905;
      TextView itemComponent = rootView.findViewById(id);
      if (itemComponent == null) {
        break missingId;
      }

      // del, icno, icon and logined become icno1, icno2, icno3 and icno4 respectively.
      return new ItemIconInfoBinding((ConstraintLayout) rootView, del, icno, icon, logined,
          itemClazz, itemComponent);
    }
    // Reached only when a lookup fails, and names the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
