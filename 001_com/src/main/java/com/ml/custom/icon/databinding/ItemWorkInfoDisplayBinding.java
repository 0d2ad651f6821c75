/*
 * Binds the item_work_info_display layout, rooted in a ConstraintLayout, to a card, an icon image
 * and three text views. inflate builds the hierarchy detached and delegates to bind. bind checks
 * eight children in a fixed order and throws on the first one that is missing, so a returned
 * binding has every field set.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ml.custom.icon.R;

public final class ItemWorkInfoDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIconNum;

  @NonNull
  public final TextView tvName;

  /**
   * flBottom, flTop and llIcons are only required to exist; they are not
   * stored.
   */
  public ItemWorkInfoDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull ConstraintLayout flBottom,
      @NonNull FrameLayout flTop, @NonNull ShapeableImageView image,
      @NonNull LinearLayout llIcons, @NonNull TextView tvDesc,
      @NonNull TextView tvIconNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    // The card is looked up under R.id.container and stored as card, so code that finds it by id
    // in the layout must use container.
    this.card = container;
    this.ivIcon = image;
    this.tvDesc = tvDesc;
    this.tvIconNum = tvIconNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. When attachToParent is true the view is
    // added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_work_info_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkInfoDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is container, fl_bottom, fl_top, iv_icon, ll_icons, tv_desc, tv_icon_num, tv_name,
      // and the first null breaks to the throw.
      id = R.id.container;
      MaterialCardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      // The view with id fl_bottom must be a ConstraintLayout and fl_top a FrameLayout. The
      // generic findViewById result is cast to these types on assignment and throws
      // ClassCastException on a mismatch.
      ConstraintLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = rootView.findViewById(id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_icon_num;
      TextView tvIconNum = rootView.findViewById(id);
      if (tvIconNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWorkInfoDisplayBinding((ConstraintLayout) rootView, container, flBottom,
          flTop, image, llIcons, tvDesc, tvIconNum, tvName);
    }
    // If every view up to ll_icons exists but tv_desc does not, id is R.id.tv_desc and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
