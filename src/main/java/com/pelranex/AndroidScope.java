/*
 * Sets up the app-wide Android injection scope as a single lazily built object and fills it with
 * everything it can supply. get() creates the one instance under a class lock and uses a one-shot
 * flag, so a nested get() made while that instance is still being built throws
 * IllegalStateException instead of creating a second scope. initialize() registers, in a fixed
 * order, a provider predicate, CoreScope as a delegate scope, providers for LoginFlowController
 * and MainSectionsFactory, and then a matching _ItchInjector for each screen, fragment, view,
 * adapter, delegate, receiver and service class listed. Every injector is constructed with this
 * scope, so all of them hold a reference to the same registry that creates them.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.account.AirMilesActivity;
import com.pelranex.account.AirMilesActivityDelegate;
import com.pelranex.account.AirMilesActivityDelegateTablet;
import com.pelranex.account.AirMilesActivityDelegateTablet_ItchInjector;
import com.pelranex.account.AirMilesActivityDelegate_ItchInjector;
import com.pelranex.account.AirMilesActivity_ItchInjector;
import com.pelranex.account.BaseLoginDelegate;
import com.pelranex.account.BaseLoginDelegate_ItchInjector;
import com.pelranex.account.CreateAccountActivity;
import com.pelranex.account.CreateAccountActivityDelegate;
import com.pelranex.account.CreateAccountActivityDelegateTablet;
import com.pelranex.account.CreateAccountActivityDelegateTablet_ItchInjector;
import com.pelranex.account.CreateAccountActivityDelegate_ItchInjector;
import com.pelranex.account.CreateAccountActivity_ItchInjector;
import com.pelranex.account.LoginActivity;
import com.pelranex.account.LoginActivityDelegate;
import com.pelranex.account.LoginActivityDelegateTablet;
import com.pelranex.account.LoginActivityDelegateTablet_ItchInjector;
import com.pelranex.account.LoginActivityDelegate_ItchInjector;
import com.pelranex.account.LoginActivity_ItchInjector;
import com.pelranex.account.LoginAirMilesActivity;
import com.pelranex.account.LoginAirMilesActivity_ItchInjector;
import com.pelranex.account.LoginFlowController;
import com.pelranex.account.LoginFlowController_ItchProvider;
import com.pelranex.account.LoginStoreActivity;
import com.pelranex.account.LoginStoreActivity_ItchInjector;
import com.pelranex.account.NoAirMilesView;
import com.pelranex.account.NoAirMilesView_ItchInjector;
import com.pelranex.account.SocialNetworkEmailActivity;
import com.pelranex.account.SocialNetworkEmailActivityDelegate;
import com.pelranex.account.SocialNetworkEmailActivityDelegateTablet;
import com.pelranex.account.SocialNetworkEmailActivityDelegateTablet_ItchInjector;
import com.pelranex.account.SocialNetworkEmailActivityDelegate_ItchInjector;
import com.pelranex.account.SocialNetworkEmailActivity_ItchInjector;
import com.pelranex.account.SocialNetworkNamesActivity;
import com.pelranex.account.SocialNetworkNamesActivityDelegate;
import com.pelranex.account.SocialNetworkNamesActivityDelegateTablet;
import com.pelranex.account.SocialNetworkNamesActivityDelegateTablet_ItchInjector;
import com.pelranex.account.SocialNetworkNamesActivityDelegate_ItchInjector;
import com.pelranex.account.SocialNetworkNamesActivity_ItchInjector;
import com.pelranex.account.SocialNetworkPasswordActivity;
import com.pelranex.account.SocialNetworkPasswordActivityDelegate;
import com.pelranex.account.SocialNetworkPasswordActivityDelegateTablet;
import com.pelranex.account.SocialNetworkPasswordActivityDelegateTablet_ItchInjector;
import com.pelranex.account.SocialNetworkPasswordActivityDelegate_ItchInjector;
import com.pelranex.account.SocialNetworkPasswordActivity_ItchInjector;
import com.pelranex.account.StoreSelectorActivity;
import com.pelranex.account.StoreSelectorActivityDelegate;
import com.pelranex.account.StoreSelectorActivityDelegateTablet;
import com.pelranex.account.StoreSelectorActivityDelegateTablet_ItchInjector;
import com.pelranex.account.StoreSelectorActivityDelegate_ItchInjector;
import com.pelranex.account.StoreSelectorActivity_ItchInjector;
import com.pelranex.annotations.BannerComponentPredicate;
import com.pelranex.catalog.CatalogFragment;
import com.pelranex.catalog.CatalogFragment_ItchInjector;
import com.pelranex.catalog.CatalogSubcategoryFragment;
import com.pelranex.catalog.CatalogSubcategoryFragment_ItchInjector;
import com.pelranex.fcm.RegistrationService;
import com.pelranex.fcm.RegistrationService_ItchInjector;
import com.pelranex.flyer.AllFlyersFragment;
import com.pelranex.flyer.AllFlyersFragment_ItchInjector;
import com.pelranex.flyer.FlippFlyerActivity;
import com.pelranex.flyer.FlippFlyerActivity_ItchInjector;
import com.pelranex.flyer.FlippFlyerDelegate;
import com.pelranex.flyer.FlippFlyerDelegate_ItchInjector;
import com.pelranex.flyer.FlyerFragment;
import com.pelranex.flyer.FlyerFragment_ItchInjector;
import com.pelranex.home.HomeFragment;
import com.pelranex.home.HomeFragment_ItchInjector;
import com.pelranex.main.BaseMainSectionsActivity;
import com.pelranex.main.BaseMainSectionsActivityDelegate;
import com.pelranex.main.BaseMainSectionsActivityDelegate_ItchInjector;
import com.pelranex.main.BaseMainSectionsActivity_ItchInjector;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.main.MainSectionsActivityDelegate;
import com.pelranex.main.MainSectionsActivityDelegate_ItchInjector;
import com.pelranex.main.MainSectionsActivity_ItchInjector;
import com.pelranex.more.AboutActivity;
import com.pelranex.more.AboutActivityDelegate;
import com.pelranex.more.AboutActivityDelegateTablet;
import com.pelranex.more.AboutActivityDelegateTablet_ItchInjector;
import com.pelranex.more.AboutActivityDelegate_ItchInjector;
import com.pelranex.more.AboutActivity_ItchInjector;
import com.pelranex.more.MoreActivity;
import com.pelranex.more.MoreActivity_ItchInjector;
import com.pelranex.more.MoreFragment;
import com.pelranex.more.MoreFragment_ItchInjector;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.multiscreen.BaseMultiScreenActivity_ItchInjector;
import com.pelranex.myoffers.MyOffersFragment;
import com.pelranex.myoffers.MyOffersFragmentAdapter;
import com.pelranex.myoffers.MyOffersFragmentAdapter_ItchInjector;
import com.pelranex.myoffers.MyOffersFragmentPage;
import com.pelranex.myoffers.MyOffersFragmentPage_ItchInjector;
import com.pelranex.myoffers.MyOffersFragment_ItchInjector;
import com.pelranex.order.OrderDetailsActivity;
import com.pelranex.order.OrderDetailsActivity_ItchInjector;
import com.pelranex.order.OrderDetailsViewController;
import com.pelranex.order.OrderDetailsViewController_ItchInjector;
import com.pelranex.order.OrderHistoryActivity;
import com.pelranex.order.OrderHistoryActivity_ItchInjector;
import com.pelranex.order.OrderHistoryViewController;
import com.pelranex.order.OrderHistoryViewController_ItchInjector;
import com.pelranex.popup.UserCommentsDialog;
import com.pelranex.popup.UserCommentsDialog_ItchInjector;
import com.pelranex.productdetails.ProductDetailsActivity;
import com.pelranex.productdetails.ProductDetailsActivity_ItchInjector;
import com.pelranex.productdetails.ProductDetailsFragment;
import com.pelranex.productdetails.ProductDetailsFragment_ItchInjector;
import com.pelranex.productdetails.ProductImageActivity;
import com.pelranex.productdetails.ProductImageActivity_ItchInjector;
import com.pelranex.profile.UserProfileActivity;
import com.pelranex.profile.UserProfileActivity_ItchInjector;
import com.pelranex.recipe.BaseRecipeDetailActivity;
import com.pelranex.recipe.BaseRecipeDetailActivity_ItchInjector;
import com.pelranex.recipe.RecipeDetailActivity;
import com.pelranex.recipe.RecipeDetailActivity_ItchInjector;
import com.pelranex.recipe.RecipeDetailFragment;
import com.pelranex.recipe.RecipeDetailFragment_ItchInjector;
import com.pelranex.recipe.RecipeIngredientView;
import com.pelranex.recipe.RecipeIngredientView_ItchInjector;
import com.pelranex.recipe.RecipeListActivity;
import com.pelranex.recipe.RecipeListActivity_ItchInjector;
import com.pelranex.recipe.RecipeListFragment;
import com.pelranex.recipe.RecipeListFragment_ItchInjector;
import com.pelranex.recipe.RecipePreparationView;
import com.pelranex.recipe.RecipePreparationView_ItchInjector;
import com.pelranex.recipe.ShareContentReceiver;
import com.pelranex.recipe.ShareContentReceiver_ItchInjector;
import com.pelranex.scan.ScanActivity;
import com.pelranex.scan.ScanActivity_ItchInjector;
import com.pelranex.search.FilterDialogFragment;
import com.pelranex.search.FilterDialogFragment_ItchInjector;
import com.pelranex.search.SearchWithFiltersFragment;
import com.pelranex.search.SearchWithFiltersFragment_ItchInjector;
import com.pelranex.search.SortDialogFragment;
import com.pelranex.search.SortDialogFragment_ItchInjector;
import com.pelranex.searchproducts.SearchProductFragment;
import com.pelranex.searchproducts.SearchProductFragment_ItchInjector;
import com.pelranex.sections.MainSectionsFactory;
import com.pelranex.sections.MainSectionsFactory_ItchProvider;
import com.pelranex.settings.SettingsActivity;
import com.pelranex.settings.SettingsActivity_ItchInjector;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter_ItchInjector;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentView;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentViewController;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentViewController_ItchInjector;
import com.pelranex.shoppinglist.BaseShoppingListDetailContentView_ItchInjector;
import com.pelranex.shoppinglist.PromoCodeView;
import com.pelranex.shoppinglist.PromoCodeView_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailActivity;
import com.pelranex.shoppinglist.ShoppingListDetailActivity_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailAdapter;
import com.pelranex.shoppinglist.ShoppingListDetailAdapterTablet;
import com.pelranex.shoppinglist.ShoppingListDetailAdapterTablet_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailAdapter_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailContentView;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewController;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewController_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewTablet;
import com.pelranex.shoppinglist.ShoppingListDetailContentViewTablet_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailContentView_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailFragment;
import com.pelranex.shoppinglist.ShoppingListDetailFragment_ItchInjector;
import com.pelranex.shoppinglist.ShoppingListDetailHeaderView;
import com.pelranex.shoppinglist.ShoppingListDetailHeaderView_ItchInjector;
import com.pelranex.shoppinglist.WebBrowserActivity;
import com.pelranex.shoppinglist.WebBrowserActivity_ItchInjector;
import com.pelranex.shoppinglist.list.ShoppingListsFragment;
import com.pelranex.shoppinglist.list.ShoppingListsFragment_ItchInjector;
import com.pelranex.splash.MaintenanceModeActivity;
import com.pelranex.splash.MaintenanceModeActivity_ItchInjector;
import com.pelranex.splash.SplashScreenActivity;
import com.pelranex.splash.SplashScreenActivity_ItchInjector;
import com.pelranex.stores.BaseStoreDetailsViewController;
import com.pelranex.stores.BaseStoreDetailsViewController_ItchInjector;
import com.pelranex.stores.BaseStoreLocatorActivity;
import com.pelranex.stores.BaseStoreLocatorActivity_ItchInjector;
import com.pelranex.stores.StoreActivity;
import com.pelranex.stores.StoreActivity_ItchInjector;
import com.pelranex.stores.StoreDetailsView;
import com.pelranex.stores.StoreDetailsViewController;
import com.pelranex.stores.StoreDetailsViewController_ItchInjector;
import com.pelranex.stores.StoreDetailsView_ItchInjector;
import com.pelranex.stores.StoreLocatorActivity;
import com.pelranex.stores.StoreLocatorActivityDelegate;
import com.pelranex.stores.StoreLocatorActivityDelegate_ItchInjector;
import com.pelranex.stores.StoreLocatorActivity_ItchInjector;
import com.pelranex.tutorial.TutorialActivity;
import com.pelranex.tutorial.TutorialActivity_ItchInjector;
import com.pelranex.util.BaseViewModelActivity;
import com.pelranex.util.BaseViewModelActivity_ItchInjector;
import com.pelranex.util.DialogFragmentViewModel;
import com.pelranex.util.DialogFragmentViewModel_ItchInjector;
import com.pelranex.util.SpinnerInteractionListener;
import com.pelranex.util.SpinnerInteractionListener_ItchInjector;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Final with a private constructor, so get() is the only way to obtain an instance and no subclass
 * can add a second way of building one.
 */
