/*
 * Turns the app-list layout into a typed holder of its views. inflate builds the view tree from
 * R.layout.layout_app_list and hands its root to bind. bind looks up each required child by id in
 * a fixed order, and either returns a binding holding them or throws naming the first id it could
 * not find. The fields are set once in the constructor, and callers read them directly after
 * either factory method succeeds.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.pylibrary.py.CharactersSideBar;
import com.ml.custom.icon.R;

/**
 * Binds the views of the app-list layout; header, imgMaterialSlideBar and rootLayout are
 * checked at bind time but not kept as fields.
 */
public final class LayoutAppListBinding implements ViewBinding {
  /**
   * This is the same view that bind receives. bind casts it to RelativeLayout, so a layout whose
   * root is another class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final CharactersSideBar sideBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView txtTitle;

  /**
   * bind passes the same root view twice, as rootView and as rootLayout, so both arguments refer
   * to one object.
   */
  public LayoutAppListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull ConstraintLayout header,
      @NonNull ImageView imgMaterialSlideBar, @NonNull CharactersSideBar sideBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCharacter,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.sideBar = sideBar;
    this.mRecyclerView = recyclerView;
    this.progress = progressBar;
    this.tvCharacter = tvCharacter;
    this.txtTitle = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout's own root
    // rather than parent. Attaching is done afterwards by addView, so bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.layout_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // absent, and the code after the block reports it. Lookups run in a fixed order, so only the
    // first absent view is named: if both btn_negative and txt_title are missing, the message
    // names btn_negative.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = rootView.findViewById(R.id.btn_negative);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(R.id.btn_positive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_material_slide_bar;
      ImageView imgMaterialSlideBar = rootView.findViewById(R.id.img_material_slide_bar);
      if (imgMaterialSlideBar == null) {
        break missingId;
      }

      id = R.id.mCharactersSideBar;
      CharactersSideBar sideBar = rootView.findViewById(R.id.mCharactersSideBar);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up by id. It is reused as rootLayout, which requires the root view
      // itself to be a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = rootView.findViewById(R.id.tv_character);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = rootView.findViewById(R.id.txt_title);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutAppListBinding(rootLayout, btnNegative, btnPositive, header,
          imgMaterialSlideBar, sideBar, recyclerView, rootLayout, progressBar, tvCharacter,
          titleText);
    }
    // This is reached only through a break. getResourceName turns the integer id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
