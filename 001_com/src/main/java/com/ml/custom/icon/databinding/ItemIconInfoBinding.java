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

import com.ml.custom.icon.R;

/**
 * Binding for an icon-info row with four image slots and two text views.
 */
public final class ItemIconInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * The icon image is also the button that picks a new image, so it is fourthIcon as well.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAdapterNum;

  @NonNull
  public final TextView tvName;

  /**
   * Fields are assigned in argument order, so firstIcon through fourthIcon receive the four images in that
   * order.
   */
  public ItemIconInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull TextView tvAdapterNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.ivIcon = fourthIcon;
    this.tvAdapterNum = tvAdapterNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_info, parent, false);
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
      id = R.id.iv_adapter;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView icno = rootView.findViewById(id);
      if (icno == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView logined = rootView.findViewById(id);
      if (logined == null) {
        break missingId;
      }

      id = R.id.tv_adapter_num;
      TextView tvAdapterNum = rootView.findViewById(id);
      if (tvAdapterNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // del, icno, icon and logined become firstIcon, secondIcon, thirdIcon and fourthIcon respectively.
      return new ItemIconInfoBinding((ConstraintLayout) rootView, del, icno, icon, logined,
          tvAdapterNum, tvName);
    }
    // Reached only when a lookup fails, and names the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
