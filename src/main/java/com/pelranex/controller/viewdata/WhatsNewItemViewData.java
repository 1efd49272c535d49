/*
 * One what's-new entry: a title plus its body text.
 */
package com.pelranex.controller.viewdata;

public interface WhatsNewItemViewData {
    String title();

    String text();
}
