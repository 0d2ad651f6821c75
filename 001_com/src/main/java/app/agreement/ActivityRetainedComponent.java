package app.agreement;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Survives configuration changes and builds one activity component per activity instance.
 */
public abstract class ActivityRetainedComponent implements GeneratedComponent,
        dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
