/*
 * Gives the injection framework a new BannerBootstrapTFS on each get() call, built with the
 * no-argument constructor.
 */
package com.pelranex.bootstrap.thriftyfoods;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class BannerBootstrapTFS_ItchProvider extends ItchNewInstanceProvider<BannerBootstrapTFS> {
  @Override
  public BannerBootstrapTFS get() {
    return new BannerBootstrapTFS();
  }
}
