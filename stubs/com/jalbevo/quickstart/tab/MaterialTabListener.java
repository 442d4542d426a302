// Stand-in for the MaterialTabs tab strip (it.neokree.materialtabs API), which no registry serves:
// only the members this app calls.
package com.jalbevo.quickstart.tab;

public interface MaterialTabListener {
    void onTabSelected(MaterialTab tab);

    void onTabReselected(MaterialTab tab);

    void onTabUnselected(MaterialTab tab);
}
