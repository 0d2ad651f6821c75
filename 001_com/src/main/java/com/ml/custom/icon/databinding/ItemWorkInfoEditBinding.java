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
import com.pelmevex.markdown.R;

/**
 * Binding for the work-info edit screen; 20 child views are required, but only 11 are kept as
 * fields.
 */
public final class ItemWorkInfoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAccept;

  @NonNull
  public final ImageView imgTempContainer;

  @NonNull
  public final ImageView imgTempIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppNameTip;

  @NonNull
  public final TextView tvAppNameTitle;

  @NonNull
  public final TextView tvAppPath;

  @NonNull
  public final TextView tvEditTips;

  @NonNull
  public final TextView tvIpaCheckRemind;

  @NonNull
  public final TextView tvMoreSetting;

  @NonNull
  public final TextView tvStartApp;

  /**
   * card, imgMaterialSlideBar, infoOtherSplit, linearSecondaryInfoContainer, top, tvAppNameRemark,
   * tvAppPathTitle, tvIconChange and tvTrailing are checked by bind but dropped here.
   */
  public ItemWorkInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAccept, @NonNull CardView card,
      @NonNull ImageView imgMaterialSlideBar, @NonNull ImageView imgTempContainer,
      @NonNull ImageView imgTempIcon, @NonNull View infoOtherSplit,
      @NonNull LinearLayout linearSecondaryInfoContainer, @NonNull View top,
      @NonNull TextView tvAppName, @NonNull TextView tvAppNameRemark,
      @NonNull TextView tvAppNameTip, @NonNull TextView tvAppNameTitle,
      @NonNull TextView tvAppPath, @NonNull TextView tvAppPathTitle, @NonNull TextView tvEditTips,
      @NonNull TextView tvIconChange, @NonNull TextView tvIpaCheckRemind,
      @NonNull TextView tvMoreSetting, @NonNull TextView tvStartApp,
      @NonNull TextView tvTrailing) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.imgTempContainer = imgTempContainer;
    this.imgTempIcon = imgTempIcon;
    this.tvAppName = tvAppName;
    this.tvAppNameTip = tvAppNameTip;
    this.tvAppNameTitle = tvAppNameTitle;
    this.tvAppPath = tvAppPath;
    this.tvEditTips = tvEditTips;
    this.tvIpaCheckRemind = tvIpaCheckRemind;
    this.tvMoreSetting = tvMoreSetting;
    this.tvStartApp = tvStartApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself.
    View root = inflater.inflate(2131492968, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below is mandatory; a single missing view aborts the whole bind with its id.
    missingId: {
      id = 2131296390;
      MaterialButton actionAccept = rootView.findViewById(id);
      if (actionAccept == null) {
        break missingId;
      }

      id = 2131296447;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // This id and top's come from another package's R class, so the layout must declare them
      // under those same ids.
      id = R.id.img_material_slide_bar;
      ImageView imgMaterialSlideBar = rootView.findViewById(id);
      if (imgMaterialSlideBar == null) {
        break missingId;
      }

      id = 2131296567;
      ImageView imgTempContainer = rootView.findViewById(id);
      if (imgTempContainer == null) {
        break missingId;
      }

      id = 2131296571;
      ImageView imgTempIcon = rootView.findViewById(id);
      if (imgTempIcon == null) {
        break missingId;
      }

      id = 2131296580;
      // Looked up as a plain View, so any widget type under this id passes.
      View infoOtherSplit = rootView.findViewById(id);
      if (infoOtherSplit == null) {
        break missingId;
      }

      id = 2131296593;
      LinearLayout linearSecondaryInfoContainer = rootView.findViewById(id);
      if (linearSecondaryInfoContainer == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = 2131296893;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = 2131296894;
      TextView tvAppNameRemark = rootView.findViewById(id);
      if (tvAppNameRemark == null) {
        break missingId;
      }

      id = 2131296897;
      TextView tvAppNameTip = rootView.findViewById(id);
      if (tvAppNameTip == null) {
        break missingId;
      }

      id = 2131296898;
      TextView tvAppNameTitle = rootView.findViewById(id);
      if (tvAppNameTitle == null) {
        break missingId;
      }

      id = 2131296902;
      TextView tvAppPath = rootView.findViewById(id);
      if (tvAppPath == null) {
        break missingId;
      }

      id = 2131296904;
      TextView tvAppPathTitle = rootView.findViewById(id);
      if (tvAppPathTitle == null) {
        break missingId;
      }

      id = 2131296906;
      TextView tvEditTips = rootView.findViewById(id);
      if (tvEditTips == null) {
        break missingId;
      }

      id = 2131296907;
      TextView tvIconChange = rootView.findViewById(id);
      if (tvIconChange == null) {
        break missingId;
      }

      id = 2131296908;
      TextView tvIpaCheckRemind = rootView.findViewById(id);
      if (tvIpaCheckRemind == null) {
        break missingId;
      }

      id = 2131296909;
      TextView tvMoreSetting = rootView.findViewById(id);
      if (tvMoreSetting == null) {
        break missingId;
      }

      id = 2131296914;
      TextView tvStartApp = rootView.findViewById(id);
      if (tvStartApp == null) {
        break missingId;
      }

      id = 2131296915;
      TextView tvTrailing = rootView.findViewById(id);
      if (tvTrailing == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the same types sit side by side, so a swap would
      // still compile and bind the wrong views.
      return new ItemWorkInfoEditBinding((ConstraintLayout) rootView, actionAccept, card,
          imgMaterialSlideBar, imgTempContainer, imgTempIcon, infoOtherSplit,
          linearSecondaryInfoContainer, top, tvAppName, tvAppNameRemark, tvAppNameTip,
          tvAppNameTitle, tvAppPath, tvAppPathTitle, tvEditTips, tvIconChange, tvIpaCheckRemind,
          tvMoreSetting, tvStartApp, tvTrailing);
    }
    // The message names only the first missing view, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
