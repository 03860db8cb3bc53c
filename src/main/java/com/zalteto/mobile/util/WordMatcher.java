/*
 * Reports whether word occurs in phrase as a whole word, ignoring case, by searching for a regex
 * match with \b on both sides.
 */
package com.zalteto.mobile.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordMatcher {

    public static boolean containsWord(String word, String phrase){
        Pattern pattern = Pattern.compile("\\b" + word + "\\b", Pattern.CASE_INSENSITIVE);
        Matcher matcher= pattern.matcher(phrase);
        return matcher.find();
    }
}
