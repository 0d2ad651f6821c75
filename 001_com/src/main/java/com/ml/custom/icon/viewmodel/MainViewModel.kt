/*
 * Hilt-constructed view model receiving the workspace and user repositories plus a saved-state
 * handle; only the workspace repository is kept as a property, and construction runs a getAll
 * query on it.
 */
package com.ml.custom.icon.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ml.custom.icon.db.UserDataRepository
import com.ml.custom.icon.db.WorkSpaceInfoDataRepository
import com.pelmevex.basewheel.base.BaseViewModel

/**
 * 主要功能
 */
class MainViewModel @ViewModelInject constructor(
    private val workSpaceInfoDataRepository: WorkSpaceInfoDataRepository,
    userDataRepository: UserDataRepository,
    @Assisted savedState: SavedStateHandle
) :
    BaseViewModel() {

    init {
        // 结果未保存
        workSpaceInfoDataRepository.getAll()
        MutableLiveData<Int>().value = -2
    }
}
