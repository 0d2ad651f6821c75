/*
 * Holds the repository's workspace list and a selected index for the UI, where -2 means nothing
 * selected. observeWorkSpaceInfoList copies each emitted list into workSpaceInfos, and the
 * index-based get, delete and update methods read that copy, so they see an empty list until an
 * observer has received data. Repository writes go through launchIO, and the observed LiveData
 * then delivers the changed list back into the copy.
 */
package com.ml.custom.icon.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.logObjectClassName
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ml.custom.icon.db.WorkSpaceInfo
import com.ml.custom.icon.db.WorkSpaceInfoDataRepository
import com.pelmevex.basewheel.base.BaseViewModel
import java.io.File
import java.util.Date
import org.apache.commons.io.FileUtils

/**
 * WorkSpaceInfo
 */
class WorkInfoViewModel @ViewModelInject constructor(
    workSpaceInfoDataRepository: WorkSpaceInfoDataRepository
) : BaseViewModel() {
    //当前选中
    val selectedIndex = MutableLiveData<Int>().apply { value = -2 }

    //数据 列表
    private val workSpaceInfoRepository = workSpaceInfoDataRepository
    /**
     * Fetched once at construction; every observer registered here shares this same LiveData.
     */
    private val workSpaceInfoLiveData: LiveData<List<WorkSpaceInfo>> =
        workSpaceInfoDataRepository.getAll()
    var workSpaceInfos: MutableList<WorkSpaceInfo> = mutableListOf()


    fun observeWorkSpaceInfoList(
        owner: LifecycleOwner, onChange: (List<WorkSpaceInfo>) -> Unit
    ) {
        workSpaceInfoLiveData.observe(owner, Observer {
            logObjectClassName("observeWorkSpaceInfoList :${it.size}")

            // Mutable snapshot replaced on each emission; index lookups use it rather than the
            // LiveData.
            workSpaceInfos = it.toMutableList()
            onChange(it)
        })

    }


    var floatingActionButton: FloatingActionButton? = null
    /**
     * Defaults to the current selection; a negative index or an empty cache yields null, so the
     * initial -2 returns null, while an index past the end throws.
     */
    fun getWorkSpaceInfoAt(index: Int = selectedIndex.value!!): WorkSpaceInfo? {
        if (workSpaceInfos.isNotEmpty() && index >= 0) {
            return workSpaceInfos[index]
        } else {
            return null
        }
    }

    fun deleteSelectedWorkSpaceInfo() {
        if (selectedIndex.value!! != -2 && workSpaceInfos.isNotEmpty()) {
            deleteWorkSpaceInfoAt(selectedIndex.value!!)
        }
    }

    fun insertWorkSpaceInfo(workSpaceInfo: WorkSpaceInfo) {
        launchIO { workSpaceInfoRepository.insert(workSpaceInfo) }
    }

    fun deleteWorkSpaceInfoAt(index: Int) {
        deleteWorkSpaceInfo(workSpaceInfos[index])
    }

    fun deleteWorkSpaceInfo(workSpaceInfo: WorkSpaceInfo) {
        // The directory is removed on the calling thread before the record deletion is queued;
        // deleteQuietly ignores a missing path or a failed delete.
        FileUtils.deleteQuietly(File(workSpaceInfo.fileDir))
        launchIO { workSpaceInfoRepository.delete(workSpaceInfo) }
    }

    fun updateWorkSpaceInfoAt(index: Int) {
        updateWorkSpaceInfo(workSpaceInfos[index])
    }

    fun updateWorkSpaceInfo(workSpaceInfo: WorkSpaceInfo) {
        launchIO {
            // The timestamp is set before the write so the stored row carries the new update time.
            workSpaceInfo.updateTime = Date()
            workSpaceInfoRepository.update(workSpaceInfo)
            workSpaceInfo.updateTime = Date()

        }
    }
}
