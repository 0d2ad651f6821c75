/*
 * Gives NewMainActivity its activity-scoped component, its injection and its default ViewModel
 * factory. getComponentManager creates the ActivityComponentManager lazily under a lock, and
 * generatedComponent reads the component from it. inject casts that component to ActivityComponent
 * and injects the activity. onCreate runs inject before super.onCreate, so injected fields are set
 * before base setup runs.
 */
package com.ml.custom.icon.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.basewheel.base.BaseViewBindActivity;

import app.agreement.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NewMainActivity<T extends ViewBinding> extends BaseViewBindActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lazy creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Checked again under the lock so two threads that both pass the first null check
            // still create only one manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the Hilt activity factory and falls back to the superclass factory when it
        // returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        ActivityComponent component = (ActivityComponent) generatedComponent();
        component.injectNewMainActivity((NewMainActivity) this);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        this.inject();
        super.onCreate(savedInstanceState);
    }
}
