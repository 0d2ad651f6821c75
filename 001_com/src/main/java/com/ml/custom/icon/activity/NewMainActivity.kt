/*
 * Hosts the main navigation screen. A NavHostFragment supplies the NavController, which drives the
 * action bar title and Up button, the bottom navigation view, and a floating action button whose
 * visibility follows the current destination. getViewBinding must run first so that
 * activityBinding and toolbarBinding exist. initView then assigns navController and
 * appBarConfiguration before calling setSupportActionBar, whose override reads both. Back and Up
 * presses go to the NavController first and fall back to the default behaviour only when it has
 * nothing to pop.
 */
package com.ml.custom.icon.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.click.ClickCallback
import app.click.ClickListener
import app.config.AgreementDialogConfig
import app.factory.IconLoader
import app.factory.prepareActivity
import app.util.animateRotation
import app.util.logClassName
import com.ml.custom.icon.R
import com.ml.custom.icon.databinding.ActivityNewMainBinding
import com.ml.custom.icon.databinding.ToolBarBinding
import com.ml.custom.icon.viewmodel.UserInfoViewModel
import com.ml.custom.icon.viewmodel.WorkInfoViewModel
import com.pelmevex.markdown.MarkDownActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewMainActivity : Hilt_NewMainActivity<ActivityNewMainBinding>() {
    private val workInfoViewModel: WorkInfoViewModel by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    @Inject
    lateinit var themePreferencesManager: IconLoader

    private lateinit var toolbarBinding: ToolBarBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var navController: NavController
    /**
     * Opens the user agreement URL in MarkDownActivity; each call builds a new listener, and this
     * override never returns null.
     */
    override fun getUserAgreementClick(): ClickListener? {
        return object : ClickListener {
            override fun onClick() {
                MarkDownActivity.startActivity(
                    this@NewMainActivity,
                    AgreementDialogConfig.userAgreementUrl
                )
            }
        }
    }

    /**
     * Works like the user agreement click, but uses the privacy URL and the ClickCallback type.
     */
    override fun getPrivacyAgreementClick(): ClickCallback? {
        return object : ClickCallback {
            override fun onClick() {
                MarkDownActivity.startActivity(
                    this@NewMainActivity,
                    AgreementDialogConfig.privacyAgreementUrl
                )
            }
        }
    }

    override fun isCanShowAgreeDialog(): Boolean {
        return true
    }

    override fun isDebugCanShowAgreeDialog(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        // Top-level destinations: no Up button is shown for these
        val topLevelDestinationIds = setOf(
            R.id.homeFragment_Home,
            R.id.searchFragment,
            R.id.fullPageBrowserFragment,
            R.id.downloadFragment
        )
        // Passing null to setOpenableLayout ties no drawer to the navigation icon, so the
        // top-level destinations above show no icon at all.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Up navigation that the NavController did not handle is not handled here either
                false
            }
            .build()
        // Runs on every destination change. Any destination other than home hides the button after
        // a rotation, and the full-page browser also hides the bottom navigation. Returning home
        // shows both again. The bottom navigation is made visible only on home, so going from the
        // browser to search or download keeps it hidden.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            if (destination.id != R.id.homeFragment_Home) {
                if (destination.id == R.id.fullPageBrowserFragment) {
                    activityBinding.navView.visibility = View.GONE
                }
                activityBinding.floatingActionButton.visibility = View.VISIBLE
                activityBinding.floatingActionButton.animateRotation()
                activityBinding.floatingActionButton.hide()
            } else {
                activityBinding.floatingActionButton.visibility = View.GONE
                activityBinding.floatingActionButton.show()
                activityBinding.floatingActionButton.animateRotation()
                activityBinding.navView.visibility = View.VISIBLE
            }
        }
        // This must come after navController and appBarConfiguration are assigned above, because
        // the overridden setSupportActionBar reads both lateinit fields and would throw
        // UninitializedPropertyAccessException otherwise.
        setSupportActionBar(toolbarBinding.toolbar)
        activityBinding.navView.setupWithNavController(navController)
        // Hands the button's view object to the view model.
        workInfoViewModel.floatingActionButton = activityBinding.floatingActionButton
        themePreferencesManager.applyTheme()

    }

    override fun onBackPressed() {
        // navigateUp returns false when the NavController has nothing to pop, and the press then
        // gets the activity's default back handling.
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Overridden so that any toolbar set as the action bar is linked to the NavController and the
     * top-level set right away.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun getViewBinding(): ActivityNewMainBinding {
        // Assigns activityBinding here, instead of only returning it, so that ToolBarBinding can
        // bind to the same inflated root.
        activityBinding = ActivityNewMainBinding.inflate(layoutInflater)
        toolbarBinding = ToolBarBinding.bind(activityBinding.root)
        return activityBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // prepareActivity runs before super.onCreate, so it acts before the base class's creation
        // steps.
        prepareActivity()
        super.onCreate(savedInstanceState)
    }

    override fun registerLiveEvent() {
        super.registerLiveEvent()
        // Both error streams are observed with this activity as lifecycle owner, so observation
        // ends when the activity is destroyed.
        workInfoViewModel.getErrorLiveData().observe(this) { v ->
        }
        userInfoViewModel.getErrorLiveData().observe(this) { v ->
        }
    }

    override fun onStart() {
        logClassName("onStart ")
        super.onStart()
        launch {
        }
    }
}
