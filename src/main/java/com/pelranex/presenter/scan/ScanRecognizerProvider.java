package com.pelranex.presenter.scan;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Makes the recognizers a scan is offered to, in the order they are tried.
 */
public interface ScanRecognizerProvider {
    @Nonnull
    List<ScanTokenRecognizer> makeTokenRecognizers();
}
