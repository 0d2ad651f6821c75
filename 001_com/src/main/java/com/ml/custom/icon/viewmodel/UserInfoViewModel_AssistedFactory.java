/*
 * Creates UserInfoViewModel objects by combining a UserDataRepository, taken from an injected
 * provider, with the SavedStateHandle given to create.
 */
package com.ml.custom.icon.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ml.custom.icon.db.UserDataRepository;

import javax.inject.Provider;

public final class UserInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<UserInfoViewModel> {
  public final Provider<UserDataRepository> userDataRepository;

  public UserInfoViewModel_AssistedFactory(Provider<UserDataRepository> userDataRepository) {
    this.userDataRepository = userDataRepository;
  }

  @NonNull
  @Override
  public UserInfoViewModel create(SavedStateHandle handle) {
    // The repository is fetched on each create call, so the view model receives whatever instance
    // the provider returns at that moment.
    return new UserInfoViewModel(userDataRepository.get(), handle);
  }
}
