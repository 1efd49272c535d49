/*
 * FrameLayout subclass with no added behaviour; its three constructors only pass context,
 * attributes and default style to FrameLayout, so it can be built in code or inflated from XML.
 */
package com.pelranex.shoppinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShoppingListTutorialView extends FrameLayout {

    public ShoppingListTutorialView(Context context) {
        super(context);
    }

    public ShoppingListTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingListTutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
