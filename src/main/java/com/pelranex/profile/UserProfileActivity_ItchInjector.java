/*
 * Fills a UserProfileActivity's controller fields from the scope, looking each one up by type with
 * an empty qualifier. It then passes the same instance to BaseActivity's injector so the inherited
 * fields are filled too. The target fields are package-visible because this separate class assigns
 * them directly.
 */
package com.pelranex.profile;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.UserController;

public final class UserProfileActivity_ItchInjector extends ItchInjector<UserProfileActivity> {

	public UserProfileActivity_ItchInjector(ItchScope scope) {
		super(scope);
	}

	@Override
	public void inject(UserProfileActivity target) {
		target.userController = scope.get(ItchType.of(UserController.class), ItchQualifierValues.empty());
		target.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
		target.connectivityController = scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty());
		target.storeController = scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty());
		// Runs after the subclass fields, so the base class fields are set last.
		scope.getInjector(BaseActivity.class).inject(target);
	}
}
