/*
 * Recolors the icons of a toolbar's menu items, and of their first-level submenu items, using a
 * SRC_ATOP color filter. Both overloads walk the menu the same way and differ only in how they
 * pick the colors.
 */
package com.pelranex.shared;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.pelranex.R;

public class ToolbarHelper {

    /**
     * Top-level items get the grey or toolbar tint, and submenu items always get the accent color.
     */
    public static void colorToolbarMenu(Context context, Toolbar toolbar, boolean applyGrayTint) {
        if (toolbar.getMenu() != null && toolbar.getMenu().size() > 0) {
            // Only one level of submenu is visited.
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                MenuItem menuItem = toolbar.getMenu().getItem(i);
                colorMenuItem(context, menuItem, applyGrayTint ? R.color.grey_icon : R.color.toolbarTint);
                if (menuItem.hasSubMenu()) {
                    Menu subMenu = menuItem.getSubMenu();
                    for (int j = 0; j < subMenu.size(); j++) {
                        colorMenuItem(context, subMenu.getItem(j), R.color.accent);
                    }
                }
            }
        }
    }

    /**
     * menuColor and subMenuColor are color resource ids, which colorMenuItem resolves.
     */
    public static void colorToolbarMenu(Context context, Toolbar toolbar, int menuColor, int subMenuColor) {
        if (toolbar.getMenu() != null && toolbar.getMenu().size() > 0) {
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                MenuItem menuItem = toolbar.getMenu().getItem(i);
                colorMenuItem(context, menuItem, menuColor);
                if (menuItem.hasSubMenu()) {
                    Menu subMenu = menuItem.getSubMenu();
                    for (int j = 0; j < subMenu.size(); j++) {
                        colorMenuItem(context, subMenu.getItem(j), subMenuColor);
                    }
                }
            }
        }
    }

    /**
     * Every item reached must have an icon, because getIcon() is dereferenced directly.
     */
    private static void colorMenuItem(Context context, MenuItem menuItem, int toolbarTint) {
        menuItem.getIcon().setColorFilter(context.getResources().getColor(toolbarTint), PorterDuff.Mode.SRC_ATOP);
    }

}
