/*
 * Builds and holds the app's object graph in three nested scopes: application-wide objects in this
 * class, per-activity bindings in ActivityComponentImpl and per-fragment bindings in
 * FragmentComponentImpl. Each inner class reaches outward through its enclosing instance. The
 * database, both DAOs, the workspace repository and the icon loader are created on first request
 * and then reused, so a first call to getWorkSpaceInfoDataRepository creates the database, then
 * the workspace DAO, then the repository. View models receive their dependencies through assisted
 * factories that index-based providers hand out, and a string-keyed map of those providers feeds
 * the activity and fragment ViewModelProvider.Factory.
 */
package app.agreement;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.agreement.activity.NewMainActivityInjector;
import app.factory.IconHelper;
import app.factory.IconLoader;
import app.factory.IconLoaderModule;
import app.agreement.fragment.nav.EditWorkInfoIconsFragmentInjector;
import app.agreement.fragment.nav.WorkInfoFragmentInjector;

import com.ml.custom.icon.App;
import com.ml.custom.icon.activity.NewMainActivity;
import com.ml.custom.icon.db.DatabaseModule_ProvideDatabaseFactory;
import com.ml.custom.icon.db.DatabaseModule_ProvideUserDaoFactory;
import com.ml.custom.icon.db.DatabaseModule_ProvideWorkSpaceInfoDaoFactory;
import com.ml.custom.icon.db.IconWorkSpaceDatabase;
import com.ml.custom.icon.db.UserDao;
import com.ml.custom.icon.db.UserDataRepository;
import com.ml.custom.icon.db.WorkSpaceInfoDao;
import com.ml.custom.icon.db.WorkSpaceInfoDataRepository;
import com.ml.custom.icon.fragment.EditWorkInfoBottomSheetFragment;
import com.ml.custom.icon.fragment.nav.EditWorkInfoIconsFragment;
import com.ml.custom.icon.fragment.nav.WorkInfoFragment;
import com.ml.custom.icon.viewmodel.MainViewModel_AssistedFactory;
import com.ml.custom.icon.viewmodel.UserInfoViewModel_AssistedFactory;
import com.ml.custom.icon.viewmodel.WorkInfoViewModel_AssistedFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AppComponentImpl extends ApplicationComponent {
    /**
     * The only module held; every Context and Application lookup below goes through it.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Each memoized field starts as its own MemoizedSentinel, which also serves as the lock for
     * the first creation; once the real object replaces it, reads skip locking.
     */
    public volatile Object iconLoader = new MemoizedSentinel();
    public volatile Object iconWorkSpaceDatabase = new MemoizedSentinel();
    public volatile Object workSpaceInfoDao = new MemoizedSentinel();
    public volatile Object workSpaceInfoDataRepository = new MemoizedSentinel();
    public volatile Object userDao = new MemoizedSentinel();
    /**
     * Built on the first call to getWorkSpaceInfoRepositoryProvider and then reused; it holds no
     * instance itself, and each get() asks this component.
     */
    public volatile Provider<WorkSpaceInfoDataRepository> workSpaceInfoRepositoryProvider;

    public AppComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Lazily creates the shared instance; the sentinel marks it as not created yet.
    public IconLoader getIconLoader() {
        Object obj;
        // Reads the field once; if it already holds the real loader, that loader is returned
        // without locking.
        Object obj2 = this.iconLoader;
        if (obj2 instanceof MemoizedSentinel) {
            // Locks on the sentinel that was seen, then re-reads the field, because another thread
            // may have filled it while this one waited.
            synchronized (obj2) {
                obj = this.iconLoader;
                if (obj instanceof MemoizedSentinel) {
                    obj = new IconLoader(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), IconLoaderModule.provide());
                    // Throws if the field was already set to a different object while the loader
                    // was being built, which can only happen through a recursive request for it.
                    DoubleCheck.reentrantCheck(this.iconLoader, obj);
                    this.iconLoader = obj;
                }
            }
            obj2 = obj;
        }
        return (IconLoader) obj2;
    }

    /**
     * Uses the same double-checked creation as getIconLoader, here building the database from the
     * application context; both DAO getters call this, so they share one database.
     */
    public IconWorkSpaceDatabase getDatabase() {
        Object obj;
        Object obj2 = this.iconWorkSpaceDatabase;
        if (obj2 instanceof MemoizedSentinel) {
            synchronized (obj2) {
                obj = this.iconWorkSpaceDatabase;
                if (obj instanceof MemoizedSentinel) {
                    obj = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
                    DoubleCheck.reentrantCheck(this.iconWorkSpaceDatabase, obj);
                    this.iconWorkSpaceDatabase = obj;
                }
            }
            obj2 = obj;
        }
        return (IconWorkSpaceDatabase) obj2;
    }

    /**
     * Gets the database first, creating it if needed, then memoizes the user DAO taken from it.
     */
    public UserDao getUserDao() {
        Object obj;
        Object obj2 = this.userDao;
        if (obj2 instanceof MemoizedSentinel) {
            synchronized (obj2) {
                obj = this.userDao;
                if (obj instanceof MemoizedSentinel) {
                    obj = DatabaseModule_ProvideUserDaoFactory.provideUserDao(getDatabase());
                    DoubleCheck.reentrantCheck(this.userDao, obj);
                    this.userDao = obj;
                }
            }
            obj2 = obj;
        }
        return (UserDao) obj2;
    }

    /**
     * Gets the shared database first, then memoizes the workspace DAO taken from it.
     */
    public WorkSpaceInfoDao getWorkSpaceInfoDao() {
        Object obj;
        Object obj2 = this.workSpaceInfoDao;
        if (obj2 instanceof MemoizedSentinel) {
            synchronized (obj2) {
                obj = this.workSpaceInfoDao;
                if (obj instanceof MemoizedSentinel) {
                    obj = DatabaseModule_ProvideWorkSpaceInfoDaoFactory.provideWorkSpaceInfoDao(getDatabase());
                    DoubleCheck.reentrantCheck(this.workSpaceInfoDao, obj);
                    this.workSpaceInfoDao = obj;
                }
            }
            obj2 = obj;
        }
        return (WorkSpaceInfoDao) obj2;
    }

    /**
     * The first call cascades from the repository to the workspace DAO to the database, and every
     * later call returns the same repository.
     */
    public WorkSpaceInfoDataRepository getWorkSpaceInfoDataRepository() {
        Object obj;
        Object obj2 = this.workSpaceInfoDataRepository;
        if (obj2 instanceof MemoizedSentinel) {
            synchronized (obj2) {
                obj = this.workSpaceInfoDataRepository;
                if (obj instanceof MemoizedSentinel) {
                    obj = new WorkSpaceInfoDataRepository(getWorkSpaceInfoDao());
                    DoubleCheck.reentrantCheck(this.workSpaceInfoDataRepository, obj);
                    this.workSpaceInfoDataRepository = obj;
                }
            }
            obj2 = obj;
        }
        return (WorkSpaceInfoDataRepository) obj2;
    }

    /**
     * Index 0 in SwitchingProvider maps to getWorkSpaceInfoDataRepository, so every get() on this
     * provider returns the one memoized repository.
     */
    public Provider<WorkSpaceInfoDataRepository> getWorkSpaceInfoRepositoryProvider() {
        Provider<WorkSpaceInfoDataRepository> provider = this.workSpaceInfoRepositoryProvider;
        if (provider == null) {
            provider = new SwitchingProvider<>(0);
            this.workSpaceInfoRepositoryProvider = provider;
        }
        return provider;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl();
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * Collects the context module, and build() refuses to proceed without it.
     */
    public static final class AppComponentBuilder {
        public ApplicationContextModule contextModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // Rejects null when the module is set, not later at build time.
            Preconditions.checkNotNull(applicationContextModule);
            this.contextModule = applicationContextModule;
            return this;
        }

        public ApplicationComponent build() {
            // Throws IllegalStateException if applicationContextModule(...) was never called.
            Preconditions.checkBuilderRequirement(this.contextModule, ApplicationContextModule.class);
            return new AppComponentImpl(this.contextModule);
        }
    }

    /**
     * Takes no inputs; each build() yields a new retained component tied to this application
     * component.
     */
    public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilderImpl() {
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Holds no state; it only hands out activity builders that reach this application component's
     * singletons.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        public ActivityRetainedComponentImpl() {
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl();
        }

        /**
         * Collects the activity for a new ActivityComponentImpl; activity(...) and
         * setActivity(...) store the same field.
         */
        public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilderImpl() {
            }

            public ActivityComponentBuilderImpl setActivity(Activity activity) {
                Preconditions.checkNotNull(activity);
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Fails if no activity was supplied.
                Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                return new ActivityComponentImpl(this.activity);
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                setActivity(activity);
                return this;
            }
        }

        /**
         * The four provider fields are created on demand and cached per component. What they
         * return is not cached: each get() builds a new factory or user repository, while the DAOs
         * and workspace repository beneath come from the application scope.
         */
        public final class ActivityComponentImpl extends ActivityComponent {
            public final Activity activity;
            public volatile Provider<MainViewModel_AssistedFactory> mainViewModelFactoryProvider;
            public volatile Provider<UserDataRepository> userDataRepositoryProvider;
            public volatile Provider<UserInfoViewModel_AssistedFactory> userInfoViewModelFactoryProvider;
            public volatile Provider<WorkInfoViewModel_AssistedFactory> workInfoViewModelFactoryProvider;

            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }

            /**
             * Returns a new repository on every call, wrapping the application-wide user DAO.
             */
            public UserDataRepository getUserDataRepository() {
                return new UserDataRepository(AppComponentImpl.this.getUserDao());
            }

            /**
             * Index 1 in ActivitySwitchingProvider routes to getUserDataRepository.
             */
            public Provider<UserDataRepository> userDataRepositoryProviderGetter() {
                Provider<UserDataRepository> provider = this.userDataRepositoryProvider;
                if (provider == null) {
                    provider = new ActivitySwitchingProvider<>(1);
                    this.userDataRepositoryProvider = provider;
                }
                return provider;
            }

            public UserInfoViewModel_AssistedFactory getUserInfoViewModelFactory() {
                // The factory receives a provider rather than a repository, so a repository is
                // only created when the factory asks for one.
                return new UserInfoViewModel_AssistedFactory(userDataRepositoryProviderGetter());
            }

            /**
             * Index 2 routes to getUserInfoViewModelFactory.
             */
            public Provider<UserInfoViewModel_AssistedFactory> userInfoViewModelFactoryProviderGetter() {
                Provider<UserInfoViewModel_AssistedFactory> provider = this.userInfoViewModelFactoryProvider;
                if (provider == null) {
                    provider = new ActivitySwitchingProvider<>(2);
                    this.userInfoViewModelFactoryProvider = provider;
                }
                return provider;
            }

            public MainViewModel_AssistedFactory getMainViewModelFactory() {
                // Combines the application-scoped workspace repository provider with this
                // activity's user repository provider.
                return new MainViewModel_AssistedFactory(AppComponentImpl.this.getWorkSpaceInfoRepositoryProvider(), userDataRepositoryProviderGetter());
            }

            /**
             * Index 0 routes to getMainViewModelFactory.
             */
            public Provider<MainViewModel_AssistedFactory> mainViewModelFactoryProviderGetter() {
                Provider<MainViewModel_AssistedFactory> provider = this.mainViewModelFactoryProvider;
                if (provider == null) {
                    provider = new ActivitySwitchingProvider<>(0);
                    this.mainViewModelFactoryProvider = provider;
                }
                return provider;
            }

            public WorkInfoViewModel_AssistedFactory getWorkInfoViewModelFactory() {
                // Needs only the workspace repository provider.
                return new WorkInfoViewModel_AssistedFactory(AppComponentImpl.this.getWorkSpaceInfoRepositoryProvider());
            }

            /**
             * Index 3 routes to getWorkInfoViewModelFactory.
             */
            public Provider<WorkInfoViewModel_AssistedFactory> workInfoViewModelFactoryProviderGetter() {
                Provider<WorkInfoViewModel_AssistedFactory> provider = this.workInfoViewModelFactoryProvider;
                if (provider == null) {
                    provider = new ActivitySwitchingProvider<>(3);
                    this.workInfoViewModelFactoryProvider = provider;
                }
                return provider;
            }

            @Override
            public void injectNewMainActivity(NewMainActivity newMainActivity) {
                // Delegates to injectMainActivity, which hands the activity its icon loader.
                injectMainActivity(newMainActivity);
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                // The activity gets exactly one factory, built anew on each call.
                return Collections.singleton(getDefaultFactory());
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilderImpl();
            }

            public NewMainActivity injectMainActivity(NewMainActivity newMainActivity) {
                // Passes the application-wide loader, so the activity and
                // EditWorkInfoIconsFragment share one IconLoader instance.
                NewMainActivityInjector.inject(newMainActivity, AppComponentImpl.this.getIconLoader());
                return newMainActivity;
            }

            public ViewModelProvider.Factory getDefaultFactory() {
                // Builds the activity's factory from the activity, the Application taken from the
                // context module and the view-model provider map; the map is rebuilt on each call,
                // but the providers inside it are the cached ones.
                return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(this.activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule), getViewModelProviderMap());
            }

            public Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviderMap() {
                // Holds three entries keyed by the fully qualified view-model class names, each
                // mapped to the cached provider of that model's assisted factory; the raw casts
                // widen each typed provider to the map's value type.
                return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(3).put("com.ml.custom.icon.viewmodel.MainViewModel", (Provider) mainViewModelFactoryProviderGetter()).put("com.ml.custom.icon.viewmodel.UserInfoViewModel", (Provider) userInfoViewModelFactoryProviderGetter()).put("com.ml.custom.icon.viewmodel.WorkInfoViewModel", (Provider) workInfoViewModelFactoryProviderGetter()).build();
            }

            /**
             * Builds the fragment scope; fragment(...) and setFragment(...) both store the
             * fragment and reject null.
             */
            public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilderImpl() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    setFragment(fragment);
                    return this;
                }

                public FragmentComponentBuilderImpl setFragment(Fragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // Fails if no fragment was set.
                    Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
                    return new FragmentComponentImpl(this.fragment);
                }
            }

            /**
             * Reaches the activity through ActivityComponentImpl.this and the singletons through
             * AppComponentImpl.this.
             */
            public final class FragmentComponentImpl extends FragmentComponent {
                public final Fragment fragment;
                /**
                 * Null until the first getFragmentActivity call, then holds the cached result;
                 * volatile so a value written on one thread is seen by others.
                 */
                public volatile FragmentActivity fragmentActivity;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                public FragmentActivity getFragmentActivity() {
                    FragmentActivity fragmentActivity = this.fragmentActivity;
                    if (fragmentActivity == null) {
                        // Resolves the FragmentActivity from the enclosing component's activity
                        // once; later calls return the cached value.
                        fragmentActivity = ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(ActivityComponentImpl.this.activity);
                        this.fragmentActivity = fragmentActivity;
                    }
                    return fragmentActivity;
                }

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // Builds one factory per call.
                    return Collections.singleton(getViewModelFactory());
                }

                public ViewModelProvider.Factory getViewModelFactory() {
                    // Uses the same provider map as the activity factory, so the fragment and
                    // activity resolve the same three view models, but this factory is built
                    // around the fragment instead of the activity.
                    return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(this.fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule), ActivityComponentImpl.this.getViewModelProviderMap());
                }

                public IconHelper getIconHelper() {
                    // Returns a new IconHelper on each call, built on the fragment's host
                    // activity.
                    return new IconHelper(getFragmentActivity());
                }

                @Override
                public void injectEditWorkInfoBottomSheetFragment(EditWorkInfoBottomSheetFragment editWorkInfoBottomSheetFragment) {
                }

                @Override
                public void injectEditWorkInfoIconsFragment(EditWorkInfoIconsFragment editWorkInfoIconsFragment) {
                    injectIconsFragment(editWorkInfoIconsFragment);
                }

                @Override
                public void injectWorkInfoFragment(WorkInfoFragment workInfoFragment) {
                    injectWorkInfoFragmentFields(workInfoFragment);
                }

                public WorkInfoFragment injectWorkInfoFragmentFields(WorkInfoFragment workInfoFragment) {
                    // Hands the fragment a new IconHelper.
                    WorkInfoFragmentInjector.inject(workInfoFragment, getIconHelper());
                    return workInfoFragment;
                }

                public EditWorkInfoIconsFragment injectIconsFragment(EditWorkInfoIconsFragment editWorkInfoIconsFragment) {
                    // Sets the same application-wide icon loader that NewMainActivity receives.
                    EditWorkInfoIconsFragmentInjector.inject(editWorkInfoIconsFragment, AppComponentImpl.this.getIconLoader());
                    return editWorkInfoIconsFragment;
                }
            }

            // Resolves an activity-scoped binding by its index.
            public final class ActivitySwitchingProvider<T> implements Provider<T> {
                /**
                 * Index 0 is the main view-model factory, 1 the user repository, 2 the user-info
                 * factory and 3 the work-info factory; these must match the indexes the provider
                 * getters pass in.
                 */
                public final int id;

                public ActivitySwitchingProvider(int i) {
                    this.id = i;
                }

                @Override
                public T get() {
                    int i = this.id;
                    if (i == 0) {
                        return (T) ActivityComponentImpl.this.getMainViewModelFactory();
                    }
                    if (i == 1) {
                        return (T) ActivityComponentImpl.this.getUserDataRepository();
                    }
                    if (i == 2) {
                        return (T) ActivityComponentImpl.this.getUserInfoViewModelFactory();
                    }
                    if (i == 3) {
                        return (T) ActivityComponentImpl.this.getWorkInfoViewModelFactory();
                    }
                    // Any other index throws an AssertionError carrying the index.
                    throw new AssertionError(this.id);
                }
            }
        }
    }

    // Resolves an application-scoped binding by its index.
    public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Only index 0 exists, mapping to the singleton workspace repository; any other index
         * throws an AssertionError.
         */
        public final int id;

        public SwitchingProvider(int i) {
            this.id = i;
        }

        @Override
        public T get() {
            int i = this.id;
            if (i == 0) {
                return (T) AppComponentImpl.this.getWorkSpaceInfoDataRepository();
            }
            throw new AssertionError(this.id);
        }
    }
}
