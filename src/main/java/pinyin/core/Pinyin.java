package pinyin.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ahocorasick.trie.Trie;

/**
 * A utility class, which could be used to convert a char into its pinyin format, or convert a
 * sequence into its pinyin format.
 *
 * <p>Here is a usage of this library:</p>
 *
 * <pre class="code"><code class="java">
 *      // First, you have to prepare a dictionary object.
 *      PinyinDict dict = new MyDict();
 *
 *      // Second, configure the settings of this library.
 *      Pinyin.configure(Pinyin.builder().addDictionary(dict));
 *
 *      // Finally, you could use this library to transform your content now.
 *      String input = "我是一个程序员。";
 *      String output = Pinyin.format(input, " ");
 *      System.out.println(output);
 * </code></pre>
 *
 * @see PinyinDict
 * @see MapPinyinDict
 */
public final class Pinyin {

    /**
     * A {@code Trie} instance responsible for indexing words in dictionaries.
     */
    static Trie pinyin;

    /**
     * A main instance of {@link MatchSelector} which help to remove overlapping matches.
     */
    static MatchSelector selector;

    /**
     * A central storage, which stores all pinyin dictionaries currently used by this library.
     * User should register one or more dictionaries before using this library.
     */
    static List<PinyinDict> dictionaries;

    /**
     * Return a new instance of {@link Builder}.
     *
     * @return a new instance of pinyin builder.
     */
    public static Builder builder() {
        // A new builder has no dictionaries, so isReady stays false and configure does nothing
        // until a dictionary is added.
        return new Builder(null);
    }

    /**
     * Predicate {@code c} and determine whether it needs to be transformed into
     * its pinyin format.
     *
     * @param c the word to be determine.
     * @return {@code true} if {@code c} need to be transformed into pinyin format;
     * {@code false} if {@code c} keeps unchanged.
     */
    public static boolean isChinese(char c) {
        // Only code points 0x4E00 to 0x9FA5 with a nonzero table index count. Index 0 is treated
        // as having no pinyin. '〇' lies outside the range and is accepted separately.
        return (c >= 0x4E00 && c <= 0x9FA5 && pinyinIndex(c) > 0) /* just to confirm it is a Chinese character. */
                || '〇' == c;
    }

    /**
     * Transform a character into its pre String format.
     * If character {@code c} do not need to be pinyin format, this method would
     * simply convert is to an unchanged String form.
     *
     * @param c the character which need to be transform.
     * @return the pre String format of specified {@code c}.
     */
    public static String toPinyin(char c) {
        if (isChinese(c)) {
            // '〇' must be handled here because pinyinIndex only covers the 0x4E00-based range.
            if (c == '〇') {
                return "LING";
            } else return PinyinTable.SYLLABLES[pinyinIndex(c)];
        } else return String.valueOf(c);
    }

    /**
     * Format a sequence into its pre String format (including all non-Chinese characters).
     *
     * @param source source file which will be transformed to pinyin format.
     * @param split split character to divide different pre String.
     * @return the pinyin format of specified {@code source}
     */
    public static String format(String source, String split) {
        return PinyinFormatter.formatAll(source, pinyin, dictionaries, split, selector);
    }

    /**
     * Return the pinyin index
     *
     * @param c target chinese character.
     * @return the pinyin index.
     */
    private static int pinyinIndex(char c) {
        // 19968 is 0x4E00. The offset is split into blocks of 7000 entries. For example, 0x9FA5
        // (40869) gives 20901, which is high block entry 6901. Callers pass only characters
        // already range-checked by isChinese.
        int index = c - 19968;
        if (index >= 0 && index < 7000) {
            return readCharFlag(LowCodeBlock.HIGH_BITS, LowCodeBlock.LOW_BYTES, index);
        } else if (7000 <= index && index < 14000)
            return readCharFlag(MiddleCodeBlock.HIGH_BITS, MiddleCodeBlock.LOW_BYTES, index - 7000);
        else return readCharFlag(HighCodeBlock.HIGH_BITS, HighCodeBlock.LOW_BYTES, index - 14000);
    }

    // the low byte comes from lowBytes, the ninth bit from the packed highBits
    private static short readCharFlag(byte[] highBits, byte[] lowBytes, int index) {
        // This yields a 9-bit value from 0 to 511. For example, index 10 reads lowBytes[10] and
        // bit mask 2 of highBits[1].
        int position = index / 8;
        int offset = index % 8;
        // & 0xff stops a negative byte from sign-extending into the upper bits.
        short value = (short) (lowBytes[index] & 0xff);
        if ((highBits[position] & PinyinTable.BIT_MASKS[offset]) != 0) value = (short) (value | (1 << 8));
        return value;
    }

    /**
     * Set up a pinyin builder.
     *
     * @param builder new builder.
     */
    public static void configure(Builder builder) {
        // clear all pinyin-related configuration.
        if (null == builder) {
            // After a null builder, format falls back to converting each character separately
            // because the trie is null.
            dictionaries = null;
            pinyin = null;
            selector = null;
            return;
        }
        // Configure the state still unfinished.
        if (!builder.isReady()) return;
        // store all dictionaries into a central storage.
        dictionaries = Collections.unmodifiableList(builder.getDictionaries());
        // build a trie to store all dictionary words.
        pinyin = PinyinFactory.build(builder.getDictionaries());
        // set the MatchSelector instance,
        selector = builder.getSelector();
    }

    /**
     * A Builder, which is used for easy configuration.
     */
    public static final class Builder {
        List<PinyinDict> dictionaries;
        MatchSelector selector;

        /**
         * The selector defaults to OverlapRemover.
         */
        private Builder(List<PinyinDict> dictionaries) {
            if (dictionaries != null) {
                this.dictionaries = new ArrayList<>(dictionaries);
            }
            selector = new OverlapRemover();
        }

        /**
         * Add dictionary into dictionary list through the work specified and return current builder instance.
         *
         * @param dict target dictionary.
         * @return current builder instance.
         */
        public Builder addDictionary(PinyinDict dict) {
            // Null dictionaries are ignored, and an equal dictionary is added only once. Insertion
            // order sets lookup priority in lookupWord.
            if (dict != null) {
                if (dictionaries == null) {
                    this.dictionaries = new ArrayList<>();
                } else if (dictionaries.contains(dict))
                    return this;
                dictionaries.add(dict);
            }
            return this;
        }

        List<PinyinDict> getDictionaries() {
            return dictionaries;
        }

        MatchSelector getSelector() {
            return selector;
        }

        boolean isReady() {
            return getDictionaries() != null && getSelector() != null;
        }

    }

}
