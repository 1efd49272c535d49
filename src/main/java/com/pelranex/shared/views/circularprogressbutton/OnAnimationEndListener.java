/*
 * Package-private callback that signals, with no arguments, that an animation has ended.
 */
package com.pelranex.shared.views.circularprogressbutton;

interface OnAnimationEndListener {

    void onAnimationEnd();

}
