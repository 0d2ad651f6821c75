/*
 * Builds the action_jump_edit_work_info navigation action for WorkInfoFragment.
 * actionJumpEditWorkInfo creates it, setTitle may fill the title, and navigation reads getActionId
 * and getArguments to move.
 */
package com.ml.custom.icon.fragment.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ml.custom.icon.R;

import java.util.HashMap;

/**
 * Safe-args directions from WorkInfoFragment. The action's title argument is a non-null String
 * that defaults to "".
 */
public class WorkInfoFragmentDirections {
  @NonNull
  public static ActionJumpEditWorkInfo actionJumpEditWorkInfo() {
    return new ActionJumpEditWorkInfo();
  }

  public static class ActionJumpEditWorkInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionJumpEditWorkInfo setTitle(@NonNull String title) {
      // The annotation alone does not stop a Java caller from passing null, so the check rejects
      // it here rather than when the receiving side reads the bundle.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // If setTitle was never called, the bundle still carries "" explicitly.
        __result.putString("title", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_jump_edit_work_info;
    }
  }
}
