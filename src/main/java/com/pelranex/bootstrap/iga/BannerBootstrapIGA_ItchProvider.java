/*
 * Gives the Itch container a new BannerBootstrapIGA on each get call, built with no arguments.
 */
package com.pelranex.bootstrap.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class BannerBootstrapIGA_ItchProvider extends ItchNewInstanceProvider<BannerBootstrapIGA> {
    @Override
    public BannerBootstrapIGA get() {
        return new BannerBootstrapIGA();
    }
}
