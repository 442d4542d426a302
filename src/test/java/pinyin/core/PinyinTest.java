/*
 * Checks Pinyin.format. configure(null) resets it to per-character readings joined by the given
 * separator, and a dictionary word overrides those readings where it matches. The configuration is
 * static, so the second test resets it with configure(null) at the end to keep it from reaching
 * other tests.
 */
package pinyin.core;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class PinyinTest {

    @Test
    public void formatsChineseNameCharByChar() {
        Pinyin.configure(null);
        assertEquals("WEI XIN", Pinyin.format("微信", " "));
        assertEquals("ZHONG QING", Pinyin.format("重庆", " "));
    }

    @Test
    public void dictionaryWordWinsOverSingleChars() {
        Pinyin.configure(Pinyin.builder().addDictionary(new MapPinyinDict() {
            @Override
            public Map<String, String[]> getEntries() {
                return Collections.singletonMap("重庆", new String[]{"chong", "qing"});
            }
        }));
        assertEquals("WO-CHONG-QING", Pinyin.format("我重庆", "-"));
        Pinyin.configure(null);
    }
}
