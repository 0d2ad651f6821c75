// Stand-in for androidx.hilt's generated ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory (hilt 1.0 alphas): the default view-model factory of a fragment.
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    /**
     * The fragment's view-model factory: the fragment is the saved-state owner and its arguments
     * are the default arguments of every SavedStateHandle.
     */
    @NonNull
    public static ViewModelProvider.Factory provideFactory(
            @NonNull Fragment fragment,
            @NonNull Application application,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        return new AssistedViewModelFactory(
                fragment, fragment.getArguments(), application, viewModelFactories);
    }
}
