/*
 * Resolves the app language from the context's locale, keeping it only if Banner lists it as
 * available and otherwise using the first available language. The result is pushed through a
 * behavior subject. The constructor emits once, and each refreshLanguage call re-reads the locale
 * and emits again.
 */
package com.pelranex.services;

import android.content.Context;

import com.dralanor.coffeeshop.util.locale.LocaleHelper;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.Banner;
import com.pelranex.service.LanguageService;

import javax.annotation.Nonnull;

public class LanguageServiceImpl implements LanguageService {

    private SCRATCHBehaviorSubject<String> languageObservable = SCRATCHObservables.behaviorSubject();
    private Context context;

    public LanguageServiceImpl(Context context) {
        this.context = context;
        refreshLanguage();
    }

    @Override
    public String getLanguage() {
        String language = LocaleHelper.getLocale(context).getLanguage();
        if (Banner.getAvailableLanguages().contains(language)) {
            return language;
        } else {
            // With available languages ["en","fr"], a device locale of "de" yields "en". An empty
            // list makes get(0) throw.
            return Banner.getAvailableLanguages().get(0);
        }
    }

    @Override
    public void refreshLanguage() {
        // The language is emitted even when it has not changed, so observers may see repeated
        // values.
        languageObservable.notifyEvent(getLanguage());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<String> getLanguageObservable() {
        return languageObservable;
    }
}
