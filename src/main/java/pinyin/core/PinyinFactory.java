package pinyin.core;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ahocorasick.trie.Trie;

final class PinyinFactory {

    /**
     * Accepts a list of {@code PinyinDict} and builds a new & corresponding {@code Trie}.
     *
     * @param dictionaries {@code List} of {@code PinyinDict}.
     * @return a new {@code Trie}.
     */
    static Trie build(List<PinyinDict> dictionaries) {
        // The TreeSet merges the words of all dictionaries and drops duplicates before they are
        // added to the trie.
        Set<String> words = new TreeSet<>();
        Trie.TrieBuilder builder = Trie.builder();
        if (dictionaries != null) {
            for (PinyinDict dict : dictionaries) {
                if (dict != null && dict.words() != null) {
                    words.addAll(dict.words());
                }
            }
            // Returns null when there are no dictionaries or no words, which makes formatAll use
            // per-character conversion.
            if (words.size() > 0) {
                for (String word : words) {
                    builder.addKeyword(word);
                }
                return builder.build();
            }
        }
        return null;
    }

}
