/*
 * Builds the application's dependency component and injects the App instance into it before the
 * base application's own startup. The component manager creates the component through a supplier
 * that registers this application as the context module. onCreate fetches that component and
 * injects the application, then calls super.onCreate.
 */
package com.ml.custom.icon;

import androidx.annotation.CallSuper;

import com.pelmevex.basewheel.BaseApplication;

import app.agreement.ApplicationComponent;
import app.agreement.AppComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManager<Object> {

    /**
     * The supplier's get runs when the manager builds its component; Hilt_App.this gives the
     * context module this application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
            builder.applicationContextModule(new ApplicationContextModule(Hilt_App.this));
            return builder.build();
        }
    });

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ApplicationComponent component = (ApplicationComponent) generatedComponent();
        // The cast assumes this instance is an App subclass; injecting before super.onCreate means
        // base startup already sees injected fields.
        component.injectApp((App) this);
        super.onCreate();
    }

}
