/*
 * Builds the user's pinyin dictionary by loading every Dictionary row once at construction.
 * getEntries then hands the same map to the MapPinyinDict base on every call.
 */
package com.jalbevo.quickstart.other;

import com.jalbevo.quickstart.entity.Dictionary;

import java.util.HashMap;
import java.util.Map;

import pinyin.core.MapPinyinDict;

/**
 * The user's words from the Dictionary table, read once when created: each name maps to its
 * comma-separated pinyin, one entry per character. App.reloadPinyinDictionaries builds a new one
 * after every change.
 */
class AppDict extends MapPinyinDict {
    private final Map<String, String[]> entries = new HashMap<>();

    AppDict(App app) {
        for (Dictionary dictionary : DaoManager.getInstance().getDictionaryDao().loadAll()) {
            // The readings string is split on commas, so "yin,hang" gives {"yin","hang"}. A later
            // row with the same name replaces an earlier one in the map.
            entries.put(dictionary.getName(), dictionary.getPinyinArray().split(","));
        }
    }

    @Override
    public Map<String, String[]> getEntries() {
        return entries;
    }
}
