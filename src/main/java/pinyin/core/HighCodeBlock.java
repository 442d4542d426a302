/*
 * Holds the last 6902 entries; 14000 plus 6902 equals 20902, which ends exactly at 0x9FA5, the
 * table's final character.
 */
package pinyin.core;

/**
 * Syllable indexes of the characters from 0x4E00 + 14000, see {@link PinyinTable#block}.
 */
final class HighCodeBlock {

    private static final byte[][] BLOCK = PinyinTable.block(14000, 6902);

    static final byte[] HIGH_BITS = BLOCK[0];

    static final byte[] LOW_BYTES = BLOCK[1];
}
