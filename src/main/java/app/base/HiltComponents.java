/*
 * Builds the object graph by hand as nested components: Builder turns an ApplicationContextModule
 * into SingletonCImpl, which hands out retained-component builders; each ActivityRetainedCImpl
 * hands out activity-component builders, and each ActivityCImpl hands out fragment-component
 * builders and a view-model factory whose ViewModelCBuilder makes one ViewModelCImpl per view
 * model. Children only keep references to their parents; shared objects live solely behind
 * SingletonCImpl's lazy providers, while whatever ViewModelCImpl's helpers and map lambdas
 * construct is new on each call. Providers are assigned in dependency order, and the user
 * repository's delegate is set before anything can ask for it.
 */
package app.base;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import analytics.FirebaseEventTracker;
import app.analytics.ScreenTracker;
import app.auth.AppServiceProvider;
import app.auth.AuthInterceptor;
import app.auth.BasicAuthInterceptor;
import app.auth.HashInterceptor;
import app.auth.HashServiceProvider;
import app.auth.RequestHeaderInterceptor;
import app.auth.UpdateInterceptor;
import app.data.DeviceSettings;
import app.data.LogoutRepository;
import app.data.RequestSigner;
import app.data.UpdateRepository;
import app.data.UserRepositoryImpl;
import app.network.ApiClientProvider;
import app.network.ApiRetrofitProvider;
import app.network.BaseClientProvider;
import app.network.BaseRetrofitProvider;
import app.network.CallAdapterFactoryProvider;
import app.network.ConverterFactoryProvider;
import app.network.LoggedClientProvider;
import app.network.LoggedRetrofitProvider;
import app.network.LoggingInterceptorProvider;
import app.network.MoshiProvider;
import app.preferences.AuthPreferencesProvider;
import app.preferences.SettingPreferencesProvider;
import appinfo.AppInfo;
import appinfo.AppVersionHolder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import repository.FirebaseRepository;
import repository.RegionRepository;
import repository.UploadFileRepository;
import app.data.FormRepositoryImpl;
import app.data.NewsApi;
import app.data.NotificationApi;
import app.data.PermissionStateProviderImpl;
import app.data.PushSettingsManager;
import app.data.RegionRepositoryImpl;
import app.data.ServiceInfoRepository;
import app.data.ShopRepositoryImpl;
import app.data.UploadRepository;
import app.domain.NewsSource;
import app.domain.NotificationSource;
import app.forms.LoadFormUseCase;
import app.forms.SendFormUseCase;
import app.preferences.PushSettingsPreferencesProvider;
import app.preferences.RegionPreferencesProvider;
import app.region3.RegionInfoLoader;
import app.alertdialog.CustomAlertEntryPoint;
import app.alertdialog.CustomAlertVmKeys;
import feedback.FeedbackChannelsInjector;
import feedback.FeedbackChannelsVmName;
import feedback.FeedbackInjector;
import feedback.FeedbackVmName;
import newslist.NewsListVmName;
import notifications.NotificationsInjector;
import notifications.NotificationsVmKey;
import permission.PermissionStateProvider;
import presentation.web.WebVmKey;
import sellario.SellaRioInjector;
import sellario.SellaRioVmKeys;
import shops.ShopsFragmentInjector;
import shops.ShopsViewModelName;
import upload.UploadFilesUseCase;
import upload.UploadImagesUseCase;
import xl.FormRepository;
import xl.ShopRepository;
import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertDialog;
import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertVM;
import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackBottomSheet;
import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackChannelsVM;
import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackFragment;
import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackVM;
import ru.eltalin.obbevex.presentation.main.profile.news_list.NewsListFragment;
import ru.eltalin.obbevex.presentation.main.profile.news_list.NewsListVM;
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM;
import ru.eltalin.obbevex.presentation.main.profile.newsletter.NewsletterVM;
import ru.eltalin.obbevex.presentation.main.profile.notifications.NotificationsFragment;
import ru.eltalin.obbevex.presentation.main.profile.notifications.NotificationsVM;
import ru.eltalin.obbevex.presentation.main.profile.service_info.ServiceInfoListVM;
import ru.eltalin.obbevex.presentation.main.profile.settings.SettingsVM;
import ru.eltalin.obbevex.presentation.main.profile.shops.ShopsFragment;
import ru.eltalin.obbevex.presentation.main.profile.shops.ShopsVM;
import ru.eltalin.obbevex.presentation.main.profile.shops.shops_map.SellaRioFragment;
import ru.eltalin.obbevex.presentation.main.profile.shops.shops_map.SellaRioVM;
import ru.eltalin.obbevex.presentation.main.web.WebVM;
import repository.UserDataRepository;
import retrofit2.Retrofit;
import ru.eltalin.obbevex.presentation.App;
import ru.eltalin.obbevex.presentation.main.MainActivity;
import ru.eltalin.obbevex.presentation.splash.SplashActivity;
import ru.eltalin.obbevex.presentation.splash.SplashVM;
import splash.SplashViewModelKey;
import splash.SplashViewModelName;
// Home tab.
import app.analytics2.BasketSync;
import app.data.InstallationInfoRepository;
import app.data.ReadStoriesRepositoryImpl;
import app.installation.InstallationInfoSaver;
import app.installation.InstallationInitializer;
import app.presentation.location.LocationPermissionInjector;
import app.preferences.BasketPreferencesProvider;
import app.preferences.InstallationInfoPreferencesProvider;
import app.preferences.StoriesPreferencesProvider;
import currentregion.CurrentRegionInjector;
import currentregion.CurrentRegionVMLookup;
import go.StoriesInjector;
import go.StoriesViewModelResolver;
import homeupdate.HomeUpdateInjector;
import homeupdate.HomeUpdateVmKey;
import region.GetRegionsUseCase;
import region.UpdateRegionUseCase;
import regionselect.RegionInjector;
import regionselect.RegionsVmKey;
import ru.eltalin.obbevex.presentation.main.home.current_region.CurrentRegionRequestFragment;
import ru.eltalin.obbevex.presentation.main.home.current_region.CurrentRegionRequestVM;
import ru.eltalin.obbevex.presentation.main.home.location_permission.LocationPermissionRequest;
import ru.eltalin.obbevex.presentation.main.home.location_permission.LocationPermissionRequestVM;
import ru.eltalin.obbevex.presentation.main.home.stories.StoriesFragment;
import ru.eltalin.obbevex.presentation.main.home.stories.StoriesVM;
import ru.eltalin.obbevex.presentation.main.home.update_dialog.HomeUpdateDialog;
import ru.eltalin.obbevex.presentation.main.home.update_dialog.HomeUpdateVM;
import ru.eltalin.obbevex.presentation.main.regions.RegionsFragment;
import ru.eltalin.obbevex.presentation.main.regions.RegionsVM;
import ru.eltalin.obbevex.presentation.main.update.UpdateRequestFragment;
import ru.eltalin.obbevex.presentation.main.update.UpdateRequestVM;
import ui.update.UpdateRequestInjector;
import ui.update.UpdateRequestViewModelKey;
import app.presentation.location.LocationPermissionVmKey;

/**
 * The app's component, written by hand in the shape Hilt generates for App: the singleton
 * component (ServiceComponentBase) holds the network stack, the repositories and the analytics,
 * each made once on first use; below it the activity-retained component (ActivityComponentBase),
 * the activity component (AppComponentBase), the fragment component and the view-model
 * component (ViewComponentBase), which builds each view model under the key its *VmName class
 * gives for Hilt's view-model factory.
 * <p>
 * Screens join it as they come into the build: a screen's injector goes into FragmentCImpl's
 * implements list (FragmentCImpl extends ViewModelComponentBase once every injector that base lists
 * is in the build), its view model into getViewModelKeys() and getHiltViewModelMap(), and the
 * singletons its view model needs into SingletonCImpl.
 */
public final class HiltComponents {

    /**
     * Never instantiated; callers start from builder(), and the nested classes do the rest.
     */
    private HiltComponents() {
    }

    /**
     * Returns a fresh builder each call; builders share nothing, so two build() calls give two
     * independent singleton graphs, each with its own network stack, repositories and analytics
     * objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A singleton: made on the first get(), then the same instance.
     */
    static <T> Provider<T> singleton(Provider<T> factory) {
        // DoubleCheck runs the wrapped provider on the first get() under a lock and stores the
        // result, so concurrent first calls from several threads still yield one instance, and
        // later calls return it without locking. If the wrapped provider throws, nothing is stored
        // and the next get() tries again. Example: appServiceProvider.get() from MainVM and then
        // from BasketVM returns the same AppServiceProvider, whose Retrofit copy and API object
        // were built only on the first call.
        return DoubleCheck.provider(factory);
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module fails here with NullPointerException instead of later, deep inside a
            // provider that needs the Application.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public ServiceComponentBase build() {
            // Throws IllegalStateException when applicationContextModule was never called, since
            // every provider that needs a Context reads the Application from that module.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * Holds only the singleton component; build() returns a new ActivityRetainedCImpl on every
     * call, so keeping one retained component across configuration changes depends on whoever
     * keeps the built component, not on this builder.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonC;

        ActivityRetainedCBuilder(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(singletonC);
        }
    }

