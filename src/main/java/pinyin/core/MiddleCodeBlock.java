/*
 * Holds entries 7000 to 13999, so the three blocks cover all 20902 characters with no gap or
 * overlap.
 */
package pinyin.core;

/**
 * Syllable indexes of the characters from 0x4E00 + 7000, see {@link PinyinTable#block}.
 */
final class MiddleCodeBlock {

    private static final byte[][] BLOCK = PinyinTable.block(7000, 7000);

    static final byte[] HIGH_BITS = BLOCK[0];

    static final byte[] LOW_BYTES = BLOCK[1];
}
