/*
 * Derives pinyin initials and keypad digit strings used for search. Pinyin.format joins the
 * syllables with a separator, getInitials splits on it and keeps the first character of each
 * non-empty piece, and toT9 maps each character through App.keyToDigit.
 */
package app.info;

import com.jalbevo.quickstart.other.App;

import pinyin.core.Pinyin;

public class PinyinUtil {
    private static String key = "123XoQmUe321";

    /**
     * One map lookup per character. Every caller in these files upper-cases its text before
     * calling.
     */
    public static String toT9(String name) {
        char[] chars = name.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (char aChar : chars) {
            stringBuilder.append(App.keyToDigit.get(aChar));
        }
        return stringBuilder.toString();
    }

    private static String getInitials(String[] strings) {
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            // Empty pieces, such as those between adjacent separators, add nothing.
            if (!s.isEmpty()) {
                sb.append(s.charAt(0));
            }
        }
        return sb.toString();
    }

    public static String getPinyinInitials(String name) {

        // The same key is passed to Pinyin.format and then used to split its result.
        return getInitials(Pinyin.format(name, key).split(key));
    }

    public static String getQuanPinT9(String name) {
        String text = Pinyin.format(name,"").toUpperCase();
        return toT9(text);
    }

    public static String getSimplePinT9(String name) {
        String text = getInitials(Pinyin.format(name, key).split(key)).toUpperCase();
        return toT9(text);
    }
}
