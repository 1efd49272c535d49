/*
 * Adds nothing to its parent, so it shows BaseTutorialPagerAdapter's five pages.
 */
package com.pelranex.tutorial;

public class TutorialPagerAdapterTablet extends BaseTutorialPagerAdapter {
}
