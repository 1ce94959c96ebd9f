/*
 * Rejects an entire insertion into a text field when any inserted char is a surrogate or an
 * other-symbol character, or when the whole source text equals one of a fixed set of sequences.
 * Returning "" drops the insert; null keeps it.
 */
package com.belroren.wuwei.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashSet;
import java.util.Set;

public class EmojiFilter implements InputFilter {

    /**
     * Compared against the whole source string, so a listed sequence pasted together with other
     * text is not matched by this set.
     */
    private static final Set<String> filterSet = new HashSet<>();

    static {
        filterSet.add("0\u20E3\uFE0F");
        filterSet.add("1\u20E3\uFE0F");
        filterSet.add("2\u20E3\uFE0F");
        filterSet.add("3\u20E3\uFE0F");
        filterSet.add("4\u20E3\uFE0F");
        filterSet.add("5\u20E3\uFE0F");
        filterSet.add("6\u20E3\uFE0F");
        filterSet.add("7\u20E3\uFE0F");
        filterSet.add("8\u20E3\uFE0F");
        filterSet.add("9\u20E3\uFE0F");
        filterSet.add("\uD83D\uDD1F");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // An empty range, as in a deletion, skips the loop and the edit is kept.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
            if (filterSet.contains(source.toString())) {
                return "";
            }
        }
        return null;
    }
}
