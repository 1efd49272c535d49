/*
 * Builds a new MainSectionsFactory on each get call from the scope's unqualified AccountController
 * and ShoppingListController, passed to the constructor in that order.
 */
package com.pelranex.sections;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.ShoppingListController;

public final class MainSectionsFactory_ItchProvider extends ItchNewInstanceProvider<MainSectionsFactory> {
  @Override
  public MainSectionsFactory get() {
    return new MainSectionsFactory(
        scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty())
    );
  }
}
