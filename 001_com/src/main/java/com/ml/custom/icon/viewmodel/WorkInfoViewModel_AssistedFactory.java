/*
 * Creates WorkInfoViewModel objects under the assisted factory contract, using a provider of
 * WorkSpaceInfoDataRepository.
 */
package com.ml.custom.icon.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ml.custom.icon.db.WorkSpaceInfoDataRepository;

import javax.inject.Provider;

public final class WorkInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<WorkInfoViewModel> {
  public final Provider<WorkSpaceInfoDataRepository> workSpaceInfoRepository;

  public WorkInfoViewModel_AssistedFactory(
      Provider<WorkSpaceInfoDataRepository> workSpaceInfoRepository) {
    this.workSpaceInfoRepository = workSpaceInfoRepository;
  }

  @NonNull
  @Override
  public WorkInfoViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle argument is not forwarded; the view model is built from the repository
    // alone, which is fetched from the provider on each call.
    return new WorkInfoViewModel(workSpaceInfoRepository.get());
  }
}
