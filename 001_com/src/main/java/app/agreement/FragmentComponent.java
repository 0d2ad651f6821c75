/*
 * Declares one members-injection method per fragment type that takes fields from the fragment
 * scope, and inherits the entry point that supplies those fragments' default view-model factory.
 * Hilt injects a fragment when it attaches, before its views exist.
 */
package app.agreement;

import com.ml.custom.icon.fragment.EditWorkInfoBottomSheetFragment;
import com.ml.custom.icon.fragment.nav.EditWorkInfoIconsFragment;
import com.ml.custom.icon.fragment.nav.WorkInfoFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Per-fragment component: injects the fragments and supplies their view-model factory.
 */
public abstract class FragmentComponent implements GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint {

    public abstract void injectEditWorkInfoBottomSheetFragment(EditWorkInfoBottomSheetFragment editWorkInfoBottomSheetFragment);

    public abstract void injectEditWorkInfoIconsFragment(EditWorkInfoIconsFragment editWorkInfoIconsFragment);

    public abstract void injectWorkInfoFragment(WorkInfoFragment workInfoFragment);
}
