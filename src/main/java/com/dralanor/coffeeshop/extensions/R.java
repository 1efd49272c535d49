package com.dralanor.coffeeshop.extensions;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int navigation_bar_height_fallback = 0x7f0601ad;
        public static final int status_bar_height_fallback = 0x7f06024c;

        private dimen() {
        }
    }
}
