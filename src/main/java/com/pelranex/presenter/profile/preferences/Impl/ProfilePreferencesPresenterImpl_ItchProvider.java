/*
 * Dependency provider that builds a new ProfilePreferencesPresenterImpl on each get call, taking
 * its collaborators from the injection scope.
 */
package com.pelranex.presenter.profile.preferences.Impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.presenter.profile.preferences.UserPreferredSubstitutionPresenter;

public final class ProfilePreferencesPresenterImpl_ItchProvider extends ItchNewInstanceProvider<ProfilePreferencesPresenterImpl> {
  @Override
  public ProfilePreferencesPresenterImpl get() {
    // The substitution presenter is resolved without a qualifier, while the dispatch queue must be
    // the one qualified with UiComponent; arguments follow the constructor order.
    return new ProfilePreferencesPresenterImpl(scope.get(ItchType.of(UserPreferredSubstitutionPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
  }
}
