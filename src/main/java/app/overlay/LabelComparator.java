/*
 * Orders icon-pack entries by label after lowercasing each with the default locale; compare reads
 * only the two labels.
 */
package app.overlay;

import java.util.Comparator;

class LabelComparator implements Comparator<IconThemeLoader.AppEntry> {
    final IconThemeLoader iconThemeLoader;

    LabelComparator(IconThemeLoader iconThemeLoader){
        this.iconThemeLoader = iconThemeLoader;
    }

    @Override
    public int compare(IconThemeLoader.AppEntry o1, IconThemeLoader.AppEntry o2) {
        return o1.getLabel().toLowerCase().compareTo(o2.getLabel().toLowerCase());
    }
}
