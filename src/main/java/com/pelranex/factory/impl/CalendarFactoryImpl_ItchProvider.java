package com.pelranex.factory.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Builds a new CalendarFactoryImpl on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class CalendarFactoryImpl_ItchProvider extends ItchNewInstanceProvider<CalendarFactoryImpl> {
    @Override
    public CalendarFactoryImpl get() {
        return new CalendarFactoryImpl();
    }
}
