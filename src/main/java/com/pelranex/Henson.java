/*
 * Provides a fluent entry point for building launch Intents. with(context) wraps a Context in a
 * WithContextSetState holder, and each goto method on that holder creates a new per-screen
 * IntentBuilder bound to the same Context. The caller then sets extras on that builder and calls
 * build, as AirMilesActivityDelegate does with
 * gotoStoreSelectorActivity().fromModule(ONBOARDING).build(). Builders share nothing except the
 * Context, so one holder can create several independent builders. For
 * AirMilesActivity$$IntentBuilder, build can be reached only after the required setter has been
 * called.
 */
package com.pelranex;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelranex.account.AirMilesActivity$$IntentBuilder;
import com.pelranex.account.LoginActivity$$IntentBuilder;
import com.pelranex.account.LoginAirMilesActivity$$IntentBuilder;
import com.pelranex.account.LoginStoreActivity$$IntentBuilder;
import com.pelranex.account.SocialNetworkEmailActivity$$IntentBuilder;
import com.pelranex.account.SocialNetworkNamesActivity$$IntentBuilder;
import com.pelranex.account.StoreSelectorActivity$$IntentBuilder;
import com.pelranex.catalog.CatalogSubcategoryFragment$$IntentBuilder;
import com.pelranex.checkout.CheckoutActivity$$IntentBuilder;
import com.pelranex.flyer.FlippFlyerActivity$$IntentBuilder;
import com.pelranex.main.MainSectionsActivity$$IntentBuilder;
import com.pelranex.order.OrderDetailsActivity$$IntentBuilder;
import com.pelranex.productdetails.ProductDetailsActivity$$IntentBuilder;
import com.pelranex.productdetails.ProductDetailsFragment$$IntentBuilder;
import com.pelranex.productdetails.ProductImageActivity$$IntentBuilder;
import com.pelranex.profile.UserProfileActivity$$IntentBuilder;
import com.pelranex.recipe.RecipeDetailActivity$$IntentBuilder;
import com.pelranex.recipe.RecipeListActivity$$IntentBuilder;
import com.pelranex.scan.ScanActivity$$IntentBuilder;
import com.pelranex.search.SearchWithFiltersFragment$$IntentBuilder;
import com.pelranex.searchproducts.SearchProductFragment$$IntentBuilder;
import com.pelranex.settings.SettingsActivity$$IntentBuilder;
import com.pelranex.shoppinglist.ShoppingListDetailActivity$$IntentBuilder;
import com.pelranex.shoppinglist.ShoppingListDetailFragment$$IntentBuilder;
import com.pelranex.shoppinglist.WebBrowserActivity$$IntentBuilder;
import com.pelranex.splash.SplashScreenActivity$$IntentBuilder;
import com.pelranex.stores.StoreActivity$$IntentBuilder;
import com.pelranex.stores.StoreLocatorActivity$$IntentBuilder;
import com.pelranex.tutorial.TutorialActivity$$IntentBuilder;

public class Henson {
  /**
   * The private constructor stops instantiation, so the class can only be used through the static
   * with method.
   */
  private Henson() {
  }

  /**
   * Each call returns a new holder. The Context is not checked here: it is stored as given and
   * handed unchanged to whichever builder constructor runs next.
   */
  @NonNull
  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * The only state is the Context. Its constructor is private, so with is the only way to obtain
   * one.
   */
  public static class WithContextSetState {
    /**
     * Assigned once in the constructor and never changed afterwards, so every builder created from
     * this holder targets the same Context.
     */
    private Context context;

    private WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Every goto method below follows this same pattern: construct a fresh builder with the stored
     * Context and return it without setting any extras. This one is the route
     * AirMilesActivityDelegate.gotoNextActivity takes when shouldAskForStore is true.
     */
    @NonNull
    public StoreSelectorActivity$$IntentBuilder gotoStoreSelectorActivity() {
      return new StoreSelectorActivity$$IntentBuilder(context);
    }

    @NonNull
    public RecipeListActivity$$IntentBuilder gotoRecipeListActivity() {
      return new RecipeListActivity$$IntentBuilder(context);
    }

    @NonNull
    public RecipeDetailActivity$$IntentBuilder gotoRecipeDetailActivity() {
      return new RecipeDetailActivity$$IntentBuilder(context);
    }

    @NonNull
    public TutorialActivity$$IntentBuilder gotoTutorialActivity() {
      return new TutorialActivity$$IntentBuilder(context);
    }

    @NonNull
    public SearchProductFragment$$IntentBuilder gotoSearchProductFragment() {
      // Fragment builders are created exactly like the activity builders, from the same stored
      // Context.
      return new SearchProductFragment$$IntentBuilder(context);
    }

