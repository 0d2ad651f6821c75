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

/**
 * Binding for a work-info display card; only container, image and the three labels are kept as
 * fields.
 */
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
   * contentLayout, flLabelContainer and layoutDetail are only required to exist; they are not
   * stored.
   */
  public ItemWorkInfoDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout flLabelContainer, @NonNull ShapeableImageView image,
      @NonNull LinearLayout layoutDetail, @NonNull TextView labelApplication,
      @NonNull TextView labelTime, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.card = container;
    this.ivIcon = image;
    this.tvDesc = labelApplication;
    this.tvIconNum = labelTime;
    this.tvName = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind works on the row root.
    View root = inflater.inflate(R.layout.item_work_info_display, parent, false);
    // A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkInfoDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Eight views must all be present; checks run in order and stop at the first missing one.
    missingId: {
      id = R.id.container;
      MaterialCardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flLabelContainer = rootView.findViewById(id);
      if (flLabelContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The view under this id must be a ShapeableImageView, or the assignment throws
      // ClassCastException.
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout layoutDetail = rootView.findViewById(id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView labelApplication = rootView.findViewById(id);
      if (labelApplication == null) {
        break missingId;
      }

      id = R.id.tv_icon_num;
      TextView labelTime = rootView.findViewById(id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemWorkInfoDisplayBinding((ConstraintLayout) rootView, container, contentLayout,
          flLabelContainer, image, layoutDetail, labelApplication, labelTime, labelTitle);
    }
    // Reached only after a break; reports the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
