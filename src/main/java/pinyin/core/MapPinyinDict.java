/*
 * Adapts a word-to-pinyin map into a PinyinDict: words are the map's keys and lookups are map
 * gets, and both return null when getEntries returns null.
 */
package pinyin.core;

import java.util.Map;
import java.util.Set;

/**
 * A Map-like Pinyin Dictionary
 */
public abstract class MapPinyinDict implements PinyinDict {

    @Override
    public Set<String> words() {
        return getEntries() != null ? getEntries().keySet() : null;
    }

    @Override
    public String[] pinyinOf(String word) {
        return getEntries() != null ? getEntries().get(word) : null;
    }

    public abstract Map<String, String[]> getEntries();

}
