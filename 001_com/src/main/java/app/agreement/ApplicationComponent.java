package app.agreement;

import com.ml.custom.icon.App;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide component: it builds the activity-retained components and injects App.
 */
public abstract class ApplicationComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint {

    /**
     * Fills App's injected fields. This component lives as long as the process, so what it injects
     * is shared app-wide.
     */
    public abstract void injectApp(App app);
}
