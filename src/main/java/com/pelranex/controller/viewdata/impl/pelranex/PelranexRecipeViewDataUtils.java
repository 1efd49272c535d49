/*
 * Derives a servings string from a portions text. Null or empty input gives null, text with no
 * digit gives "-", and otherwise the result is the text from its first digit onward, so "Serves 4
 * people" gives "4 people".
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PelranexRecipeViewDataUtils {

    private final static Pattern pattern = Pattern.compile("[0-9]+");

    public static String parseServingsFromPortions(String portions) {
        if (!SCRATCHStringUtils.isNullOrEmpty(portions)) {
            Matcher m = pattern.matcher(portions);
            if (m.find()) {
                return portions.substring(m.start());
            } else {
                return "-";
            }
        }
        return null;
    }

}
