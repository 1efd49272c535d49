/*
 * Stores the language in a dynamic property resolver under "language", and on each set also stores
 * the culture derived from it under "cultureName"; reading returns the raw "language" value cast
 * to String.
 */
package com.pelranex.context;

import com.pelranex.bootstrap.DynamicItchPropertyResolver;

public class LanguageProviderImpl implements LanguageProvider {
    private final DynamicItchPropertyResolver itchPropertyResolver;

    public LanguageProviderImpl(DynamicItchPropertyResolver itchPropertyResolver) {
        this.itchPropertyResolver = itchPropertyResolver;
    }

    @Override
    public void setLanguage(String language) {
        this.itchPropertyResolver.put("cultureName", CultureHelper.languageToCulture(language));
        this.itchPropertyResolver.put("language", language);
    }

    @Override
    public String getLanguage() {
        return (String) this.itchPropertyResolver.get("language");
    }
}
