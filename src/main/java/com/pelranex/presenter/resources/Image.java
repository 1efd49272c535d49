package com.pelranex.presenter.resources;

/**
 * An image the UI shows: either a LocalImageKey bundled with the app or a WebImage loaded by URL.
 */
public interface Image {
}
