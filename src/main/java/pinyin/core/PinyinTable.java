/*
 * Turns pinyin4j's readings into a compact lookup. The static block runs the library once over the
 * whole range, recording each character's first reading and collecting a sorted set of syllables.
 * block() then encodes any slice of that range as 9-bit indexes into SYLLABLES. The block classes
 * call block() from their own static initializers, so PinyinTable is initialized first on that
 * call.
 */
package pinyin.core;

import java.util.Arrays;
import java.util.TreeSet;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin syllables, upper-case and tone-less (ü as V, ê as E), sorted, index 0 for "no pinyin". Built when
 * the class loads from the first pinyin4j reading of each character from 0x4E00 to 0x9FA5.
 */
final class PinyinTable {

    /**
     * BIT_MASKS[k] selects bit k of a byte; entry 7 needs the cast because 128 is outside the
     * signed byte range.
     */
    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    // first reading of each character from 0x4E00, null where there is none
    private static final String[] READINGS = new String[0x9FA5 - 0x4E00 + 1];

    static final String[] SYLLABLES;

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        TreeSet<String> syllables = new TreeSet<>();
        // The empty string sorts before every other string, so it always takes index 0 and real
        // syllables start at 1.
        syllables.add("");
        try {
            for (int i = 0; i < READINGS.length; i++) {
                String[] all = PinyinHelper.toHanyuPinyinStringArray((char) (0x4E00 + i), format);
                // Only the first reading is kept, with the caret removed. The same string goes
                // into READINGS and into the set, so block()'s binarySearch always finds it.
                if (all != null && all.length > 0) syllables.add(READINGS[i] = all[0].replace("^", ""));
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A bad format combination can only come from the fixed settings above; wrapping it
            // makes the failure unchecked and aborts class initialization.
            throw new IllegalStateException(e);
        }
        // TreeSet iterates in ascending order, so SYLLABLES comes out sorted, as
        // Arrays.binarySearch requires.
        SYLLABLES = syllables.toArray(new String[0]);
    }

    /**
     * Packs the 9-bit syllable indexes of count characters from 0x4E00 + offset: the low bytes,
     * and the ninth bits eight to a byte. Returns {HIGH_BITS, LOW_BYTES}.
     */
    static byte[][] block(int offset, int count) {
        // One bit per character, rounded up: a count of 7000 gives 7007 / 8 = 875 bytes.
        byte[] highBits = new byte[(count + 7) / 8];
        byte[] lowBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            String reading = READINGS[offset + i];
            // A missing reading maps straight to index 0 without a search.
            int index = reading == null ? 0 : Arrays.binarySearch(SYLLABLES, reading);
            // The cast keeps only the low eight bits: index 300 is stored as 44, and its ninth bit
            // is recorded in highBits.
            lowBytes[i] = (byte) index;
            // The ninth bit goes into bit i % 8 of byte i / 8; for example, character 13 sets mask
            // 32 in highBits[1].
            if (index > 0xff) highBits[i / 8] |= BIT_MASKS[i % 8];
        }
        return new byte[][]{highBits, lowBytes};
    }
}
