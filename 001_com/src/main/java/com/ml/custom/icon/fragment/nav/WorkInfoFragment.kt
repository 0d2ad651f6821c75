/*
 * Shows the user's workspace entries in a list and lets the user open, edit or add them, with the
 * list and selection held in view models shared across the activity. initData builds the adapter
 * and its click handlers and wires the floating button. The floating button asks
 * UserInfoViewModel.getUserInfo first and only inserts a new entry, with its own folder, on
 * success. startObserve pushes each emitted list into the adapter. The options menu switches
 * theme, opens dialogs and runs activation, which decrypts the typed code with a bundled RSA
 * public key into a User, checks it against this device and stores it.
 */
package com.ml.custom.icon.fragment.nav

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.config.fab.RecyclerFabScroll
import app.dialog.DialogHelper
import app.factory.IconHelper
import app.share.AppIntentHelper
import app.util.RsaHelper
import app.util.animateRotation
import app.util.logMessage
import app.util.logObjectClassName
import com.google.gson.Gson
import com.ml.custom.icon.R
import com.ml.custom.icon.adapter.WorkInfoAdapter
import com.ml.custom.icon.databinding.FragmentWorkInfoBinding
import com.ml.custom.icon.db.User
import com.ml.custom.icon.db.WorkSpaceInfo
import com.ml.custom.icon.db.formatString
import com.ml.custom.icon.fragment.EditWorkInfoBottomSheetFragment
import com.ml.custom.icon.viewmodel.UserInfoViewModel
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import com.pelmevex.basewheel.dialog.InputDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.reflect.Method
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class WorkInfoFragment : Hilt_WorkInfoFragment<FragmentWorkInfoBinding>() {
	/**
	 * Both view models are activity-scoped, so selectedIndex and the workspace list set here are
	 * the same instances the edit screen and the bottom sheet read.
	 */
	private val workInfoViewModel: WorkInfoViewModel by activityViewModels()
	private val userViewModel: UserInfoViewModel by activityViewModels()


	private lateinit var mAdapter: WorkInfoAdapter
	@Inject
	lateinit var themeSwitcherHelper: IconHelper

	override fun initData() {
		super.initData()
		// startObserve calls mAdapter.submitList, so it must not run before this assignment or the
		// lateinit access throws.
		this.mAdapter = WorkInfoAdapter(requireActivity(), workInfoViewModel).apply {
			setBindBlock { h, _, _ ->
				h.binding.card.setOnClickListener {
					// The position is read when the click happens rather than at bind time, so it
					// follows items that moved since binding.
					val pos = h.absoluteAdapterPosition
					workInfoViewModel.selectedIndex.value = pos
					val workSpceInfo = workInfoViewModel.getWorkSpaceInfoAt(pos)
					// Navigation happens only when getWorkSpaceInfoAt returns an entry for that
					// position.
					workSpceInfo?.let {
						// The directions object only builds the argument bundle; navigation goes
						// by the destination id with those arguments.
						val action = WorkInfoFragmentDirections.actionJumpEditWorkInfo()
							.setTitle(workSpceInfo.title)
						findNavController().navigate(
							R.id.EditWorkInfoFragment,
							action.arguments
						)
					}
				}
				h.binding.card.setOnLongClickListener {
					val pos = h.absoluteAdapterPosition
					workInfoViewModel.selectedIndex.value = pos
					// The bottom sheet relies on selectedIndex, set just before, to know which
					// item it acts on.
					EditWorkInfoBottomSheetFragment.show(requireActivity())
					true
				}
			}
		}
		fragmentBinding.recyclerView.adapter = mAdapter
		//fab
		RecyclerFabScroll.attach(recyclerView = fragmentBinding.recyclerView, floatingActionButton = workInfoViewModel.floatingActionButton!!) {

		}

		workInfoViewModel.floatingActionButton
			?.setOnClickListener {
				// The new entry is inserted only in the success callback; on failure the help
				// dialog is shown and nothing is added.
				userViewModel.getUserInfo(
					workInfoViewModel.workSpaceInfos,
					{
						workInfoViewModel.floatingActionButton?.animateRotation()

						workInfoViewModel.insertWorkSpaceInfo(WorkSpaceInfo().apply {
							// The folder is named after the current time in milliseconds, so
							// presses in different milliseconds get distinct folders.
							fileDir = File(
								requireActivity().getExternalFilesDir(Environment.DIRECTORY_DCIM),
								"${System.currentTimeMillis()}"
							).absolutePath
						})
					},
					onFail = { _, _, _ ->
						DialogHelper.showHelpDialog(requireContext())
					}
				)
			}

	}

	override fun initView() {
		super.initView()
		logObjectClassName("initView")
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		logObjectClassName("onAttach")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		// setOptionalIconsVisible is a hidden method found by reflection to show icons in the
		// overflow menu. Any failure is only logged and the menu is still inflated.
		try {
			val method: Method = menu.javaClass.getDeclaredMethod(
				"setOptionalIconsVisible",
				java.lang.Boolean.TYPE
			)
			method.isAccessible = true
			method.invoke(menu, true)
		} catch (e: Throwable) {
			logMessage(e.message.toString())
		}
		inflater.inflate(R.menu.toolbar_menu_on_tool_fragment, menu)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		logObjectClassName("onCreateView")
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		logObjectClassName("onDestroyView")
	}

	override fun onDetach() {
		super.onDetach()
		logObjectClassName("onDestroyView")
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.menu_item_theme -> {
				themeSwitcherHelper.switchTheme()

			}

			R.id.menu_item_donate -> {
				DialogHelper.showDonateDialog(requireContext())
			}

			R.id.menu_item_about -> {
				DialogHelper.showAboutDialog(requireContext())
			}

			R.id.menu_item_intro -> {
				DialogHelper.showIntroDialog(requireContext())
			}

			R.id.menu_item_activate -> {
				userViewModel
					.getUserInfo(
						workInfoViewModel.workSpaceInfos,
						onComplete = { userInfo ->

							InputDialogBuilder(requireActivity()).apply {
								setTitle("激活")
								// expiration is in epoch milliseconds and is shown through
								// formatString.
								setMessage("请输入激活码进行激活,一个激活码对应一个设备id\n 过期时间:\n ${Date(userInfo.expiration).formatString()}")
								setNeutralText("复制设备ID")
								setInputViewListener { textInputLayout, _ ->
									textInputLayout.isCounterEnabled = false
									textInputLayout.hint = "请输入激活码"
									textInputLayout.helperText = "设备ID:${userInfo.uuid}"
								}
								setPositiveListener { _, _ ->
									val text = editText?.text.toString()
									// Blank input is ignored, with no toast.
									if (text.isNotBlank()) {
										requireContext()
											.resources.assets.open("rsa_public_key.pem")
											.use {
												// Reading the key, decrypting and parsing the JSON
												// all sit inside runCatching, so any of them failing
												// ends in the generic failure toast.
												runCatching {
													val s = it.bufferedReader().readText()
													val dec = RsaHelper
														.decrypt(
															text,
															RsaHelper.parsePublicKey(s)
														)
													Gson().fromJson(dec, User::class.java)
												}.fold(
													onSuccess = { u ->
														if (userInfo.uuid == u.uuid) {
															if (u.expiration < System.currentTimeMillis()) {

																showToast("激活码已过期")
															} else {
																userInfo.activeType =
																	u.activeType
																userInfo.expiration =
																	u.expiration
																userViewModel.updateUserInfo(userInfo)

																showToast("激活成功")
															}
														} else {
															showToast("激活失败,一个设备id对应一个激活码")
														}
													},
													onFailure = {
														showToast("激活失败")
													}
												)
											}
									}

								}
								setNegativeListener { _, _ ->
								}
								setNeutralListener { _, _ ->
									AppIntentHelper.copyToClipboard(
										requireContext(),
										userInfo.uuid.toString(),
										"设备id复制成功"
									)
								}
							}.show()


						}
					)
			}
		}
		// Every item, handled or not, returns the superclass result.
		return super.onOptionsItemSelected(item)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		logObjectClassName("onViewCreated")
	}

	override fun startObserve() {
		super.startObserve()
		// The fragment is passed as the lifecycle owner for observation, and each new list
		// replaces the adapter's contents.
		workInfoViewModel.observeWorkSpaceInfoList(this) {
			logObjectClassName("observeWorkSpaceInfoList :${it.size}")
			mAdapter.submitList(it)
		}


	}

	override fun getViewBinding(): FragmentWorkInfoBinding {
		return FragmentWorkInfoBinding.inflate(layoutInflater)
	}

	companion object {

	}
}
