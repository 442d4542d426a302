package pinyin.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ahocorasick.trie.Emit;

/**
 * A {@code MatchSelector} that is used to select the valuable matches in order
 * to remove the overlapping matches.
 */
final class OverlapRemover implements MatchSelector {

    static final PinyinFormatter.MatchOrder ORDER = new PinyinFormatter.MatchOrder();

    @Override
    public List<Emit> select(Collection<Emit> matches) {
        // Null input yields null rather than an empty list.
        if (matches == null) return null;
        List<Emit> selected = new ArrayList<>(matches);
        Collections.sort(selected, ORDER);
        int terminal = -1;
        // A TreeSet needs Emit to be Comparable. removeAll then drops every entry in selected
        // that this set reports as contained.
        Set<Emit> removed = new TreeSet<>();
        for (Emit match : selected) {
            // This is greedy: at each start the longest match is kept, and any later match that
            // starts at or before the end of the last kept match is dropped.
            if (match.getStart() > terminal && match.getEnd() > terminal) {
                terminal = match.getEnd();
            } else removed.add(match);
        }
        selected.removeAll(removed);
        return selected;
    }
}