    @NonNull
    public ProductDetailsFragment$$IntentBuilder gotoProductDetailsFragment() {
      return new ProductDetailsFragment$$IntentBuilder(context);
    }

    @NonNull
    public ProductDetailsActivity$$IntentBuilder gotoProductDetailsActivity() {
      return new ProductDetailsActivity$$IntentBuilder(context);
    }

    @NonNull
    public OrderDetailsActivity$$IntentBuilder gotoOrderDetailsActivity() {
      return new OrderDetailsActivity$$IntentBuilder(context);
    }

    @NonNull
    public CheckoutActivity$$IntentBuilder gotoCheckoutActivity() {
      return new CheckoutActivity$$IntentBuilder(context);
    }

    @NonNull
    public SearchWithFiltersFragment$$IntentBuilder gotoSearchWithFiltersFragment() {
      return new SearchWithFiltersFragment$$IntentBuilder(context);
    }

    @NonNull
    public ShoppingListDetailFragment$$IntentBuilder gotoShoppingListDetailFragment() {
      return new ShoppingListDetailFragment$$IntentBuilder(context);
    }

    @NonNull
    public SplashScreenActivity$$IntentBuilder gotoSplashScreenActivity() {
      return new SplashScreenActivity$$IntentBuilder(context);
    }

    @NonNull
    public SocialNetworkEmailActivity$$IntentBuilder gotoSocialNetworkEmailActivity() {
      return new SocialNetworkEmailActivity$$IntentBuilder(context);
    }

    @NonNull
    public FlippFlyerActivity$$IntentBuilder gotoFlippFlyerActivity() {
      return new FlippFlyerActivity$$IntentBuilder(context);
    }

    @NonNull
    public StoreActivity$$IntentBuilder gotoStoreActivity() {
      return new StoreActivity$$IntentBuilder(context);
    }

    @NonNull
    public LoginStoreActivity$$IntentBuilder gotoLoginStoreActivity() {
      return new LoginStoreActivity$$IntentBuilder(context);
    }

    @NonNull
    public WebBrowserActivity$$IntentBuilder gotoWebBrowserActivity() {
      return new WebBrowserActivity$$IntentBuilder(context);
    }

    /**
     * Returns the builder whose shouldAskForStore setter must be called before build becomes
     * available, because build lives only on the AllSet object that setter returns.
     */
    @NonNull
    public AirMilesActivity$$IntentBuilder gotoAirMilesActivity() {
      return new AirMilesActivity$$IntentBuilder(context);
    }

    @NonNull
    public LoginAirMilesActivity$$IntentBuilder gotoLoginAirMilesActivity() {
      return new LoginAirMilesActivity$$IntentBuilder(context);
    }

    @NonNull
    public SettingsActivity$$IntentBuilder gotoSettingsActivity() {
      return new SettingsActivity$$IntentBuilder(context);
    }

    @NonNull
    public UserProfileActivity$$IntentBuilder gotoUserProfileActivity() {
      return new UserProfileActivity$$IntentBuilder(context);
    }

    @NonNull
    public MainSectionsActivity$$IntentBuilder gotoMainSectionsActivity() {
      return new MainSectionsActivity$$IntentBuilder(context);
    }

    @NonNull
    public StoreLocatorActivity$$IntentBuilder gotoStoreLocatorActivity() {
      return new StoreLocatorActivity$$IntentBuilder(context);
    }

    @NonNull
    public ProductImageActivity$$IntentBuilder gotoProductImageActivity() {
      return new ProductImageActivity$$IntentBuilder(context);
    }

    @NonNull
    public SocialNetworkNamesActivity$$IntentBuilder gotoSocialNetworkNamesActivity() {
      return new SocialNetworkNamesActivity$$IntentBuilder(context);
    }

    @NonNull
    public ScanActivity$$IntentBuilder gotoScanActivity() {
      return new ScanActivity$$IntentBuilder(context);
    }

    /**
     * Like every method here, this does no work beyond the constructor call, so calling it twice
     * gives two builders that do not share extras.
     */
    @NonNull
    public LoginActivity$$IntentBuilder gotoLoginActivity() {
      return new LoginActivity$$IntentBuilder(context);
    }

    @NonNull
    public CatalogSubcategoryFragment$$IntentBuilder gotoCatalogSubcategoryFragment() {
      return new CatalogSubcategoryFragment$$IntentBuilder(context);
    }

    @NonNull
    public ShoppingListDetailActivity$$IntentBuilder gotoShoppingListDetailActivity() {
      return new ShoppingListDetailActivity$$IntentBuilder(context);
    }
  }
}