    /**
     * Carries the singleton and retained components down, so each ActivityCImpl can pass them on
     * to its fragment builders and its view-model factory.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private Activity activity;

        ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected at once with NullPointerException; build() throws
            // IllegalStateException if this was never called, so every ActivityCImpl holds a
            // non-null activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonC, activityRetainedC, activity);
        }
    }

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private final ActivityCImpl activityC;
        private Fragment fragment;

        FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // As with activities, build() throws IllegalStateException without a fragment; each
            // FragmentCImpl gets the singleton, retained and activity components of the
            // ActivityCImpl that made this builder.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
        }
    }

    /**
     * Has no activity component: a view model can outlive the activity that asked for it, so its
     * component hangs off the retained component and the singleton component only, plus the
     * SavedStateHandle of the one view model being made; every build() gives a new ViewModelCImpl.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private SavedStateHandle savedStateHandle;

        ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle);
        }
    }

    /**
     * The singleton component.
     */
    static final class SingletonCImpl extends ServiceComponentBase {
        /**
         * The module is kept rather than the Application itself; application() unwraps it whenever
         * a provider needs a Context.
         */
        final ApplicationContextModule applicationContextModule;

        /**
         * Each provider field stands for one shared object that is built only on its first get(),
         * so a repository that no screen asks for is never constructed.
         */
        final Provider<Moshi> moshiProvider;
        final Provider<OkHttpClient> baseClientProvider;
        final Provider<Retrofit> baseRetrofitProvider;
        final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
        final Provider<DeviceSettings> deviceSettingsProvider;
        final Provider<OkHttpClient> loggedClientProvider;
        final Provider<Retrofit> loggedRetrofitProvider;
        final Provider<HashServiceProvider> hashServiceProvider;
        final Provider<RequestSigner> requestSignerProvider;
        final Provider<UpdateRepository> updateRepositoryProvider;
        final Provider<LogoutRepository> logoutRepositoryProvider;
        /**
         * Created empty when the field is initialised, before the constructor body runs, so the
         * API client's AuthInterceptor can be given this provider although the repository behind
         * it cannot exist yet: UserRepositoryImpl needs appServiceProvider, which needs the API
         * client. setDelegate in the constructor fills it; a get() made before that throws
         * IllegalStateException, which does not arise here because no provider is called during
         * construction.
         */
        final Provider<UserDataRepository> userDataRepositoryProvider = new DelegateFactory<>();
        final Provider<OkHttpClient> apiClientProvider;
        final Provider<Retrofit> apiRetrofitProvider;
        final Provider<AppServiceProvider> appServiceProvider;
        final Provider<FirebaseRepository> firebaseRepositoryProvider;
        // Content and support.
        final Provider<RegionRepository> regionRepositoryProvider;
        final Provider<NotificationSource> notificationSourceProvider;
        final Provider<NewsSource> newsSourceProvider;
        final Provider<ShopRepository> shopRepositoryProvider;
        final Provider<FormRepository> formRepositoryProvider;
        final Provider<UploadFileRepository> uploadFileRepositoryProvider;
        final Provider<ServiceInfoRepository> serviceInfoRepositoryProvider;
        final Provider<PushSettingsManager> pushSettingsManagerProvider;
        // Home tab.
        final Provider<repository.BasketRepository> basketRepositoryProvider;
        final Provider<InstallationInfoRepository> installationInfoRepositoryProvider;
        final Provider<ReadStoriesRepositoryImpl> readStoriesRepositoryProvider;
        final Provider<app.repository.IdeaRepository> ideaRepositoryProvider;
        // Catalog and product lists; the home screen's banners and categories come from them too.
        final Provider<app.domain.BannerSource> bannerSourceProvider;
        final Provider<app.domain.RegionSource> regionSourceProvider;
        final Provider<repository.ProductRepository> productRepositoryProvider;
        // Sign in; the basket, favourites and checkout use them too.
        final Provider<repositories.FavoritesRepository> favoritesRepositoryProvider;
        final Provider<repository.AppMetricaRepository> appMetricaRepositoryProvider;
        // Basket, favourites and checkout; the catalog, product and main screens use them too.
        final Provider<repository.AppsFlyerRepository> appsFlyerRepositoryProvider;
        final Provider<app.product3.ProductActions> productActionsProvider;
        // Product card, reviews and search.
        final Provider<repository.SearchRepository> searchRepositoryProvider;

