/*
 * Creates a fresh VoilaBannerViewModelImpl on every get call, resolving the unqualified
 * LocalizedStringSource from the scope; the returned instance is not yet initialized.
 */
package com.pelranex.viewmodel.home.cells;

// @formatter:off
public final class VoilaBannerViewModelImpl_ItchProvider extends com.dralanor.itch.core.provider.ItchNewInstanceProvider<com.pelranex.viewmodel.home.cells.VoilaBannerViewModelImpl> {

  @Override
  public VoilaBannerViewModelImpl get() {
    VoilaBannerViewModelImpl bean = new VoilaBannerViewModelImpl(scope.get(com.dralanor.itch.core.type.ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()));
    return bean;
  }
}
// @formatter:on
