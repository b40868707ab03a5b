/*
 * Compares a region of one character sequence with a region of another, either exactly or ignoring
 * case.
 */
package lenovo.sport.common.utils.binary;

/**
 * CharSequence util
 */
public class CharSequenceUtils {

    /**
     * Compares a region of one sequence with a region of another.
     * @param cs first sequence
     * @param ignoreCase whether case is ignored
     * @param thisStart start index in the first sequence
     * @param substring second sequence
     * @param start start index in the second sequence
     * @param length number of characters to compare
     * @return true if the regions match
     */
    static boolean regionMatches(final CharSequence cs, final boolean ignoreCase, final int thisStart,
                                 final CharSequence substring, final int start, final int length)    {
        // Two Strings go to String.regionMatches, which returns false rather than throwing when a
        // region runs out of range.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;
        // Other sequences are compared one character at a time with no bounds check, so a region
        // past the end throws from charAt; a length of zero or less returns true.
        while (tmpLen-- > 0) {
            char c1 = cs.charAt(index1++);
            char c2 = substring.charAt(index2++);

            if (c1 == c2) {
                continue;
            }
            if (!ignoreCase) {
                return false;
            }
            // Both the upper-case and lower-case forms are tried because some character pairs are
            // equal under only one of the two conversions.
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2) &&
                    Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }
}
