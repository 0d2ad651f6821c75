/*
 * Builds MainViewModel instances for the lifecycle library's assisted factory contract. It pairs
 * two injected repository providers with the SavedStateHandle supplied at creation time.
 */
package com.ml.custom.icon.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ml.custom.icon.db.UserDataRepository;
import com.ml.custom.icon.db.WorkSpaceInfoDataRepository;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  public final Provider<WorkSpaceInfoDataRepository> workSpaceInfoRepository;

  public final Provider<UserDataRepository> userDataRepository;

  public MainViewModel_AssistedFactory(Provider<WorkSpaceInfoDataRepository> workSpaceInfoRepository,
      Provider<UserDataRepository> userDataRepository) {
    this.workSpaceInfoRepository = workSpaceInfoRepository;
    this.userDataRepository = userDataRepository;
  }

  @NonNull
  @Override
  public MainViewModel create(SavedStateHandle handle) {
    // Each provider is asked for its repository only when create runs. The handle goes last,
    // matching the MainViewModel constructor order.
    return new MainViewModel(workSpaceInfoRepository.get(), userDataRepository.get(), handle);
  }
}