public final class AndroidScope extends ItchScope {

    /**
     * Volatile so that a thread which sees a non-null value in the unlocked first check of get()
     * also sees the fully built object, not one whose fields are still being written by the
     * constructing thread.
     */
    private static volatile AndroidScope instance = null;
    // Set once construction starts; a nested get() during construction fails instead of recursing
    private static AtomicBoolean reentryBarrier = new AtomicBoolean(false);

    /**
     * Empty and private; the only call to it is inside get(), under the class lock and after the
     * reentry flag has been claimed.
     */
    private AndroidScope() {
    }

    /**
     * Double-checked locking: the outer null test lets every call after the first return without
     * taking the lock. The inner test, made while holding the lock, stops two threads that both
     * saw null at the outer test from each building a scope. The second thread waits at
     * synchronized, then finds the instance already set and skips construction.
     */
    public static AndroidScope get() {
        if (instance == null) {
            synchronized (AndroidScope.class) {
                if (instance == null) {
                    // The flag is set before the constructor runs and is never reset, so
                    // construction is attempted at most once for the life of the class. Java
                    // monitors are reentrant, so a get() made on the same thread while new
                    // AndroidScope() is still running gets through synchronized and still sees
                    // instance as null, because the field is only assigned after the constructor
                    // returns. compareAndSet then returns false and the call throws. If the first
                    // construction itself throws, instance stays null and the flag stays true, so
                    // every later get() also ends in this IllegalStateException.
                    if (!reentryBarrier.compareAndSet(false, true)) {
                        throw new IllegalStateException("Scope.get() cannot be called while initializing. For example: check for any Scope.get().inject(this) in objects provided by configurators");
                    }
                    // The field is written only after the constructor has finished. That volatile
                    // write publishes the completed object to other threads that read it without
                    // the lock.
                    instance = new AndroidScope();
                }
            }
        }
        // Once creation has succeeded, this returns the same object on every call from every
        // thread.
        return instance;
    }

