// Stand-in for androidx.hilt's view-model factory behind ViewModelFactoryModules (hilt 1.0 alphas): creates view models through the assisted factories keyed by class name.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * A saved-state view-model factory for one activity or fragment. A view model whose canonical
 * class name is a key of the map is built by that key's assisted factory with the owner's
 * SavedStateHandle; any other view model is built by a plain {@link SavedStateViewModelFactory}.
 */
final class AssistedViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Appended to the key handed on to the fallback factory. The outer factory has already
     * registered a saved-state provider under the plain key before create(key, class, handle)
     * runs, and the fallback registers one of its own for view models that take a
     * SavedStateHandle, so it needs a key of its own.
     */
    private static final String FALLBACK_KEY_SUFFIX = ":default";

    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;
    private final SavedStateViewModelFactory fallback;

    AssistedViewModelFactory(
            @NonNull SavedStateRegistryOwner owner,
            @Nullable Bundle defaultArgs,
            @NonNull Application application,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        super(owner, defaultArgs);
        this.factories = factories;
        this.fallback = new SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(
            @NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        Provider<ViewModelAssistedFactory<? extends ViewModel>> provider =
                factories.get(modelClass.getCanonicalName());
        if (provider == null) {
            return fallback.create(key + FALLBACK_KEY_SUFFIX, modelClass);
        }
        return (T) provider.get().create(handle);
    }
}
