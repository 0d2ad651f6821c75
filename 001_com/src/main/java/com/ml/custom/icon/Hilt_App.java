package com.ml.custom.icon;

import androidx.annotation.CallSuper;

import com.pelmevex.basewheel.BaseApplication;

import app.di.generated.component.AppComponent;
import app.agreement.AppComponentImpl;

import e.b.b.b.c.c_2;
import e.b.b.b.c.d_2;
import e.b.c.b;

/**
 * The app component is built by the anonymous factory below, with an application context module
 * wrapping this instance.
 */
public abstract class Hilt_App extends BaseApplication implements b {

    public final c_2 componentManager = new c_2(new d_2() {
        @Override
        public Object get() {
            AppComponentImpl.Builder builder = AppComponentImpl.builder();
            builder.applicationContextModule(new e.b.b.b.d.c_2(Hilt_App.this));
            return builder.build();
        }
    });

    public b componentManager() {
        return getComponentManager();
    }

    public final c_2 getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // The component lookup and injection run before super.onCreate, so injected fields are
        // already set when the base class's onCreate runs.
        AppComponent component = (AppComponent) generatedComponent();
        e.b.c.d_2.a(this);
        component.injectApp((App) this);
        super.onCreate();
    }

}
