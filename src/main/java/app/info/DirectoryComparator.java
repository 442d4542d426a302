/*
 * Compares files by name alone, ignoring the parent path, in case-sensitive String order.
 */
package app.info;

import java.io.File;
import java.util.Comparator;

/** Orders directories by name. */
final class DirectoryComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        return f1.getName().compareTo(f2.getName());
    }
}
