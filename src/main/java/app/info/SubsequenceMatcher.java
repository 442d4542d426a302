/*
 * Tests whether the characters of b occur in a in the same order, not necessarily next to each
 * other.
 */
package app.info;

public class SubsequenceMatcher {

    public static boolean containsSubsequence(String a, String b) {
        int j = 0;
        for (int i = 0; i < b.length(); i++) {
            // The search resumes after the previous match: for a="ABCD" and b="AC", A is found at
            // 0 and C at 2, giving true. An empty b always gives true.
            j = a.indexOf(b.charAt(i), j);
            if (j == -1) {
                return false;
            } else {
                j++;
            }
        }
        return true;
    }
}
