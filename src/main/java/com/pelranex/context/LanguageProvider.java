/*
 * Reads and writes the current language setting as a string.
 */
package com.pelranex.context;

public interface LanguageProvider {
    public void setLanguage(String language);
    public String getLanguage();
}
