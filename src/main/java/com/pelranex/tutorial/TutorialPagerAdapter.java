/*
 * Five-page tutorial adapter, identical to its parent; TutorialActivity uses it.
 */
package com.pelranex.tutorial;

public class TutorialPagerAdapter extends BaseTutorialPagerAdapter {
}
