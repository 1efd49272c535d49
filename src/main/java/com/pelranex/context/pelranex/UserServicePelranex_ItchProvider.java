package com.pelranex.context.pelranex;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.api.pelranex.UserHttpOperationFactory;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.service.DeviceService;
import com.pelranex.service.GeolocationService;

/**
 * Builds a new UserServicePelranex on each get(), resolving all seven dependencies from the scope
 * with no qualifier. Argument order must match the constructor's parameter order. Every instance
 * built here subscribes to application state changes in its constructor.
 */
public final class UserServicePelranex_ItchProvider extends ItchNewInstanceProvider<UserServicePelranex> {
	@Override
	public UserServicePelranex get() {
		return new UserServicePelranex(scope.get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),scope.get(ItchType.of(UserHttpOperationFactory.class), ItchQualifierValues.empty()),scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()),scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()),scope.get(ItchType.of(GeolocationService.class), ItchQualifierValues.empty()))
;
	}

}
