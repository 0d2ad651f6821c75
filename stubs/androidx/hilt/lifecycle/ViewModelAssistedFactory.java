// Stand-in for androidx.hilt's ViewModelAssistedFactory (hilt 1.0 alphas): builds one view model type around a SavedStateHandle.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Creates a view model of type {@code T}, handing it the saved-state handle of its owner.
 *
 * @param <T> the view model type this factory builds
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