    /**
     * Registers, in order: a predicate, a delegate scope, two type providers, and then class-keyed
     * injectors. The registration methods come from ItchScope; this body only decides what is
     * passed to them and in what sequence.
     */
    @Override
    protected void initialize() {
        // A new BannerComponentPredicate is added first, so it is already registered before the
        // delegate scope and any provider or injector of this scope.
        registerProviderPredicate(new BannerComponentPredicate());
        // CoreScope has no import because it lives in this package. It is obtained through its own
        // get() and linked as a delegate before this scope adds its own providers and injectors.
        // If CoreScope's construction were to reach AndroidScope.get(), the reentry check above
        // would throw, because this code can run while AndroidScope is still being built.
        registerDelegateScope(CoreScope.get());
        // Each provider call passes a one-element list holding one ItchType, so this provider is
        // registered for exactly LoginFlowController, with empty qualifier values. The third
        // argument is true here and false for MainSectionsFactory below; apart from the type and
        // provider object, that flag is the only difference between the two calls.
        registerProviderForTypes(
                Arrays.asList(ItchType.of(LoginFlowController.class)),
                new LoginFlowController_ItchProvider(),
                true,
                ItchQualifierValues.empty()
        );
        // Same shape as the LoginFlowController registration but with the flag false. What that
        // flag changes is defined by registerProviderForTypes in ItchScope, so swapping the two
        // values changes how the two types are served.
        registerProviderForTypes(
                Arrays.asList(ItchType.of(MainSectionsFactory.class)),
                new MainSectionsFactory_ItchProvider(),
                false,
                ItchQualifierValues.empty()
        );
        // From here on, each entry pairs a class literal with a new injector built from this
        // scope. The key is the exact class named, and each injector object is created once here,
        // during initialize, and then stays registered under that key.
        registerInjector(OrderHistoryActivity.class, new OrderHistoryActivity_ItchInjector(this));
        registerInjector(StoreDetailsViewController.class, new StoreDetailsViewController_ItchInjector(this));
        registerInjector(StoreActivity.class, new StoreActivity_ItchInjector(this));
        registerInjector(ProductDetailsActivity.class, new ProductDetailsActivity_ItchInjector(this));
        registerInjector(RecipeIngredientView.class, new RecipeIngredientView_ItchInjector(this));
        // Names with and without the Base prefix are separate keys:
        // BaseMainSectionsActivityDelegate here and MainSectionsActivityDelegate a few lines below
        // each get their own injector object, and registering one does not register the other.
        registerInjector(BaseMainSectionsActivityDelegate.class, new BaseMainSectionsActivityDelegate_ItchInjector(this));
        registerInjector(BaseRecipeDetailActivity.class, new BaseRecipeDetailActivity_ItchInjector(this));
        registerInjector(SearchWithFiltersFragment.class, new SearchWithFiltersFragment_ItchInjector(this));
        registerInjector(AllFlyersFragment.class, new AllFlyersFragment_ItchInjector(this));
        registerInjector(MainSectionsActivityDelegate.class, new MainSectionsActivityDelegate_ItchInjector(this));
        registerInjector(BaseStoreLocatorActivity.class, new BaseStoreLocatorActivity_ItchInjector(this));
        registerInjector(SplashScreenActivity.class, new SplashScreenActivity_ItchInjector(this));
        // The activity and fragment for one feature are keyed separately, as RecipeListActivity
        // here and RecipeListFragment further down show, so each class needs its own line to get
        // an injector.
        registerInjector(RecipeListActivity.class, new RecipeListActivity_ItchInjector(this));
        // BaseFragment has no import because it is in com.pelranex, this file's own package. The
        // same holds for PelranexApplication, GridViewModelFragment, BaseViewModelFragment,
        // BaseBuildActivity and BaseActivity.
        registerInjector(BaseFragment.class, new BaseFragment_ItchInjector(this));
        registerInjector(MoreActivity.class, new MoreActivity_ItchInjector(this));
        registerInjector(MainSectionsActivity.class, new MainSectionsActivity_ItchInjector(this));
        // LoginActivityDelegate and LoginActivityDelegateTablet, further below, are two distinct
        // keys. The same phone and tablet pairing is repeated for the CreateAccount,
        // StoreSelector, About, AirMiles and the three SocialNetwork delegates, and each half has
        // its own line.
        registerInjector(LoginActivityDelegate.class, new LoginActivityDelegate_ItchInjector(this));
        registerInjector(OrderDetailsViewController.class, new OrderDetailsViewController_ItchInjector(this));
        // BaseShoppingListDetailContentViewController and ShoppingListDetailContentViewController
        // are both registered, each with its own injector, as are
        // BaseShoppingListDetailContentView and ShoppingListDetailContentView further down.
        registerInjector(BaseShoppingListDetailContentViewController.class, new BaseShoppingListDetailContentViewController_ItchInjector(this));
        registerInjector(MyOffersFragmentPage.class, new MyOffersFragmentPage_ItchInjector(this));
        registerInjector(MyOffersFragment.class, new MyOffersFragment_ItchInjector(this));
        registerInjector(SearchProductFragment.class, new SearchProductFragment_ItchInjector(this));
        registerInjector(RecipeListFragment.class, new RecipeListFragment_ItchInjector(this));
        registerInjector(BaseLoginDelegate.class, new BaseLoginDelegate_ItchInjector(this));
        registerInjector(LoginStoreActivity.class, new LoginStoreActivity_ItchInjector(this));
        registerInjector(BaseShoppingListDetailContentView.class, new BaseShoppingListDetailContentView_ItchInjector(this));
        // AbstractShoppingListItemAdapter is keyed by its own class literal, exactly like the
        // concrete classes around it.
        registerInjector(AbstractShoppingListItemAdapter.class, new AbstractShoppingListItemAdapter_ItchInjector(this));
        registerInjector(SortDialogFragment.class, new SortDialogFragment_ItchInjector(this));
        registerInjector(BaseViewModelActivity.class, new BaseViewModelActivity_ItchInjector(this));
        registerInjector(FlyerFragment.class, new FlyerFragment_ItchInjector(this));
        registerInjector(MoreFragment.class, new MoreFragment_ItchInjector(this));
        registerInjector(CreateAccountActivityDelegateTablet.class, new CreateAccountActivityDelegateTablet_ItchInjector(this));
        // ShoppingListDetailAdapter has a tablet counterpart, ShoppingListDetailAdapterTablet,
        // which is registered on its own line further down rather than sharing this entry.
        registerInjector(ShoppingListDetailAdapter.class, new ShoppingListDetailAdapter_ItchInjector(this));
        registerInjector(StoreSelectorActivity.class, new StoreSelectorActivity_ItchInjector(this));
        registerInjector(OrderHistoryViewController.class, new OrderHistoryViewController_ItchInjector(this));
        registerInjector(SocialNetworkPasswordActivityDelegate.class, new SocialNetworkPasswordActivityDelegate_ItchInjector(this));
        registerInjector(UserProfileActivity.class, new UserProfileActivity_ItchInjector(this));
        registerInjector(StoreLocatorActivityDelegate.class, new StoreLocatorActivityDelegate_ItchInjector(this));
        // DialogFragmentViewModel, BaseViewModelActivity and BaseViewModelFragment each have their
        // own line, so every one of these view-model base types carries its own injector.
        registerInjector(DialogFragmentViewModel.class, new DialogFragmentViewModel_ItchInjector(this));
        registerInjector(AirMilesActivity.class, new AirMilesActivity_ItchInjector(this));
        registerInjector(PelranexApplication.class, new PelranexApplication_ItchInjector(this));
        registerInjector(PromoCodeView.class, new PromoCodeView_ItchInjector(this));
        registerInjector(RecipeDetailActivity.class, new RecipeDetailActivity_ItchInjector(this));
        registerInjector(CreateAccountActivity.class, new CreateAccountActivity_ItchInjector(this));
        registerInjector(FilterDialogFragment.class, new FilterDialogFragment_ItchInjector(this));
        // ShoppingListDetailContentViewTablet is keyed apart from ShoppingListDetailContentView
        // and ShoppingListDetailContentViewController, so each of the three needs its own line.
        registerInjector(ShoppingListDetailContentViewTablet.class, new ShoppingListDetailContentViewTablet_ItchInjector(this));
        registerInjector(BaseStoreDetailsViewController.class, new BaseStoreDetailsViewController_ItchInjector(this));
        registerInjector(StoreSelectorActivityDelegateTablet.class, new StoreSelectorActivityDelegateTablet_ItchInjector(this));
        registerInjector(AboutActivityDelegate.class, new AboutActivityDelegate_ItchInjector(this));
        registerInjector(SocialNetworkEmailActivity.class, new SocialNetworkEmailActivity_ItchInjector(this));
        registerInjector(StoreLocatorActivity.class, new StoreLocatorActivity_ItchInjector(this));
        registerInjector(LoginActivity.class, new LoginActivity_ItchInjector(this));
        // BaseMainSectionsActivity is registered here, well after MainSectionsActivity, and as its
        // own key. The entries are not grouped by package or by base class.
        registerInjector(BaseMainSectionsActivity.class, new BaseMainSectionsActivity_ItchInjector(this));
        registerInjector(ShoppingListDetailAdapterTablet.class, new ShoppingListDetailAdapterTablet_ItchInjector(this));
        registerInjector(WebBrowserActivity.class, new WebBrowserActivity_ItchInjector(this));
        // FlippFlyerDelegate and FlippFlyerActivity, further down, each get their own injector,
        // just as the phone and tablet delegate pairs do.
        registerInjector(FlippFlyerDelegate.class, new FlippFlyerDelegate_ItchInjector(this));
        registerInjector(CreateAccountActivityDelegate.class, new CreateAccountActivityDelegate_ItchInjector(this));
        registerInjector(GridViewModelFragment.class, new GridViewModelFragment_ItchInjector(this));
        registerInjector(ShoppingListDetailContentViewController.class, new ShoppingListDetailContentViewController_ItchInjector(this));
        registerInjector(OrderDetailsActivity.class, new OrderDetailsActivity_ItchInjector(this));
        // AirMilesActivityDelegateTablet is keyed apart from AirMilesActivityDelegate, which
        // appears near the end of the list.
        registerInjector(AirMilesActivityDelegateTablet.class, new AirMilesActivityDelegateTablet_ItchInjector(this));
        registerInjector(BaseViewModelFragment.class, new BaseViewModelFragment_ItchInjector(this));
        registerInjector(SettingsActivity.class, new SettingsActivity_ItchInjector(this));
        registerInjector(LoginAirMilesActivity.class, new LoginAirMilesActivity_ItchInjector(this));
        registerInjector(NoAirMilesView.class, new NoAirMilesView_ItchInjector(this));
        // BaseBuildActivity, like BaseActivity near the end, is named without an import because it
        // sits in this package, and it has its own key separate from the other activity bases.
        registerInjector(BaseBuildActivity.class, new BaseBuildActivity_ItchInjector(this));
        registerInjector(ProductImageActivity.class, new ProductImageActivity_ItchInjector(this));
        registerInjector(AboutActivity.class, new AboutActivity_ItchInjector(this));
        registerInjector(SocialNetworkNamesActivityDelegate.class, new SocialNetworkNamesActivityDelegate_ItchInjector(this));
        registerInjector(TutorialActivity.class, new TutorialActivity_ItchInjector(this));
        registerInjector(SocialNetworkPasswordActivityDelegateTablet.class, new SocialNetworkPasswordActivityDelegateTablet_ItchInjector(this));
        registerInjector(FlippFlyerActivity.class, new FlippFlyerActivity_ItchInjector(this));
        // Non-UI classes are registered through the same call: RegistrationService,
        // ShareContentReceiver and SpinnerInteractionListener each get an injector built from this
        // scope in the same way as the activities.
        registerInjector(RegistrationService.class, new RegistrationService_ItchInjector(this));
        registerInjector(UserCommentsDialog.class, new UserCommentsDialog_ItchInjector(this));
        registerInjector(SocialNetworkPasswordActivity.class, new SocialNetworkPasswordActivity_ItchInjector(this));
        registerInjector(ShareContentReceiver.class, new ShareContentReceiver_ItchInjector(this));
        registerInjector(ShoppingListDetailHeaderView.class, new ShoppingListDetailHeaderView_ItchInjector(this));
        // SocialNetworkNamesActivityDelegateTablet is paired with
        // SocialNetworkNamesActivityDelegate, registered earlier; the activity class
        // SocialNetworkNamesActivity has a third line of its own.
        registerInjector(SocialNetworkNamesActivityDelegateTablet.class, new SocialNetworkNamesActivityDelegateTablet_ItchInjector(this));
        registerInjector(SpinnerInteractionListener.class, new SpinnerInteractionListener_ItchInjector(this));
        registerInjector(ShoppingListDetailFragment.class, new ShoppingListDetailFragment_ItchInjector(this));
        registerInjector(RecipePreparationView.class, new RecipePreparationView_ItchInjector(this));
        registerInjector(SocialNetworkEmailActivityDelegate.class, new SocialNetworkEmailActivityDelegate_ItchInjector(this));
        registerInjector(ScanActivity.class, new ScanActivity_ItchInjector(this));
        // The email flow has three keys in this run: SocialNetworkEmailActivity, its delegate and
        // the tablet delegate, and each is registered by its own call.
        registerInjector(SocialNetworkEmailActivityDelegateTablet.class, new SocialNetworkEmailActivityDelegateTablet_ItchInjector(this));
        registerInjector(RecipeDetailFragment.class, new RecipeDetailFragment_ItchInjector(this));
        registerInjector(StoreDetailsView.class, new StoreDetailsView_ItchInjector(this));
        registerInjector(ShoppingListDetailActivity.class, new ShoppingListDetailActivity_ItchInjector(this));
        registerInjector(MyOffersFragmentAdapter.class, new MyOffersFragmentAdapter_ItchInjector(this));
        registerInjector(CatalogFragment.class, new CatalogFragment_ItchInjector(this));
        registerInjector(ShoppingListDetailContentView.class, new ShoppingListDetailContentView_ItchInjector(this));
        // The tablet half of the login delegate pair. Its phone counterpart,
        // LoginActivityDelegate, is registered much earlier, so searching by one name does not
        // find the other.
        registerInjector(LoginActivityDelegateTablet.class, new LoginActivityDelegateTablet_ItchInjector(this));
        registerInjector(ProductDetailsFragment.class, new ProductDetailsFragment_ItchInjector(this));
        registerInjector(AirMilesActivityDelegate.class, new AirMilesActivityDelegate_ItchInjector(this));
        registerInjector(SocialNetworkNamesActivity.class, new SocialNetworkNamesActivity_ItchInjector(this));
        registerInjector(HomeFragment.class, new HomeFragment_ItchInjector(this));
        registerInjector(ShoppingListsFragment.class, new ShoppingListsFragment_ItchInjector(this));
        // StoreSelectorActivityDelegate closes the StoreSelector set: the activity and the tablet
        // delegate are registered elsewhere in this run, each under its own key.
        registerInjector(StoreSelectorActivityDelegate.class, new StoreSelectorActivityDelegate_ItchInjector(this));
        registerInjector(MaintenanceModeActivity.class, new MaintenanceModeActivity_ItchInjector(this));
        // BaseActivity is keyed separately from BaseBuildActivity, BaseViewModelActivity and
        // BaseMultiScreenActivity, so an injector is registered for each of these bases
        // independently.
        registerInjector(BaseActivity.class, new BaseActivity_ItchInjector(this));
        registerInjector(CatalogSubcategoryFragment.class, new CatalogSubcategoryFragment_ItchInjector(this));
        registerInjector(BaseMultiScreenActivity.class, new BaseMultiScreenActivity_ItchInjector(this));
        // This is the final registration; nothing runs after the injector entries, so once this
        // call returns every provider and injector of this scope is in place.
        registerInjector(AboutActivityDelegateTablet.class, new AboutActivityDelegateTablet_ItchInjector(this));
    }
}
