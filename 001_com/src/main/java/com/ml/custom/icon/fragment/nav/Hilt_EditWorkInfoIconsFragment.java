/*
 * Base class for EditWorkInfoIconsFragment that joins the view-binding fragment with Hilt
 * injection. onAttach calls inject, which gets the component from a FragmentComponentManager made
 * on first use and lets it inject the concrete fragment. BaseViewBindFragment does its
 * binding-driven setup later, in onCreateView and onViewCreated, so injected members are in place
 * by then.
 */
package com.ml.custom.icon.fragment.nav;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import com.ml.custom.icon.databinding.FragmentEditWorkInfoIconsBinding;

import com.pelmevex.basewheel.base.BaseViewBindFragment;

import app.agreement.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditWorkInfoIconsFragment extends BaseViewBindFragment<FragmentEditWorkInfoIconsBinding> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The manager is created lazily and only once: the volatile read avoids locking once it
     * exists, and the re-check inside the lock stops a second thread from replacing it.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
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
        // When Hilt supplies no factory, the fragment's standard factory is used, so view models
        // are still created.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Runs once, on the first attach; the cast throws unless the concrete class is EditWorkInfoIconsFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).injectEditWorkInfoIconsFragment(UnsafeCasts.<EditWorkInfoIconsFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }
}
