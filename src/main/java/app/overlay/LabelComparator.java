package app.overlay;

import java.util.Comparator;

class LabelComparator implements Comparator<IconThemeLoader.AppEntry> {
    final IconThemeLoader iconThemeLoader;

    LabelComparator(IconThemeLoader iconThemeLoader){
        this.iconThemeLoader = iconThemeLoader;
    }

    @Override
    public int compare(IconThemeLoader.AppEntry appEntry, IconThemeLoader.AppEntry appEntry1) {
        // Lowercases with the default locale; labels must be non-null.
        return appEntry.getLabel().toLowerCase().compareTo(appEntry1.getLabel().toLowerCase());
    }
}
