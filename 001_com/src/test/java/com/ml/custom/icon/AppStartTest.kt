/*
 * Robolectric test that launches the app through Start and checks the first screen of
 * NewMainActivity: its title, three menu items in navView, a visible floating button, an empty
 * list and the agreement dialog.
 */
package com.ml.custom.icon

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ml.custom.icon.activity.NewMainActivity
import com.ml.custom.icon.databinding.ActivityNewMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashOpensTheMainScreenWithTheAgreementAndTheEmptyWorkspaceList() {
        val main = Start.launch() as NewMainActivity
        val binding = main.activityBinding as ActivityNewMainBinding
        assertEquals("图标包制作", main.supportActionBar!!.title.toString())
        assertEquals(3, binding.navView.menu.size())
        assertEquals(View.VISIBLE, binding.floatingActionButton.visibility)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(0, list.adapter!!.itemCount)
        // This is the latest dialog shown in the test. It is the agreement dialog only while no
        // agreement is stored and NewMainActivity enables the dialog for the build type.
        val agreement = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(agreement.isShowing)
    }
}
