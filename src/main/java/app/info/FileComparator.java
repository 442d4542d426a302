/*
 * Same order as DirectoryComparator: by file name only, case sensitive, with parent folders
 * ignored.
 */
package app.info;

import java.io.File;
import java.util.Comparator;

/** Orders files by name. */
final class FileComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        return f1.getName().compareTo(f2.getName());
    }
}
