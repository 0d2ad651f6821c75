/*
 * Binds the item_work_info_edit layout, rooted in a ConstraintLayout, to a delete button, a launch
 * card, two images and a set of text views, several of which appear under two field names. inflate
 * builds the layout detached and delegates to bind. bind resolves each child in a fixed order and
 * throws naming the first one that is missing. The constructor then keeps some of the found views
 * and aliases others.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ml.custom.icon.R;

/**
 * Binding for the work-info edit screen; 20 child views are required, but only 13 are kept as
 * fields.
 */
public final class ItemWorkInfoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final CardView cvLaunch;

  @NonNull
  public final ImageView ivLaunch;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIconNum;

  @NonNull
  public final TextView tvPkg;

  @NonNull
  public final TextView tvPkgVersion;

  @NonNull
  public final TextView tvPkgVersionLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The value views double as the labels that open their editors, so each holds the id that
   * EditWorkInfoBottomSheetFragment looks up.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * seventhLabel is the only label field with a view of its own, the one bind finds under
   * R.id.tv_label.
   */
  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  /**
   * imgMaterialSlideBar, launchBg, llIcons, top, tvAppTitleLabel,
   * tvPkgLabel and tvTitleLabel are checked by bind but dropped here.
   */
  public ItemWorkInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull CardView cvLaunch,
      @NonNull ImageView imgMaterialSlideBar, @NonNull ImageView ivLaunch,
      @NonNull ImageView ivScale, @NonNull View launchBg,
      @NonNull LinearLayout llIcons, @NonNull View top,
      @NonNull TextView tvAppTitle, @NonNull TextView tvAppTitleLabel,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDesc,
      @NonNull TextView tvIconNum, @NonNull TextView seventhLabel, @NonNull TextView tvPkg,
      @NonNull TextView tvPkgLabel, @NonNull TextView tvPkgVersion,
      @NonNull TextView tvPkgVersionLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleLabel) {
    // Arguments arrive in bind's lookup order, but the fields are assigned in a different order.
    // The seventhLabel argument sits between tvIconNum and tvPkg.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivLaunch = ivLaunch;
    this.ivScale = ivScale;
    this.tvAppTitle = tvAppTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvIconNum = tvIconNum;
    this.tvPkg = tvPkg;
    this.tvPkgVersion = tvPkgVersion;
    this.tvPkgVersionLabel = tvPkgVersionLabel;
    this.tvTitle = tvTitle;
    this.cvLaunch = cvLaunch;
    // These fields reuse arguments already stored above. firstLabel, thirdLabel, fifthLabel,
    // sixthLabel and eighthLabel are the same view objects as tvTitle, tvPkg, tvPkgVersion, tvDesc
    // and tvAppTitle respectively, so text set through either name lands on one view.
    this.firstLabel = tvTitle;
    this.thirdLabel = tvPkg;
    this.fifthLabel = tvPkgVersion;
    this.sixthLabel = tvDesc;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. parent must be non-null when attachToParent
    // is true, since the view is added to it directly.
    View root = inflater.inflate(R.layout.item_work_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkInfoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Twenty lookups follow, each breaking out to the throw at its first null, so the reported
      // id is always the earliest missing one in this order.
      id = R.id.btn_delete;
      MaterialButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cv_launch;
      CardView cvLaunch = rootView.findViewById(id);
      if (cvLaunch == null) {
        break missingId;
      }

      id = R.id.img_material_slide_bar;
      ImageView imgMaterialSlideBar = rootView.findViewById(id);
      if (imgMaterialSlideBar == null) {
        break missingId;
      }

      id = R.id.iv_launch;
      ImageView ivLaunch = rootView.findViewById(id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.launch_bg;
      // launch_bg and top are looked up as plain View, so a view of any type satisfies them.
      View launchBg = rootView.findViewById(id);
      if (launchBg == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = rootView.findViewById(id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Several ids here differ from their local names: R.id.eighthLabel fills tvAppTitle,
      // sixthLabel fills tvDesc, thirdLabel fills tvPkg, fifthLabel fills tvPkgVersion and
      // firstLabel fills tvTitle. Renaming an id in the layout means updating the matching lookup.
      id = R.id.eighthLabel;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_title_label;
      TextView tvAppTitleLabel = rootView.findViewById(id);
      if (tvAppTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_icon_num;
      TextView tvIconNum = rootView.findViewById(id);
      if (tvIconNum == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView seventhLabel = rootView.findViewById(id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView tvPkg = rootView.findViewById(id);
      if (tvPkg == null) {
        break missingId;
      }

      id = R.id.tv_pkg_label;
      TextView tvPkgLabel = rootView.findViewById(id);
      if (tvPkgLabel == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView tvPkgVersion = rootView.findViewById(id);
      if (tvPkgVersion == null) {
        break missingId;
      }

      id = R.id.tv_pkg_version_label;
      TextView tvPkgVersionLabel = rootView.findViewById(id);
      if (tvPkgVersionLabel == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = rootView.findViewById(id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. Every argument is
      // non-null at this point because each lookup was checked.
      return new ItemWorkInfoEditBinding((ConstraintLayout) rootView, btnDelete, cvLaunch,
          imgMaterialSlideBar, ivLaunch, ivScale, launchBg,
          llIcons, top, tvAppTitle, tvAppTitleLabel, tvCreateTime,
          tvDesc, tvIconNum, seventhLabel, tvPkg, tvPkgLabel, tvPkgVersion,
          tvPkgVersionLabel, tvTitle, tvTitleLabel);
    }
    // If the first nineteen views exist but tv_title_label does not, id is R.id.tv_title_label and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