        /**
         * Only stores lambdas: no client, Retrofit or repository exists when the constructor
         * returns. A lambda may read only provider fields already assigned above it, because Java
         * rejects reading a blank final field before it is definitely assigned, so a new provider
         * goes below everything it uses. At run time each lambda pulls its dependencies through
         * their providers, building them on demand in whatever order the first get() calls reach
         * them.
         */
        SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            moshiProvider = singleton(MoshiProvider::provideMoshi);
            baseClientProvider = singleton(BaseClientProvider::provideBaseClient);
            // The Moshi converter factory and the call-adapter factory are made inside the lambda,
            // so they exist once, when the base Retrofit is first needed, and the logged and API
            // Retrofits below are both derived from this one instance.
            baseRetrofitProvider = singleton(() -> BaseRetrofitProvider.provideBaseRetrofit(
                    ConverterFactoryProvider.provideConverterFactory(moshiProvider.get()),
                    CallAdapterFactoryProvider.provideCallAdapterFactory(),
                    baseClientProvider.get()));
            // AppInfo.instance.isDebug() is read once, at the first get(), and the resulting
            // interceptor is shared by the logged client and the API client.
            loggingInterceptorProvider = singleton(() -> LoggingInterceptorProvider.provideLoggingInterceptor(AppInfo.instance.isDebug()));
            // One DeviceSettings serves the whole graph: the header, hash and basic-auth
            // interceptors, the request signer and several repositories all read and write the
            // same stored login, password and expiries.
            deviceSettingsProvider = singleton(() -> new DeviceSettings(application()));
            loggedClientProvider = singleton(() -> LoggedClientProvider.provideLoggedClient(baseClientProvider.get(), loggingInterceptorProvider.get()));
            loggedRetrofitProvider = singleton(() -> LoggedRetrofitProvider.provideLoggedRetrofit(baseRetrofitProvider.get(), loggedClientProvider.get()));
            // The IP service comes from the logged Retrofit, not from apiRetrofitProvider: the API
            // client's HashInterceptor needs RequestSigner, so a signer built from the API client
            // would need that client while it is still being built.
            hashServiceProvider = singleton(() -> new HashServiceProvider(application(), loggedRetrofitProvider.get()));
            requestSignerProvider = singleton(() -> new RequestSigner(hashServiceProvider.get(), deviceSettingsProvider.get()));
            // One UpdateRepository is shared: UpdateInterceptor writes to it and NotificationApi
            // below receives the same instance, so a 426 seen on any API call is visible through
            // both.
            updateRepositoryProvider = singleton(UpdateRepository::new);
            logoutRepositoryProvider = singleton(LogoutRepository::new);
            // The API client's AuthInterceptor logs the user out through the user repository, which
            // itself calls the API: it gets the provider, so the two are made one after the other.
            apiClientProvider = singleton(() -> ApiClientProvider.provideApiClient(
                    baseClientProvider.get(),
                    new RequestHeaderInterceptor(deviceSettingsProvider.get(), AppVersionHolder.version()),
                    new HashInterceptor(requestSignerProvider.get(), deviceSettingsProvider.get()),
                    loggingInterceptorProvider.get(),
                    new AuthInterceptor(userDataRepositoryProvider),
                    new UpdateInterceptor(updateRepositoryProvider.get()),
                    new BasicAuthInterceptor(deviceSettingsProvider.get())));
            // The first get() here builds the API client, and with it new header, hash, auth,
            // update and basic-auth interceptors plus the shared logging one; the hash
            // interceptor's RequestSigner pulls in HashServiceProvider, the logged Retrofit and
            // the logged client. The user repository is not built at that point, because
            // AuthInterceptor only stores its provider and calls get() on a 401.
            apiRetrofitProvider = singleton(() -> ApiRetrofitProvider.provideApiRetrofit(baseRetrofitProvider.get(), apiClientProvider.get()));
            // AppServiceProvider sets the base URL from ApiBaseUrl once; the API object it creates
            // is then shared by every repository built from appServiceProvider below.
            appServiceProvider = singleton(() -> new AppServiceProvider(application(), apiRetrofitProvider.get()));
            // Fills the DelegateFactory declared with the field; DelegateFactory rejects a second
            // setDelegate, so this runs exactly once, and it sits after appServiceProvider because
            // its lambda reads that field. The repository's first get() builds the API client,
            // whose AuthInterceptor already holds this same provider, so the cycle closes without
            // recursion: by the time a 401 calls get(), the repository exists or is built then
            // from finished providers.
            DelegateFactory.setDelegate(userDataRepositoryProvider, singleton(() -> new UserRepositoryImpl(
                    application(),
                    appServiceProvider.get(),
                    logoutRepositoryProvider.get(),
                    deviceSettingsProvider.get(),
                    AuthPreferencesProvider.getAuthPreferences(application()),
                    SettingPreferencesProvider.getSettingPreferences(application()),
                    moshiProvider.get())));
            // Made on first use, after App.onCreate has started Firebase.
            firebaseRepositoryProvider = singleton(FirebaseEventTracker::new);
            // Every region-dependent use case and view model built below receives this same
            // RegionRepositoryImpl instance.
            regionRepositoryProvider = singleton(() -> new RegionRepositoryImpl(appServiceProvider.get(), deviceSettingsProvider.get(),
                    RegionPreferencesProvider.getRegionPreferences(application()), moshiProvider.get()));
            notificationSourceProvider = singleton(() -> new NotificationApi(appServiceProvider.get(), updateRepositoryProvider.get()));
            newsSourceProvider = singleton(() -> new NewsApi(appServiceProvider.get()));
            shopRepositoryProvider = singleton(() -> new ShopRepositoryImpl(appServiceProvider.get()));
            formRepositoryProvider = singleton(() -> new FormRepositoryImpl(appServiceProvider.get()));
            // Upload, form, shop, news and service-info repositories all share the single
            // AppServiceProvider and so the single API client and its interceptors.
            uploadFileRepositoryProvider = singleton(() -> new UploadRepository(application(), appServiceProvider.get()));
            serviceInfoRepositoryProvider = singleton(() -> new ServiceInfoRepository(appServiceProvider.get()));
            // Each preferences provider here is called inside the singleton's lambda, so it runs
            // once and the built object keeps that one preferences handle.
            pushSettingsManagerProvider = singleton(() -> new PushSettingsManager(application(),
                    PushSettingsPreferencesProvider.getPushSettingsPreferences(application())));
            // Home tab.
            basketRepositoryProvider = singleton(() -> new app.data.BasketRepository(appServiceProvider.get(), deviceSettingsProvider.get(),
                    BasketPreferencesProvider.getBasketPreferences(application()), moshiProvider.get()));
            installationInfoRepositoryProvider = singleton(() -> new InstallationInfoRepository(appServiceProvider.get(), deviceSettingsProvider.get(),
                    InstallationInfoPreferencesProvider.getInstallationInfoPreferences(application()), moshiProvider.get()));
            readStoriesRepositoryProvider = singleton(() -> new ReadStoriesRepositoryImpl(appServiceProvider.get(),
                    StoriesPreferencesProvider.getStoriesPreferences(application()), moshiProvider.get()));
            ideaRepositoryProvider = singleton(() -> new app.data.IdeaRepositoryImpl(appServiceProvider.get()));
            // Catalog and product lists.
            bannerSourceProvider = singleton(() -> new app.data.BannerRemoteSource(appServiceProvider.get()));
            // Each of these two builds its own LogsRepositoryImpl in its lambda: the region source
            // and the product repository do not share a logs repository, though both log through
            // the same API object.
            regionSourceProvider = singleton(() -> new app.data.RegionRepository(appServiceProvider.get(), new app.data.LogsRepositoryImpl(appServiceProvider.get())));
            productRepositoryProvider = singleton(() -> new app.data.ProductRepositoryImpl(appServiceProvider.get(), new app.data.LogsRepositoryImpl(appServiceProvider.get())));
            // Sign in; the basket, favourites and checkout use them too.
            favoritesRepositoryProvider = singleton(() -> new app.data.FavoritesRepositoryImpl(appServiceProvider.get(), deviceSettingsProvider.get(),
                    app.preferences.FavoritesPreferencesProvider.getFavoritesPreferences(application()), moshiProvider.get()));
            // The AppMetrica, AppsFlyer and Firebase repositories are single instances, so every
            // IncreaseBasketItemUseCase, AnalyticsEventDispatcher and tracker the view models
            // build logs through the same three objects.
            appMetricaRepositoryProvider = singleton(app.data.AppMetricaRepositoryImpl::new);
            // Basket, favourites and checkout.
            appsFlyerRepositoryProvider = singleton(() -> new analytics.AppsFlyerEventLogger(application()));
            // MainUtilRepositoryImpl serves as ProductActions; like the other singletons it is
            // built when the first view model asks for it.
            productActionsProvider = singleton(app.data.MainUtilRepositoryImpl::new);
            // Product card, reviews and search.
            searchRepositoryProvider = singleton(() -> new app.data.SearchRepository(application(), appServiceProvider.get(),
                    app.preferences.SearchHistoryPreferencesProvider.getSearchHistoryPreferences(application()),
                    app.preferences.SearchRecentlyPreferencesProvider.getSearchRecentlyPreferences(application()), moshiProvider.get()));
        }

        /**
         * Reads the Application out of the module on every call, so every Context handed to
         * providers and view models in this graph is that one Application.
         */
        Application application() {
            return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call gives a new builder bound to this singleton component, so every retained
            // component shares these singleton providers.
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public void inject(App app) {
            // Asking for the user repository here builds it at app start, and with it, through
            // appServiceProvider, the API client, all its interceptors, the request signer, the IP
            // service and both Retrofits, so that work happens once, on the thread that injects
            // App. AppComponentSetter then gives App that repository.
            AppComponentSetter.setComponent(app, userDataRepositoryProvider.get());
        }
    }

    /**
     * The activity-retained component: one per activity, kept across configuration changes.
     */
    static final class ActivityRetainedCImpl extends ActivityComponentBase {
        /**
         * Keeps only the singleton component and its own lifecycle; it builds no other objects, so
         * everything a view model gets is either a singleton or new for that view model.
         */
        final SingletonCImpl singletonC;
        final Provider<Object> lifecycleProvider;

        ActivityRetainedCImpl(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
            Provider<?> lifecycleFactory = ActivityRetainedComponentManager_Lifecycle_Factory.create();
            // Wrapping Hilt's lifecycle factory in singleton gives each retained component one
            // ActivityRetainedLifecycle, returned by every getActivityRetainedLifecycle() call;
            // the Provider<Object> type is why the getter casts.
            this.lifecycleProvider = singleton(lifecycleFactory::get);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonC, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }
    }

