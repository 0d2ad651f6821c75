/*
 * Binds the activity_splash layout, whose MotionLayout root contains an image, a start button and
 * an app name text view. bind looks up the image, the start button and the text view by id, in
 * that order, and throws a NullPointerException naming the first one missing. The inflate
 * overloads create the layout and route its root through bind.
 */
package com.ml.custom.icon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.ml.custom.icon.R;

/**
 * Binding for activity_splash. Only the root, the start button and the text view are kept as fields.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final MotionLayout rootView;

    /**
     * Typed as a plain View, so any widget with the start_button id satisfies bind.
     */
    @NonNull
    public final View startButton;

    @NonNull
    public final TextView textView;

    public ActivitySplashBinding(@NonNull MotionLayout rootView, @NonNull ImageView imageView,
      @NonNull View startButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.startButton = startButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachToParent true adds the root to parent, which then must not be
        // null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image lookup comes first, so when the image and another view are both missing,
            // the error names the image id.
            id = R.id.image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.start_button;
            View startButton = rootView.findViewById(id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Casting to MotionLayout requires the layout root to be a MotionLayout; otherwise
            // ClassCastException is thrown.
            return new ActivitySplashBinding((MotionLayout) rootView, imageView, startButton, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
