/*
 * Holds one shared AppListSorter reference, null until some code assigns it.
 */
package app.launcher;

public class SorterHolder {
    public static AppListSorter sorter;
}