    /**
     * The activity component: injects the activities and gives them Hilt's view-model factory.
     */
    static final class ActivityCImpl extends AppComponentBase implements app.auth.AuthActivityInjector {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final Activity activity;

        ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, Activity activity) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activity = activity;
        }

        /**
         * The keys of the view models that the view-model component builds; any other view model
         * is made by the activity's or fragment's default factory.
         */
        Set<String> getViewModelKeys() {
            // Builds a new set on every call. Hilt's factory treats a view model as its own only
            // when the view model's class name is in this set, then builds a ViewModelCImpl and
            // looks up the same name in getHiltViewModelMap, so a name added here without a map
            // entry fails with an exception when that view model is requested. The 16 is only a
            // starting capacity; a null key makes add throw, and a repeated key counts once.
            return SetBuilder.<String>newSetBuilder(16)
                    .add(SplashViewModelKey.getKey())
                    .add(app.main.MainVmKey.getVmKey())
                    // AR; ArVM has no *VmName class and is keyed by its class name.
                    .add(ru.eltalin.obbevex.presentation.ar.ArVM.class.getName())
                    .add(app.ixriNex.IxriNexVmResolver.resolveViewModel())
                    .add(app.presentation.ar.ArArVmKey.getViewModelKey())
                    .add(obvovo.ObvoVoVMLookup.getViewModel())
                    .add(quanevio.QuaneVioViewModelLookup.resolveViewModel())
                    // Sign in.
                    .add(ru.eltalin.obbevex.presentation.auth.AuthVM.class.getName())
                    .add(app.signin.SignInEmailVmResolver.viewModelName())
                    .add(app.signin2.SignInPhoneVmResolver.resolveViewModelName())
                    .add(app.auth.sendcode.SendCodeVmKey.getVmKey())
                    .add(app.signup.SignUpViewModelLookup.getViewModelKey())
                    .add(recovery.PasswordRecoveryVmKey.viewModelKey())
                    // Basket, favourites and checkout.
                    .add(app.basket.BasketViewModelLookup.getViewModelKey())
                    .add(app.favorites.FavoritesVmResolver.resolveViewModel())
                    .add(app.createorder.CreateOrderViewModelKey.getViewModelKey())
                    .add(createordersuccess.CreateOrderSuccessVmLookup.resolveViewModelClassName())
                    .add(app.ui.addresses.ViewModelKeyProvider.getViewModelKey())
                    .add(app.deliveryaddress.DeliveryAddressViewModelHolder.resolveClassName())
                    .add(app.hilt.deliveryaddress.DeliveryAddressMapVmKey.className())
                    .add(app.paytypes.PayTypesViewModelClassProvider.resolveViewModelClassName())
                    .add(app.presentation.orderbonuses.OrderBonusesViewModelKey.getViewModelKey())
                    .add(presentation.orderbonus.OrderBonusMessageVmLookup.resolveVmKey())
                    .add(app.ui.order.OrderCouponViewModelKeys.viewModelKey())
                    .add(infodialog.InfoViewModelKey.resolve())
                    .add(ui.onlinepay.OnlinePayViewModelKey.getViewModelKey())
                    .add(ru.eltalin.obbevex.presentation.main.create_order.telnevel_pay.TelnevelPayVM.class.getName())
                    // Profile tab.
                    .add(app.presentation.profile.ProfileViewModelKey.getViewModelKey())
                    .add(app.presentation.profile.ProfileEditViewModelKey.getViewModelKey())
                    .add(app.ui.accounts.AccountsViewModelKeys.viewModelKey())
                    .add(accountdelete.DeleteAccountConfirmVmLookup.resolveViewModelName())
                    .add(app.bonuses2.BonusesViewModelHolder.resolveClassName())
                    .add(app.hilt.bonuses.BonusesPresentVmKey.className())
                    .add(dorteVo.DorteVoViewModelKey.getKey())
                    .add(app.coupon.CouponActivateVMKey.key())
                    .add(app.main.orders.OrdersVmKey.getVmKey())
                    .add(orders.OrderViewModelKey.resolve())
                    // Content and support; the view models with no *VmName class are keyed by their class name.
                    .add(NotificationsVmKey.viewModelKey())
                    .add(NewsListVmName.getViewModelName())
                    .add(NewsVM.class.getName())
                    .add(ShopsViewModelName.viewModelName())
                    .add(SellaRioVmKeys.viewModelKey())
                    .add(FeedbackVmName.getClassName())
                    .add(FeedbackChannelsVmName.getClassName())
                    .add(NewsletterVM.class.getName())
                    .add(ServiceInfoListVM.class.getName())
                    .add(SettingsVM.class.getName())
                    .add(WebVmKey.vmClassName())
                    .add(CustomAlertVmKeys.viewModelName())
                    // Home tab.
                    .add(ui.HomeViewModelResolver.getViewModelKey())
                    .add(StoriesViewModelResolver.resolveViewModelName())
                    .add(HomeUpdateVmKey.viewModelKey())
                    .add(UpdateRequestViewModelKey.getViewModelKey())
                    .add(CurrentRegionVMLookup.getViewModel())
                    .add(LocationPermissionVmKey.getViewModelKey())
                    .add(RegionsVmKey.viewModelKey())
                    // Catalog and product lists.
                    .add(app.categories.CategoriesMainViewModelProvider.getViewModel())
                    .add(categories.CategoriesViewModelBinding.viewModelKey())
                    .add(app.modulesystem.ModuleSystemVmResolver.viewModelName())
                    .add(app.products.ProductsVmResolver.resolveViewModelName())
                    .add(productssort.ProductsSortVmKeyProvider.viewModelClassName())
                    .add(productsfilter.ProductsFilterVmLookup.resolveViewModelClassName())
                    .add(ui.productsset.ProductsSetViewModelKey.getViewModelKey())
                    .add(presentation.productsfilter.ProductsSetFilterVmLookup.resolveVmKey())
                    // Product card, reviews and search.
                    .add(app.product.ProductViewModelLookup.getViewModelKey())
                    .add(ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewCheckVM.class.getName())
                    .add(ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewsAllVM.class.getName())
                    .add(app.main.images.ImagesVmKey.getVmKey())
                    .add(galtetix.GalteTixViewModelBinding.viewModelKey())
                    .add(jalrilin.JalriLinVmNameProvider.resolveViewModelName())
                    .add(app.calbenex.CalbeNexForViewModelKey.getViewModelKey())
                    .add(search.SearchVmKeyProvider.viewModelClassName())
                    .build();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Called for the activity and, through FragmentCImpl, for each fragment; every call
            // rebuilds the key set and makes a new ViewModelCBuilder, so no view-model component
            // is shared between two factories or two view models.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    singletonC.application(), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragments get this activity component as parent, which is how their view-model
            // factories end up coming from getHiltInternalFactoryFactory here.
            return new FragmentCBuilder(singletonC, activityRetainedC, this);
        }

        @Override
        public void injectActivity(SplashActivity activity) {
            // SplashActivity has no injected fields.
        }

        @Override
        public void injectAuthActivity(ru.eltalin.obbevex.presentation.auth.AuthActivity activity) {
            // AuthActivity has no injected fields.
        }

        @Override
        public void inject(MainActivity activity) {
            // Each injection hands the activity a new DeeplinkResolver through
            // MainActivityFields.setViewModel; a recreated activity is injected again and so gets
            // another resolver.
            app.main.MainActivityFields.setViewModel(activity, new ru.eltalin.obbevex.presentation.main.DeeplinkResolver());
        }
    }

    /**
     * The fragment component. Each screen's injector joins the implements list as the screen comes
     * into the build.
     */
    static final class FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
            // AR.
            app.ixriNex.IxriNexInjector, app.presentation.ar.ArIxriNexInjector, obvovo.ObvoVoInjector, quanevio.QuaneVioInjector,
            // Sign in.
            app.signin.SignInEntryPoint, app.signin2.FragmentInjector, app.auth.sendcode.SendCodeComponent,
            app.signup.SignUpFragmentInjector, recovery.PasswordRecoveryInjector,
            // Basket, favourites and checkout.
            app.basket.BasketFragmentInjector, app.favorites.FavoritesInjector, app.createorder.CreateOrderInjector,
            createordersuccess.CreateOrderSuccessInjector, app.ui.addresses.DeliveryAddressesInjector,
            app.deliveryaddress.DeliveryAddressInjector, app.hilt.deliveryaddress.DeliveryAddressMapInjector,
            app.paytypes.PayTypesSheetEntryPoint, app.presentation.orderbonuses.OrderBonusesComponent,
            presentation.orderbonus.OrderBonusMessageInjector, app.ui.order.OrderCouponInjector, infodialog.InfoDialogInjector,
            telnevel.TelnevelInfoInjector, ui.onlinepay.OnlinePayInjector,
            // Catalog and product lists.
            app.categories.CategoriesMainInjector, categories.CategoriesFragmentInjector, app.modulesystem.ModuleSystemEntryPoint,
            app.products.ProductsFragmentInjector, productssort.SortSheetInjector, productsfilter.ProductsFilterInjector,
            ui.productsset.ProductsSetInjector, presentation.productsfilter.ProductsSetFilterInjector,
            // Profile tab.
            app.presentation.profile.ProfileComponent, app.presentation.profile.ProfileEditInjector, app.ui.accounts.AccountsInjector,
            accountdelete.DeleteAccountConfirmInjector, app.bonuses2.BonusesInjector, app.hilt.bonuses.BonusesPresentInjector,
            dorteVo.DorteVoInjector, app.coupon.CouponActivateInjector, app.main.orders.OrdersComponent, orders.OrderFragmentInjector,
            // Content and support.
            NotificationsInjector, newslist.FragmentInjector, ShopsFragmentInjector, SellaRioInjector, FeedbackInjector,
            FeedbackChannelsInjector, CustomAlertEntryPoint,
            // Home tab.
            ui.HomeFragmentInjector, StoriesInjector, HomeUpdateInjector, UpdateRequestInjector, CurrentRegionInjector, LocationPermissionInjector,
            RegionInjector,
            // Product card, reviews and search.
            app.product.ProductFragmentInjector, app.main.images.ImagesComponent, reviews.ReviewsInjector, galtetix.GalteTixFragmentInjector,
            jalrilin.JalriLinInjector, app.calbenex.CalbeNexForInjector, search.SearchFragmentInjector {
        // References only: every inject method below is empty, so a fragment component builds
        // nothing and serves to give the fragment its view-model factory.
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final ActivityCImpl activityC;
        final Fragment fragment;

        FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC, Fragment fragment) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Returns the activity's factory parts, so a fragment's view models use the same key
            // set and map as the activity's and hang off the same retained component.
            return activityC.getHiltInternalFactoryFactory();
        }

        // AR: these screens have no injected fields.
        @Override
        public void injectIxriNex(ru.eltalin.obbevex.presentation.ar.main.IxriNexFragment fragment) {
        }

        // Method names differ between injector interfaces (inject, injectFragment,
        // injectViewModel, injectIxriNex and others) and must match each interface exactly;
        // several interfaces declare inject with different parameter types, which Java tells apart
        // by overloading.
        @Override
        public void inject(ru.eltalin.obbevex.presentation.ar.main.ar_ar.ArArFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.ar.main.ar_add.ObvoVoFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioFragment fragment) {
        }

        // Sign in: these screens have no injected fields.
        @Override
        public void injectSignInEmailFragment(app.signin.SignInEmailFragment fragment) {
        }

        @Override
        public void inject(app.signin2.FragmentEntryPoint fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.auth.send_code.SendCodeFragment fragment) {
        }

        @Override
        public void inject(app.signup.SignUpFragment fragment) {
        }

        @Override
        public void injectViewModel(recovery.PasswordRecoveryFragment fragment) {
        }

        // Basket, favourites and checkout: these screens have no injected fields.
        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.basket.BasketFragment fragment) {
        }

        @Override
        public void injectFavoritesFragment(ru.eltalin.obbevex.presentation.main.favorites.FavoritesFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.create_order.CreateOrderFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.create_order.create_order_success.CreateOrderSuccessDialog fragment) {
        }

        @Override
        public void injectDeliveryAddresses(ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses.DeliveryAddressesEntryPoint fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.delivery_address.map.DeliveryAddressMapFragment fragment) {
        }

        @Override
        public void injectPayTypes(ru.eltalin.obbevex.presentation.main.create_order.pay_types.PayTypesBottomSheet fragment) {
        }

        @Override
        public void injectOrderBonuses(ru.eltalin.obbevex.presentation.main.create_order.order_bonuses.OrderBonusesFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message.OrderBonusMessageDialog fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.create_order.order_coupon.OrderCouponDialog fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.info_dialog.InfoDialog fragment) {
        }

        @Override
        public void inject(telnevel.TelnevelInfoBottomSheet fragment) {
        }

        @Override
        public void injectFragment(ru.eltalin.obbevex.presentation.main.create_order.online_pay.OnlinePayFragment fragment) {
        }

        // Catalog and product lists: these screens have no injected fields.
        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.categories_main.CategoriesMainFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.categories_main.categories.CategoriesFragment fragment) {
        }

        @Override
        public void injectModuleSystemFragment(ru.eltalin.obbevex.presentation.main.module_system.ModuleSystemFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.ProductsFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.products_sort.ProductsSortSheet sheet) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.products_filter.ProductsFilterDialog dialog) {
        }

        @Override
        public void injectFragment(ru.eltalin.obbevex.presentation.main.products_set.ProductsSetFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products_set.products_set_filter.ProductsSetFilterDialog dialog) {
        }

        // Profile tab: these screens have no injected fields.
        @Override
        public void injectProfileFragment(ru.eltalin.obbevex.presentation.main.profile.ProfileFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.profile_edit.ProfileEditFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.accounts.AccountsFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete.DeleteAccountConfirmFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.bonuses.BonusesFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.bonuses.boneses_present.BonusesPresentFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite.DorteVoFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.coupon_activate.CouponActivateDialog fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.orders.OrdersFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderFragment fragment) {
        }

        // Content and support: these screens have no injected fields.
        @Override
        public void injectFragment(NotificationsFragment fragment) {
        }

        @Override
        public void inject(NewsListFragment fragment) {
        }

        @Override
        public void inject(ShopsFragment fragment) {
        }

        @Override
        public void injectSellaRio(SellaRioFragment fragment) {
        }

        @Override
        public void inject(FeedbackFragment fragment) {
        }

        @Override
        public void injectFeedbackChannels(FeedbackBottomSheet bottomSheet) {
        }

        @Override
        public void injectCustomAlertDialog(CustomAlertDialog fragment) {
        }

        // Home tab: these screens have no injected fields.
        @Override
        public void injectHomeFragment(ru.eltalin.obbevex.presentation.main.home.HomeFragment fragment) {
        }

        @Override
        public void inject(StoriesFragment fragment) {
        }

        @Override
        public void injectViewModel(HomeUpdateDialog fragment) {
        }

        @Override
        public void injectFragment(UpdateRequestFragment fragment) {
        }

        @Override
        public void inject(CurrentRegionRequestFragment fragment) {
        }

        @Override
        public void inject(LocationPermissionRequest fragment) {
        }

        @Override
        public void inject(RegionsFragment fragment) {
        }

        // Product card, reviews and search: these screens have no injected fields.
        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.product.ProductFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.images_dialog.ImagesDialogFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewsAllFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.product.review_send.GalteTixFragment fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.product.review_send.review_ages.JalriLinBottomSheet bottomSheet) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexFor fragment) {
        }

        @Override
        public void inject(ru.eltalin.obbevex.presentation.main.search.SearchFragment fragment) {
        }
    }

    /**
     * The view-model component: one per view model that Hilt's factory makes.
     */
    static final class ViewModelCImpl extends ViewComponentBase {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final SavedStateHandle savedStateHandle;

        ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, SavedStateHandle savedStateHandle) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.savedStateHandle = savedStateHandle;
        }

        /**
         * Builds a new ScreenTracker on every call around the shared Firebase repository;
         * SplashVM, MainVM, ArVM and AuthVM each get their own tracker.
         */
        ScreenTracker screenTracker() {
            return new ScreenTracker(singletonC.firebaseRepositoryProvider.get());
        }

        // Sign in.
        app.authorization.AuthorizationInteractor authorizationInteractor() {
            // New on every call: the email, phone, send-code and sign-up view models each get
            // their own AuthorizationInteractor, though all of them share the basket, favourites,
            // installation, region and user repositories.
            return new app.authorization.AuthorizationInteractor(singletonC.basketRepositoryProvider.get(), singletonC.favoritesRepositoryProvider.get(),
                    singletonC.installationInfoRepositoryProvider.get(), singletonC.regionRepositoryProvider.get(), singletonC.userDataRepositoryProvider.get());
        }

        basket.InitBasketUseCase initBasketUseCase() {
            // Also new per call; BasketVM and CreateOrderVM each call it once and so hold separate
            // instances.
            return new basket.InitBasketUseCase(singletonC.basketRepositoryProvider.get(), singletonC.firebaseRepositoryProvider.get(),
                    singletonC.regionRepositoryProvider.get());
        }

        // Catalog and product lists.
        catalog.CategoriesUseCase categoriesUseCase() {
            // CategoriesMainVM and CategoriesVM each get a separate CategoriesUseCase over the
            // same region source and region repository.
            return new catalog.CategoriesUseCase(singletonC.regionSourceProvider.get(), singletonC.regionRepositoryProvider.get());
        }

        banners.GetBannersUseCase getBannersUseCase() {
            // CategoriesMainVM, ProductsVM and HomeVM each get their own GetBannersUseCase over
            // the shared banner source.
            return new banners.GetBannersUseCase(singletonC.bannerSourceProvider.get(), singletonC.regionRepositoryProvider.get());
        }

        app.product2.ProductSearchUseCase productSearchUseCase() {
            // ModuleSystemVM, ProductsVM and ProductsFilterVM each get their own
            // ProductSearchUseCase over the shared product and region repositories.
            return new app.product2.ProductSearchUseCase(singletonC.productRepositoryProvider.get(), singletonC.regionRepositoryProvider.get());
        }

        app.product2.ProductListUseCase productListUseCase() {
            // ProductsSetVM, ProductsSetFilterVM and HomeVM each get their own ProductListUseCase.
            return new app.product2.ProductListUseCase(singletonC.productRepositoryProvider.get(), singletonC.regionRepositoryProvider.get());
        }

        app.analytics2.AnalyticsEventDispatcher analyticsEventDispatcher() {
            // Used by ArArVM, ModuleSystemVM, ProductsVM and ProductsSetVM; BasketVM's map entry
            // builds an AnalyticsEventDispatcher inline with the same arguments instead of calling
            // this, so the two constructions are kept in step by hand.
            return new app.analytics2.AnalyticsEventDispatcher(singletonC.appMetricaRepositoryProvider.get(), singletonC.appsFlyerRepositoryProvider.get(),
                    singletonC.firebaseRepositoryProvider.get(), singletonC.basketRepositoryProvider.get(), singletonC.regionRepositoryProvider.get());
        }

        // Product card, reviews and search.
        app.domain.ReviewRepository reviewRepository() {
            // Not cached: ProductVM's and ReviewsAllVM's entries call this twice, so their
            // GetReviewsUseCase and VoteReviewUseCase each hold a different ReviewRepositoryImpl,
            // and anything kept inside a review repository is not shared between those two use
            // cases.
            return new app.data.ReviewRepositoryImpl(singletonC.application(), singletonC.appServiceProvider.get(), singletonC.deviceSettingsProvider.get());
        }

        app.data.OrderRepositoryImpl orderRepository() {
            // Also new per call: CreateOrderVM's entry calls it twice, giving
            // OrderAnalyticsTracker and TransactionUseCase separate OrderRepositoryImpl objects
            // over the one API.
            return new app.data.OrderRepositoryImpl(singletonC.appServiceProvider.get());
        }

        app.data.AddressRepository addressRepository() {
            // ProfileEditVM and DeliveryAddressesVM each get a fresh AddressRepository, and
            // DeliveryAddressVM's add and edit use cases get two distinct ones.
            return new app.data.AddressRepository(singletonC.appServiceProvider.get());
        }

        app.data.CatalogRepository catalogRepository() {
            // BonusesPresentVM and CouponActivateVM each get their own CatalogRepository.
            return new app.data.CatalogRepository(singletonC.appServiceProvider.get());
        }

        app.favorites2.FavoritesUpdater favoritesUpdater() {
            // Used by ModuleSystemVM, ProductsVM and ProductsSetVM; BasketVM's entry builds the
            // same FavoritesUpdater inline.
            return new app.favorites2.FavoritesUpdater(singletonC.favoritesRepositoryProvider.get(), singletonC.regionRepositoryProvider.get());
        }

        /**
         * Runs once per ViewModelCImpl, that is once per view model being made, and creates a
         * lambda for every key, yet the factory calls only the lambda for the requested name, so
         * only that view model and its dependencies are constructed. Each lambda captures this
         * component's savedStateHandle, which is why one component never serves two view models.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Alias for singletonC that only shortens the lambdas; both names refer to the same
            // object.
            SingletonCImpl s = singletonC;
            // Each key must be the same string the view model's class name gives the key set in
            // getViewModelKeys; the 16 is only a starting capacity, and a key put twice keeps the
            // later provider. Trace for FavoritesVM: its lambda builds new GetFavoritesUseCase,
            // IncreaseBasketItemUseCase and SetFavoriteUseCase objects, while the application,
            // basket, favourites, Firebase, product-actions, analytics and region arguments come
            // from singleton providers, building any of those that do not yet exist.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(16)
                    .put(SplashViewModelName.getClassName(), () -> new SplashVM(screenTracker()))
                    .put(app.main.MainVmName.getVmName(), () -> new ru.eltalin.obbevex.presentation.main.MainVM(s.basketRepositoryProvider.get(),
                            s.favoritesRepositoryProvider.get(), s.firebaseRepositoryProvider.get(), s.productActionsProvider.get(), s.notificationSourceProvider.get(),
                            s.userDataRepositoryProvider.get(), new app.analytics2.BasketRefresh(s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.favorites2.FavoritesSync(s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new region.RegionSyncer(s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get()),
                            new region.RefreshRegionUseCase(s.regionRepositoryProvider.get()), screenTracker(), s.moshiProvider.get()))
                    // AR.
                    .put(ru.eltalin.obbevex.presentation.ar.ArVM.class.getName(), () -> new ru.eltalin.obbevex.presentation.ar.ArVM(savedStateHandle, screenTracker()))
                    .put(app.ixriNex.IxriNexVmName.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.ar.main.IxriNexVM(savedStateHandle))
                    .put(app.presentation.ar.ArArVmClassName.getClassName(), () -> new ru.eltalin.obbevex.presentation.ar.main.ar_ar.ArArVM(savedStateHandle,
                            analyticsEventDispatcher(), s.favoritesRepositoryProvider.get(),
                            new app.favorites2.SetFavoriteUseCase(s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get())))
                    .put(obvovo.ObvoVoVMName.className(), () -> new ru.eltalin.obbevex.presentation.ar.main.ar_add.ObvoVoVM())
                    .put(quanevio.QuaneVioViewModelName.className(), () -> new ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioVM(savedStateHandle, s.application(),
                            new app.analytics.AppSessionStarter(s.appMetricaRepositoryProvider.get(), s.appsFlyerRepositoryProvider.get()),
                            new app.analytics.AppSessionStopper(s.appMetricaRepositoryProvider.get(), s.appsFlyerRepositoryProvider.get())))
                    // Sign in.
                    .put(ru.eltalin.obbevex.presentation.auth.AuthVM.class.getName(), () -> new ru.eltalin.obbevex.presentation.auth.AuthVM(screenTracker()))
                    .put(app.signin.SignInEmailVmKeys.viewModelName(), () -> new ru.eltalin.obbevex.presentation.auth.sign_in_email.SignInEmailVM(
                            s.application(), authorizationInteractor()))
                    .put(app.signin2.SignInPhoneVmName.viewModelClassName(), () -> new ru.eltalin.obbevex.presentation.auth.sign_in_phone.SignInPhoneVM(
                            s.application(), authorizationInteractor()))
                    .put(app.auth.sendcode.SendCodeVmName.getVmName(), () -> new ru.eltalin.obbevex.presentation.auth.send_code.SendCodeVM(
                            savedStateHandle, s.application(), authorizationInteractor()))
                    .put(app.signup.SignUpViewModelName.getViewModelName(), () -> new ru.eltalin.obbevex.presentation.auth.sign_up.SignUpVM(s.application(),
                            new mbstatus.MbStatusUseCase(s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get()), authorizationInteractor(),
                            new app.authorization.SignUpUseCase(s.appMetricaRepositoryProvider.get(), s.firebaseRepositoryProvider.get(),
                                    s.installationInfoRepositoryProvider.get(), s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get())))
                    .put(recovery.PasswordRecoveryVmName.viewModelClassName(), () -> new ru.eltalin.obbevex.presentation.auth.password_recovery.PasswordRecoveryVM(
                            s.application(), new usecase.PasswordRecoveryUseCase(s.userDataRepositoryProvider.get())))
                    // Basket, favourites and checkout.
                    .put(app.basket.BasketViewModelName.getViewModelName(), () -> new ru.eltalin.obbevex.presentation.main.basket.BasketVM(s.application(),
                            s.basketRepositoryProvider.get(), s.favoritesRepositoryProvider.get(), s.productActionsProvider.get(),
                            new app.authorization.CheckUserAuthUseCase(s.userDataRepositoryProvider.get()),
                            new app.analytics2.BasketSync(s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.analytics2.BasketEventSender(s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.analytics2.BasketStatsSender(s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.analytics2.AnalyticsEventDispatcher(s.appMetricaRepositoryProvider.get(), s.appsFlyerRepositoryProvider.get(),
                                    s.firebaseRepositoryProvider.get(), s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            initBasketUseCase(),
                            new app.analytics.BasketItemTracker(s.firebaseRepositoryProvider.get()),
                            new app.favorites2.FavoritesUpdater(s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get())))
                    .put(app.favorites.FavoritesVmName.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.favorites.FavoritesVM(s.application(),
                            s.basketRepositoryProvider.get(), s.favoritesRepositoryProvider.get(), s.firebaseRepositoryProvider.get(),
                            s.productActionsProvider.get(),
                            new app.favorites2.GetFavoritesUseCase(s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.analytics2.IncreaseBasketItemUseCase(s.appMetricaRepositoryProvider.get(), s.appsFlyerRepositoryProvider.get(),
                                    s.firebaseRepositoryProvider.get(), s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.favorites2.SetFavoriteUseCase(s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get())))
                    .put(app.createorder.CreateOrderViewModelName.getClassName(), () -> new ru.eltalin.obbevex.presentation.main.create_order.CreateOrderVM(savedStateHandle,
                            s.application(), s.basketRepositoryProvider.get(), new app.format2.BonusFormatter(s.application()),
                            s.favoritesRepositoryProvider.get(), s.productActionsProvider.get(), s.userDataRepositoryProvider.get(),
                            new rate.CheckRateAppUseCase(s.userDataRepositoryProvider.get()), initBasketUseCase(),
                            new order.SendOrderUseCase(new app.orders.OrderAnalyticsTracker(s.appMetricaRepositoryProvider.get(),
                                    s.appsFlyerRepositoryProvider.get(), s.firebaseRepositoryProvider.get(),
                                    orderRepository(), s.regionRepositoryProvider.get())),
                            new transaction.TransactionUseCase(orderRepository())))
                    .put(createordersuccess.CreateOrderSuccessVmKey.getViewModelClassName(),
                            () -> new ru.eltalin.obbevex.presentation.main.create_order.create_order_success.CreateOrderSuccessVM(savedStateHandle, s.application()))
                    .put(app.ui.addresses.DeliveryAddressesViewModelName.getViewModelName(),
                            () -> new ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses.DeliveryAddressesVM(savedStateHandle, s.application(),
                                    s.userDataRepositoryProvider.get(),
                                    new addresses.DeleteUserAddressUseCase(addressRepository())))
                    .put(app.deliveryaddress.DeliveryAddressViewModelName.getViewModelClassName(),
                            () -> new ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressVM(savedStateHandle, s.application(),
                                    new usecase.AddUserAddressUseCase(addressRepository(), s.regionRepositoryProvider.get()),
                                    new usecase.EditUserAddressUseCase(addressRepository())))
                    .put(app.hilt.deliveryaddress.DeliveryAddressMapVmNames.className(),
                            () -> new ru.eltalin.obbevex.presentation.main.delivery_address.map.DeliveryAddressMapVM(savedStateHandle, s.application(), s.regionRepositoryProvider.get()))
                    .put(app.paytypes.PayTypesViewModelName.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.create_order.pay_types.PayTypesVM(savedStateHandle))
                    .put(app.presentation.orderbonuses.OrderBonusesViewModelName.getViewModelClassName(),
                            () -> new ru.eltalin.obbevex.presentation.main.create_order.order_bonuses.OrderBonusesVM(savedStateHandle, new app.format2.BonusFormatter(s.application())))
                    .put(presentation.orderbonus.OrderBonusMessageVmKey.vmClassName(),
                            () -> new ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message.OrderBonusMessageVM(savedStateHandle))
                    .put(app.ui.order.OrderCouponViewModelName.className(), () -> new ru.eltalin.obbevex.presentation.main.create_order.order_coupon.OrderCouponVM(savedStateHandle))
                    .put(infodialog.InfoViewModelName.getName(), () -> new ru.eltalin.obbevex.presentation.main.info_dialog.InfoVM(savedStateHandle))
                    .put(ui.onlinepay.OnlinePayViewModelName.getViewModelName(), () -> new ru.eltalin.obbevex.presentation.main.create_order.online_pay.OnlinePayVM(savedStateHandle))
                    .put(ru.eltalin.obbevex.presentation.main.create_order.telnevel_pay.TelnevelPayVM.class.getName(),
                            () -> new ru.eltalin.obbevex.presentation.main.create_order.telnevel_pay.TelnevelPayVM(savedStateHandle))
                    // Catalog and product lists.
                    .put(app.categories.CategoriesMainViewModelName.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.categories_main.CategoriesMainVM(
                            savedStateHandle, s.application(), categoriesUseCase(), getBannersUseCase(), new ru.eltalin.obbevex.presentation.main.DeeplinkResolver()))
                    .put(categories.CategoriesViewModelName.viewModelName(), () -> new ru.eltalin.obbevex.presentation.main.categories_main.categories.CategoriesVM(
                            savedStateHandle, s.application(), categoriesUseCase(), new ru.eltalin.obbevex.presentation.main.DeeplinkResolver()))
                    .put(app.modulesystem.ModuleSystemVmKeys.viewModelName(), () -> new ru.eltalin.obbevex.presentation.main.module_system.ModuleSystemVM(
                            savedStateHandle, s.application(), s.basketRepositoryProvider.get(), s.favoritesRepositoryProvider.get(), s.userDataRepositoryProvider.get(),
                            productSearchUseCase(), analyticsEventDispatcher(), favoritesUpdater()))
                    .put(app.products.ProductsVmName.viewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.products.ProductsVM(
                            savedStateHandle, s.application(), s.basketRepositoryProvider.get(), s.favoritesRepositoryProvider.get(), s.productActionsProvider.get(),
                            s.userDataRepositoryProvider.get(), getBannersUseCase(), productSearchUseCase(), analyticsEventDispatcher(),
                            new app.analytics.CategoryTracker(s.firebaseRepositoryProvider.get()), favoritesUpdater()))
                    .put(productssort.ProductsSortVmKeys.viewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.products.products_sort.ProductsSortVM(savedStateHandle))
                    .put(productsfilter.ProductsFilterVmKey.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.products.products_filter.ProductsFilterVM(
                            savedStateHandle, s.application(), productSearchUseCase(), new app.format2.ProductFormatter(s.application())))
                    .put(ui.productsset.ProductsSetViewModelName.getViewModelName(), () -> new ru.eltalin.obbevex.presentation.main.products_set.ProductsSetVM(
                            savedStateHandle, s.application(), s.basketRepositoryProvider.get(), s.favoritesRepositoryProvider.get(), s.productActionsProvider.get(),
                            s.userDataRepositoryProvider.get(), productListUseCase(), analyticsEventDispatcher(), favoritesUpdater()))
                    .put(presentation.productsfilter.ProductsSetFilterVmKey.vmClassName(), () -> new ru.eltalin.obbevex.presentation.main.products_set.products_set_filter.ProductsSetFilterVM(
                            savedStateHandle, s.application(), productListUseCase(), new app.format2.ProductFormatter(s.application())))
                    // Product card, reviews and search.
                    .put(app.product.ProductViewModelName.getViewModelName(), () -> new ru.eltalin.obbevex.presentation.main.products.product.ProductVM(
                            savedStateHandle, s.application(), s.basketRepositoryProvider.get(), s.favoritesRepositoryProvider.get(), s.productActionsProvider.get(),
                            new app.format2.ProductFormatter(s.application()), new app.rating.RatingMapperImpl(), s.userDataRepositoryProvider.get(),
                            s.searchRepositoryProvider.get(), new app.product2.ProductsBySearchUseCase(s.productRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new reviews.GetReviewsUseCase(reviewRepository()),
                            new app.analytics2.IncreaseBasketItemUseCase(s.appMetricaRepositoryProvider.get(), s.appsFlyerRepositoryProvider.get(),
                                    s.firebaseRepositoryProvider.get(), s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.favorites2.SetFavoriteUseCase(s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.analytics.ProductRemovedTracker(s.appMetricaRepositoryProvider.get(), s.appsFlyerRepositoryProvider.get(), s.firebaseRepositoryProvider.get()),
                            new reviews.VoteReviewUseCase(reviewRepository())))
                    .put(ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewCheckVM.class.getName(),
                            () -> new ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewCheckVM(s.application(),
                                    new xk.CheckReviewUseCase(reviewRepository()), new app.authorization.CheckUserAuthUseCase(s.userDataRepositoryProvider.get())))
                    .put(ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewsAllVM.class.getName(),
                            () -> new ru.eltalin.obbevex.presentation.main.products.product.reviews.ReviewsAllVM(savedStateHandle, s.application(),
                                    new reviews.GetReviewsUseCase(reviewRepository()), new reviews.VoteReviewUseCase(reviewRepository())))
                    .put(app.main.images.ImagesVmName.getVmName(), () -> new ru.eltalin.obbevex.presentation.main.images_dialog.ImagesVM(savedStateHandle))
                    .put(galtetix.GalteTixViewModelName.viewModelName(), () -> new ru.eltalin.obbevex.presentation.main.products.product.review_send.GalteTixVM(
                            savedStateHandle, s.application(), new PermissionStateProviderImpl(s.application()), s.regionRepositoryProvider.get(),
                            s.userDataRepositoryProvider.get(), new app.data.UserUtilRepositoryImpl(), new review.SendReviewUseCase(reviewRepository()),
                            new UploadImagesUseCase(s.uploadFileRepositoryProvider.get())))
                    .put(jalrilin.JalriLinVmName.getViewModelName(),
                            () -> new ru.eltalin.obbevex.presentation.main.products.product.review_send.review_ages.JalriLinVM(savedStateHandle))
                    .put(app.calbenex.CalbeNexForViewModelName.getClassName(),
                            () -> new ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexForVM(savedStateHandle, s.application()))
                    .put(search.SearchVmKeys.viewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.search.SearchVM(s.application(),
                            new app.usecase.RefreshSearchUseCase(s.regionRepositoryProvider.get(), s.searchRepositoryProvider.get()), s.productActionsProvider.get(),
                            new PermissionStateProviderImpl(s.application()),
                            new app.usecase.SearchByUriUseCase(s.regionRepositoryProvider.get(), s.searchRepositoryProvider.get()),
                            new app.product2.TrackedProductsUseCase(s.firebaseRepositoryProvider.get(), s.productRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            s.searchRepositoryProvider.get()))
                    // Profile tab.
                    .put(app.presentation.profile.ProfileViewModelName.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.profile.ProfileVM(
                            s.basketRepositoryProvider.get(), s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get(),
                            new notifications.GetUnreadNotificationUseCase(s.notificationSourceProvider.get()),
                            new logout.LogoutUseCase(s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get()),
                            new mbstatus.MbStatusUseCase(s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get()),
                            new orders.OrdersHistoryUseCase(orderRepository())))
                    .put(app.presentation.profile.ProfileEditViewModelName.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.profile.profile_edit.ProfileEditVM(
                            savedStateHandle, s.application(), new PermissionStateProviderImpl(s.application()),
                            new addresses.DeleteUserAddressUseCase(addressRepository()),
                            new app.authorization.EditUserInfoUseCase(s.userDataRepositoryProvider.get()),
                            new mbstatus.MbStatusUseCase(s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get()),
                            new upload.DeleteFilesUseCase(s.uploadFileRepositoryProvider.get())))
                    .put(app.ui.accounts.AccountsViewModelName.className(), () -> new ru.eltalin.obbevex.presentation.main.profile.accounts.AccountsVM(
                            savedStateHandle, s.application(), new app.authorization.EditUserInfoUseCase(s.userDataRepositoryProvider.get())))
                    .put(accountdelete.DeleteAccountConfirmVmNames.viewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete.DeleteAccountConfirmVM(
                            s.userDataRepositoryProvider.get(), new usecase.DeleteUserUseCase(s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get())))
                    .put(app.bonuses2.BonusesViewModelName.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.profile.bonuses.BonusesVM(savedStateHandle))
                    .put(app.hilt.bonuses.BonusesPresentVmNames.className(), () -> new ru.eltalin.obbevex.presentation.main.profile.bonuses.boneses_present.BonusesPresentVM(
                            savedStateHandle, s.application(), new app.bonuses.BonusesUseCase(catalogRepository()),
                            new app.format2.AgeGroupProvider(s.application()), s.userDataRepositoryProvider.get()))
                    .put(dorteVo.DorteVoViewModelName.getClassName(), () -> new ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite.DorteVoVM(
                            savedStateHandle, s.application(), new ok.InviteUseCase(new app.data.StringRequestRepository(s.appServiceProvider.get())),
                            s.userDataRepositoryProvider.get()))
                    .put(app.coupon.CouponActivateVMName.className(), () -> new ru.eltalin.obbevex.presentation.main.profile.coupon_activate.CouponActivateVM(
                            savedStateHandle, s.application(),
                            new app.bonuses.RegionBonusesUseCase(catalogRepository(), s.regionRepositoryProvider.get())))
                    .put(app.main.orders.OrdersVmName.getVmName(), () -> new ru.eltalin.obbevex.presentation.main.profile.orders.OrdersVM(
                            savedStateHandle, new app.orders.LoadOrdersUseCase(orderRepository())))
                    .put(orders.OrderViewModelName.getName(), () -> new ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderVM(
                            savedStateHandle, new app.orders.CreateOrderUseCase(orderRepository(), s.userDataRepositoryProvider.get())))
                    // Content and support.
                    .put(NotificationsVmKey.viewModelKey(), () -> new NotificationsVM(s.notificationSourceProvider.get()))
                    .put(NewsListVmName.getViewModelName(), () -> new NewsListVM(s.newsSourceProvider.get(), s.regionRepositoryProvider.get()))
                    .put(NewsVM.class.getName(), () -> new NewsVM(savedStateHandle, s.newsSourceProvider.get(), s.regionRepositoryProvider.get()))
                    .put(ShopsViewModelName.viewModelName(), () -> new ShopsVM(s.shopRepositoryProvider.get(), s.regionRepositoryProvider.get()))
                    .put(SellaRioVmKeys.viewModelKey(), () -> new SellaRioVM(savedStateHandle, s.regionRepositoryProvider.get()))
                    .put(FeedbackVmName.getClassName(), () -> new FeedbackVM(savedStateHandle, s.application(),
                            new PermissionStateProviderImpl(s.application()), s.regionRepositoryProvider.get(),
                            new LoadFormUseCase(s.formRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new SendFormUseCase(s.formRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new UploadFilesUseCase(s.uploadFileRepositoryProvider.get()),
                            new UploadImagesUseCase(s.uploadFileRepositoryProvider.get())))
                    .put(FeedbackChannelsVmName.getClassName(), () -> new FeedbackChannelsVM(savedStateHandle))
                    .put(NewsletterVM.class.getName(), () -> new NewsletterVM(savedStateHandle, s.application(), s.userDataRepositoryProvider.get()))
                    .put(ServiceInfoListVM.class.getName(), () -> new ServiceInfoListVM(
                            new RegionInfoLoader(s.regionRepositoryProvider.get(), s.serviceInfoRepositoryProvider.get())))
                    .put(SettingsVM.class.getName(), () -> new SettingsVM(s.application(), s.pushSettingsManagerProvider.get(), s.regionRepositoryProvider.get()))
                    .put(WebVmKey.vmClassName(), () -> new WebVM(savedStateHandle))
                    .put(CustomAlertVmKeys.viewModelName(), () -> new CustomAlertVM(savedStateHandle))
                    // Home tab.
                    .put(ui.HomeViewModelNames.getViewModelClassName(), () -> new ru.eltalin.obbevex.presentation.main.home.HomeVM(s.application(),
                            s.favoritesRepositoryProvider.get(), s.productActionsProvider.get(), s.notificationSourceProvider.get(),
                            s.pushSettingsManagerProvider.get(), s.regionRepositoryProvider.get(), s.userDataRepositoryProvider.get(),
                            s.readStoriesRepositoryProvider.get(), new sk.GetAllNotificationsUseCase(s.notificationSourceProvider.get()),
                            getBannersUseCase(), new jk.GetCategoriesUseCase(s.regionSourceProvider.get(), s.regionRepositoryProvider.get()),
                            new app.idea.IdeaSearchHelper(s.ideaRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new app.product2.ProductsByRegionUseCase(s.productRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            productListUseCase(),
                            new app.region.RegionStoriesLoader(s.regionRepositoryProvider.get(), s.readStoriesRepositoryProvider.get()),
                            new wk.MergeMindboxUserAreaUseCase(s.regionRepositoryProvider.get()),
                            new app.favorites2.SetFavoriteUseCase(s.favoritesRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new ru.eltalin.obbevex.presentation.main.DeeplinkResolver()))
                    .put(StoriesViewModelResolver.resolveViewModelName(), () -> new StoriesVM(savedStateHandle, s.readStoriesRepositoryProvider.get()))
                    .put(HomeUpdateVmKey.viewModelKey(), () -> new HomeUpdateVM(savedStateHandle))
                    .put(UpdateRequestViewModelKey.getViewModelKey(), () -> new UpdateRequestVM(s.notificationSourceProvider.get()))
                    .put(CurrentRegionVMLookup.getViewModel(), () -> new CurrentRegionRequestVM(savedStateHandle, s.application(),
                            new GetRegionsUseCase(s.regionRepositoryProvider.get()),
                            new InstallationInitializer(s.installationInfoRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new InstallationInfoSaver(s.installationInfoRepositoryProvider.get()),
                            new UpdateRegionUseCase(s.regionRepositoryProvider.get())))
                    .put(LocationPermissionVmKey.getViewModelKey(), () -> new LocationPermissionRequestVM(savedStateHandle,
                            new PermissionStateProviderImpl(s.application())))
                    .put(RegionsVmKey.viewModelKey(), () -> new RegionsVM(savedStateHandle, s.application(), s.basketRepositoryProvider.get(),
                            new BasketSync(s.basketRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new GetRegionsUseCase(s.regionRepositoryProvider.get()),
                            new InstallationInitializer(s.installationInfoRepositoryProvider.get(), s.regionRepositoryProvider.get()),
                            new InstallationInfoSaver(s.installationInfoRepositoryProvider.get()),
                            new UpdateRegionUseCase(s.regionRepositoryProvider.get())))
                    .build();
        }
    }
}
