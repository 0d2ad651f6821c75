/*
 * Reads the title argument of EditWorkInfoIconsFragment from a Bundle into a map, and getTitle
 * returns it from there.
 */
package com.ml.custom.icon.fragment.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Safe-args arguments of EditWorkInfoIconsFragment: a non-null String title that defaults to ""
 * when the bundle has no "title" key.
 */
public class EditWorkInfoIconsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static EditWorkInfoIconsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditWorkInfoIconsFragmentArgs __result = new EditWorkInfoIconsFragmentArgs();
    // Sets the class loader that the bundle unparcels its contents with, before any key is read.
    bundle.setClassLoader(EditWorkInfoIconsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A title key that is present but holds null, or holds something that is not a String, fails
      // here instead of falling back to the default.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }
}
