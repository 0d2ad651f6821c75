/*
 * Opens a full-screen editor for the component names an IconInfo is adapted to. The rows are
 * copied into an IconAdapter, and the floating button appends blank rows. Only the OK button
 * writes the edited rows back into data and then calls onOkClick. Cancel and back close the dialog
 * without changing data. The dialog uses a light or dark theme according to the theme id stored in
 * the IconLoader.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.factory.IconLoader
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.interfaces.OnDismissListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.FullScreenDialog
import com.ml.custom.icon.R
import com.ml.custom.icon.db.IconComponentName
import com.ml.custom.icon.db.IconInfo
import com.ml.custom.icon.dialog.IconAdapter

object AdapterConfigDialog {
    fun showAdapterDialog(
        context: AppCompatActivity,
        data: IconInfo,
        themePreferencesManager: IconLoader,
        onOkClick: () -> Unit,
    ) {
        val mAdapter = IconAdapter(context)
        // Each entry is copied, so the adapter's rows are separate objects from those held in data
        // until OK replaces the list.
        mAdapter.items.addAll(data.adapterComponentNames.map { it.copy() })
        val dialog = FullScreenDialog.build(context)
            .setTheme(
                // this stored theme id uses the light dialog theme, any other the dark one
                if (
                    themePreferencesManager.themeId == R.id.theme_light)
                    DialogSettings.THEME.LIGHT
                else
                    DialogSettings.THEME.DARK
            )
            .setCustomView(R.layout.dialog_adapter_edit, object :
                FullScreenDialog.OnBindView {
                override fun onBind(dialog: FullScreenDialog?, v: View) {
                    val mRecyclerView = v.findViewById<RecyclerView>(R.id.mRecyclerView)
                    mRecyclerView.adapter = mAdapter
                    val mFab = v.findViewById<FloatingActionButton>(R.id.fab_add_adapter)
                    mFab.setOnClickListener {
                        // Appends a row with both names empty; after the add the new index is size
                        // - 1, e.g. with 3 rows the new row is notified at position 3.
                        mAdapter.items.add(IconComponentName("", ""))
                        mAdapter.notifyItemInserted(mAdapter.items.size - 1)
                    }
                }
            })
            .setOkButton("确定", object : OnDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                    // The whole list is replaced by the adapter's rows, so edited and newly added
                    // rows carry over in one step.
                    data.adapterComponentNames.clear()
                    data.adapterComponentNames.addAll(mAdapter.items)
                    onOkClick.invoke()
                    return false
                }
            })
            .setCancelButton("取消")
            .setTitle("适配应用")
        dialog.setOnDismissListener(EmptyDismissListener)
        // Back dismisses the dialog without running the OK code, so the edits are dropped.
        dialog.setOnBackClickListener {
            dialog.doDismiss()
            true
        }
        dialog.show()
    }

    object EmptyDismissListener: OnDismissListener {
        override fun onDismiss() {}
    }
}
