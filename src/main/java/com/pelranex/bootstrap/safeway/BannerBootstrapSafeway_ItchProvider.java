/*
 * Gives the Itch container a new BannerBootstrapSafeway on each get call, built with no arguments.
 */
package com.pelranex.bootstrap.safeway;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class BannerBootstrapSafeway_ItchProvider extends ItchNewInstanceProvider<BannerBootstrapSafeway> {
    @Override
    public BannerBootstrapSafeway get() {
        return new BannerBootstrapSafeway();
    }
}
