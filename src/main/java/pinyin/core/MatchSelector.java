package pinyin.core;

import java.util.Collection;
import java.util.List;

import org.ahocorasick.trie.Emit;

/**
 * Because matches is allowed to be overlapping, there may have some unnecessary matches,
 * a {@code MatchSelector} is used to remove these useless words.
 */
interface MatchSelector {

    /**
     * Select valuable terms to match into pre String format.
     *
     * @param matches all matches found from according text.
     * @return selected terms taken out from {@code matches}
     */
    List<Emit> select(Collection<Emit> matches);

}
