package com.dralanor.scratch.viewmodel;

/**
 * Names a platform image; each platform maps the names to its drawables.
 */
public interface ImageResource {
}
