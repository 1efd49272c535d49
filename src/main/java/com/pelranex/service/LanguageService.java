package com.pelranex.service;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

/**
 * Service used to get the current language of the application
 */
public interface LanguageService {
    /**
     * @return an observable always emitting the current app language
     */
    @ObjectiveCName("languageObservable")
    @Nonnull
    SCRATCHObservable<String> getLanguageObservable();

    /**
     * Deprecated snapshot of the language; getLanguageObservable follows changes.
     */
    @ObjectiveCName("language")
    @Deprecated
    String getLanguage();

    void refreshLanguage();
}
