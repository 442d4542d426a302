package pinyin.core;

import java.util.Set;

/**
 * Standard interface of a single pinyin dictionary.
 */
public interface PinyinDict {

    /**
     * Return a set of words which are included in dictionary.
     *
     * @return a set contains all words included.
     */
    Set<String> words();

    /**
     * Return the pinyin stored of word specified in dictionary.
     *
     * @param word target word.
     * @return the pre String field of {@code word} (expressed in array form).
     */
    String[] pinyinOf(String word);

}
