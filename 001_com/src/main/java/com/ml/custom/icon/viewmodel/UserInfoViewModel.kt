/*
 * Reads the user from getById inside launchIO, gives it a new uuid and current-time expiration
 * when the uuid is empty, then picks success or failure from the workspace list and the user's
 * state. Callbacks run in coroutines launched on the main dispatcher, with onComplete after
 * onSuccess or onFail; updateUserInfo writes a user back through the same repository.
 */
package com.ml.custom.icon.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.util.UserSession
import com.ml.custom.icon.db.User
import com.ml.custom.icon.db.UserDataRepository
import com.ml.custom.icon.db.WorkSpaceInfo
import com.pelmevex.basewheel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoViewModel @ViewModelInject constructor(
    private val userDataRepository: UserDataRepository,
    @Assisted savedState: SavedStateHandle
) :
    BaseViewModel() {

    private val userLive = MutableLiveData<User>()

    /**
     * @param onFail 用户未激活或已过期时的回调
     */
    fun getUserInfo(
        workSpaceInfoList: List<WorkSpaceInfo>,
        onSuccess: (User) -> Unit = {},
        onComplete: (User) -> Unit = {},
        onFail: (user: User, isIdEXPIRED: Boolean, sizeIsOne: Boolean) -> Unit = { _, _, _ -> }
    ) {
        launchIO {
            val userInfo = userDataRepository.getById()

            // uuid 为空时生成新的，并把过期时间刷新到当前时间
            if (userInfo.uuid.isEmpty()) {
                userInfo.uuid = UserSession.generateUuid()
                userInfo.expiration = System.currentTimeMillis()
                userDataRepository.update(userInfo)
            }

            // An empty workspace list skips the activation and expiration checks, so success is
            // reported whatever the user's state.
            if (workSpaceInfoList.isEmpty()) {
                launch(Dispatchers.Main) {
                    onSuccess(userInfo)
                    onComplete(userInfo)
                }

            } else {
                // Fails when activeState maps activeType to "-1" or expiration is before now; a
                // uuid created above sets expiration to the current time, so a later call with
                // workspaces fails unless expiration was moved forward.
                if (UserSession.activeState(userInfo.activeType) == "-1"
                    || userInfo.expiration < System.currentTimeMillis()) {
                    launch(Dispatchers.Main) {
                        // isIdEXPIRED is passed as false here; sizeIsOne is true only when exactly
                        // one workspace exists.
                        onFail(userInfo,false,workSpaceInfoList.size==1)
                        onComplete(userInfo)
                    }
                } else {
                    launch(Dispatchers.Main) {
                        onSuccess(userInfo)
                        onComplete(userInfo)
                    }
                }

            }


        }
    }



    /**
     * 更新数据
     */
    fun updateUserInfo(user: User) {
        launchIO {
            userDataRepository.update(user)
        }
    }
}
