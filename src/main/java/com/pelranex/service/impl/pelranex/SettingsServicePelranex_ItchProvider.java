/*
 * Supplies a new SettingsServicePelranex on each get call; it needs no dependencies.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class SettingsServicePelranex_ItchProvider extends ItchNewInstanceProvider<SettingsServicePelranex> {

    @Override
    public SettingsServicePelranex get() {
        return new SettingsServicePelranex();
    }

}
