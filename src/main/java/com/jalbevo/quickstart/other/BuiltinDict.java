/*
 * Holds a fixed table of words and their per-character readings, filled once by a static block and
 * shared by every instance through getEntries.
 */
package com.jalbevo.quickstart.other;

import java.util.HashMap;
import java.util.Map;

import pinyin.core.MapPinyinDict;

/**
 * The built-in dictionary: common words of app names whose first pinyin4j reading is wrong. The
 * user's words (AppDict) come before it.
 */
class BuiltinDict extends MapPinyinDict {
    private static final Map<String, String[]> ENTRIES = new HashMap<>();

    static {
        // Each pair is a word and its readings joined by commas, one reading per character.
        String[][] words = {{"音乐", "yin,yue"}, {"银行", "yin,hang"}, {"重庆", "chong,qing"}, {"长沙", "chang,sha"},
                {"长安", "chang,an"}, {"长城", "chang,cheng"}, {"行情", "hang,qing"}, {"还款", "huan,kuan"},
                {"乐队", "yue,dui"}, {"厦门", "xia,men"}, {"都市", "du,shi"}, {"会计", "kuai,ji"}};
        // Splitting "yin,hang" yields {"yin","hang"} under the key 银行; the words are all distinct,
        // so no entry overwrites another.
        for (String[] word : words) ENTRIES.put(word[0], word[1].split(","));
    }

    @Override
    public Map<String, String[]> getEntries() {
        return ENTRIES;
    }
}
