// Stand-in for androidx.hilt's generated ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory (hilt 1.0 alphas): the default view-model factory of an activity.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    /**
     * The activity's view-model factory: the activity is the saved-state owner and its intent
     * extras are the default arguments of every SavedStateHandle.
     *
     * @throws IllegalArgumentException when the activity is not a SavedStateRegistryOwner
     *                                  (a ComponentActivity is one)
     */
    @NonNull
    public static ViewModelProvider.Factory provideFactory(
            @NonNull Activity activity,
            @NonNull Application application,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        if (!(activity instanceof SavedStateRegistryOwner)) {
            throw new IllegalArgumentException(
                    activity.getClass().getName() + " is not a SavedStateRegistryOwner");
        }
        Intent intent = activity.getIntent();
        Bundle defaultArgs = intent != null ? intent.getExtras() : null;
        return new AssistedViewModelFactory(
                (SavedStateRegistryOwner) activity, defaultArgs, application, viewModelFactories);
    }
}
