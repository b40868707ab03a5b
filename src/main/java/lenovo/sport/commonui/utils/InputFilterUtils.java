/*
 * Builds InputFilter instances for text fields. Each filter looks only at the inserted range
 * source[start, end) and returns null to accept it unchanged, or a shorter string to replace it,
 * so the text already in dest is never examined. The filters are independent and can be combined
 * in one setFilters array.
 */
package lenovo.sport.commonui.utils;

import android.text.InputFilter;

import java.util.regex.Pattern;

/**
 * Input filters for name fields: each drops what it rejects from the typed text.
 */
public class InputFilterUtils {
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"-]");

    /** Rejects spaces and other whitespace. */
    public static InputFilter getInputFilterWithSpace() {
        // Null tells the framework to keep the source as typed, spans included. A replacement
        // string is built only when a character was dropped, so "a b" becomes "ab".
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!Character.isWhitespace(c)) sb.append(c);
            }
            return sb.length() == end - start ? null : sb.toString();
        };
    }

    /** Rejects punctuation and symbols. */
    public static InputFilter getInputFilterWithSpecial() {
        return (source, start, end, dest, dstart, dend) -> {
            CharSequence typed = source.subSequence(start, end);
            // The pattern is run twice: find decides whether anything is rejected, then replaceAll
            // strips every match, so typing "a,b" yields "ab".
            return SPECIAL.matcher(typed).find() ? SPECIAL.matcher(typed).replaceAll("") : null;
        };
    }

    /** Rejects emoji (surrogate pairs and symbol characters). */
    public static InputFilter getInputFilterWithEmoji() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Each char is tested on its own, so both halves of a surrogate pair are dropped
                // and an emoji outside the basic plane vanishes whole. OTHER_SYMBOL catches
                // single-char symbols.
                if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            return changed ? sb.toString() : null;
        };
    }

    /**
     * Caps the whole text at max chars; unlike the filters above it cuts by count, not by kind of
     * character.
     */
    public static InputFilter getInputFilterWithMaxLength(int max) {
        return new InputFilter.LengthFilter(max);
    }
}
