package com.dralanor.coffeeshop.debug;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int density = 0x7f110113;

        private string() {
        }
    }

    public static final class dimen {
        public static final int navigation_bar_height_fallback = 0x7f0601ad;
        public static final int status_bar_height_fallback = 0x7f06024c;

        private dimen() {
        }
    }
}
