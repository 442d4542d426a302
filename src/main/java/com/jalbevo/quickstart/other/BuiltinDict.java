package com.jalbevo.quickstart.other;

import java.util.Map;

import pinyin.core.MapPinyinDict;

/** The built-in dictionary. It holds no words, so Pinyin skips it. */
class BuiltinDict extends MapPinyinDict {
    @Override
    public Map<String, String[]> getEntries() {
        return null;
    }
}
