/*
 * Gives the Itch container a new BannerBootstrapPelranex on each get call, built with no
 * arguments.
 */
package com.pelranex.bootstrap.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class BannerBootstrapPelranex_ItchProvider extends ItchNewInstanceProvider<BannerBootstrapPelranex> {
    @Override
    public BannerBootstrapPelranex get() {
        return new BannerBootstrapPelranex();
    }
}
