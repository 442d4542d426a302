/*
 * Converts text to pinyin tokens joined by a separator. formatAll uses the trie to find dictionary
 * words, lets the selector remove overlapping matches, and walks the text left to right. Each
 * matched word gets its upper-cased dictionary pinyin, and every other character goes through
 * Pinyin.toPinyin. lookupWord takes the pinyin from the first dictionary listing the word, and
 * MatchOrder sorts matches by start, longer first.
 */
package pinyin.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

final class PinyinFormatter {

    static final MatchOrder ORDER = new MatchOrder();

    static String formatAll(String source, Trie trie, List<PinyinDict> dictionaries, String split, MatchSelector selector) {
        // Null or empty input is returned unchanged.
        if (source == null || source.length() == 0) {
            return source;
        }
        // Without a trie or selector, each character is converted alone; three characters with
        // split " " give three tokens separated by two spaces.
        if (null == trie || null == selector) {
            // 缺少字典或选择器，无法进行词语匹配
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < source.length(); i++) {
                buffer.append(Pinyin.toPinyin(source.charAt(i)));
                if (i != source.length() - 1) {
                    buffer.append(split);
                }
            }
            return buffer.toString();
        }

        // parseText reports every keyword occurrence, overlapping ones included; the selector
        // thins them and the sort restores text order.
        Collection<Emit> matches = trie.parseText(source);
        // 使用选择器，去除无用或不必要的匹配词
        List<Emit> selectedMatches = selector.select(matches);
        // 使其按照词语匹配的顺序进行排列
        Collections.sort(selectedMatches, ORDER);

        StringBuffer buffer = new StringBuffer();
        // found points at the next unused match, and any character not starting it is converted
        // alone. For a 4-character text with matches at 0 (length 2) and 3 (length 1), the word at
        // 0 is written first, then the character at 2, then the match at 3.
        for (int index = 0, found = 0; index < source.length(); ) {
            if (found >= selectedMatches.size() || index != selectedMatches.get(found).getStart()) {
                buffer.append(Pinyin.toPinyin(source.charAt(index)));
                index++;
            } else {
                // Throws IllegalArgumentException when no dictionary lists the matched keyword.
                String[] pinyins = lookupWord(selectedMatches.get(found).getKeyword(), dictionaries);
                for (int i = 0; i < pinyins.length; i++) {
                    buffer.append(pinyins[i].toUpperCase());
                    if (i != pinyins.length - 1) {
                        buffer.append(split);
                    }
                }
                // Jumps past the whole word so its characters are not converted a second time.
                index += selectedMatches.get(found).size();
                found++;
            }
            // The separator goes between tokens only, never after the last one.
            if (index != source.length()) {
                buffer.append(split);
            }
        }
        return buffer.toString();
    }

    static String[] lookupWord(String word, List<PinyinDict> dictionaries) {
        if (dictionaries != null) {
            for (PinyinDict dict : dictionaries) {
                if (dict != null && dict.words() != null && dict.words().contains(word)) {
                    return dict.pinyinOf(word);
                }
            }
        }
        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    /**
     * For two matches starting at 2 with lengths 3 and 1, the length-3 match comes first, and a
     * match starting at 1 precedes both.
     */
    final static class MatchOrder implements Comparator<Emit> {

        // ascending by start; for the same start, longer matches first
        @Override
        public int compare(Emit o1, Emit o2) {
            if (o1.getStart() == o2.getStart()) {
                if (o1.size() < o2.size()) {
                    return 1;
                } else if (o1.size() == o2.size()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (o1.getStart() < o2.getStart()) {
                    return -1;
                } else if (o1.getStart() == o2.getStart()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }

}
