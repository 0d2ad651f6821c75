/*
 * Inflates the table block item layout and binds its TableLayout, found by ID under a
 * HorizontalScrollView root. It throws NullPointerException with the resource name when the table
 * is missing.
 */
package com.pelmevex.markdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.markdown.R;

public final class AdapterNodeTableBlockBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TableLayout tableLayout;

  public AdapterNodeTableBlockBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNodeTableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNodeTableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false, so no attachment happens yet. Setting attachToParent to true
    // then adds the view to parent, which must be non-null.
    View root = inflater.inflate(R.layout.adapter_node_table_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNodeTableBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, the labeled block exits before construction and leaves id set
      // to table_layout for the error message below.
      id = R.id.table_layout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      // The horizontal scroller root is cast directly, so a layout with another root type fails
      // here.
      return new AdapterNodeTableBlockBinding((HorizontalScrollView) rootView, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
