package app.agreement;

import com.ml.custom.icon.activity.NewMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Per-activity component: injects the activity, supplies its view-model factory and builds the
 * fragment components.
 */
public abstract class ActivityComponent implements GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {

    /**
     * Fills NewMainActivity's injected fields. Each activity instance gets its own component, so
     * these values belong to that one instance.
     */
    public abstract void injectNewMainActivity(NewMainActivity newMainActivity);
}
