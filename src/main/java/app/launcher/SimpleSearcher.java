/*
 * Searches installed apps by substring in SimplePinT9 or QuanPinT9 and returns the hits after an
 * optional header tag, with each group ranked by usageComparator. An empty key returns the full
 * sorted list instead.
 */
package app.launcher;

import android.text.TextUtils;

import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleSearcher extends AppListSorter {

    @Override
    public List<Object> search(String key) {
        if(TextUtils.isEmpty(key)){
            // buildList sorts this copy, not the list that getInstalledApps returns.
            return buildList(new ArrayList<>(App.instance.getInstalledApps()));
        }else{
            List<Object> results = new ArrayList<>();
            if (!App.hideTag) {
                results.add(new AppInfoTag(App.instance.getString(R.string.tag_search_result),App.tinyPadding,App.tinyPadding));
            }
            collectSimpleMatches(key,results);
            return results;
        }
    }
    public void collectSimpleMatches(String key, List<Object> results){
        List<MyPackageInfo> equalList=new ArrayList<>();
        List<MyPackageInfo> beginLetter=new ArrayList<>();
        List<MyPackageInfo> containLetter=new ArrayList<>();

        for(MyPackageInfo c:App.instance.getInstalledApps()){
            if(c.getQuanPinT9().contains(key)||c.getSimplePinT9().contains(key)){
                // Grouping checks only SimplePinT9. With key 5, a SimplePinT9 of 5 is equal and 56
                // begins with it. An app whose SimplePinT9 is 7 but whose QuanPinT9 contains 5
                // falls into containLetter.
                if(c.getSimplePinT9().equals(key)){
                    equalList.add(c);
                }else if(c.getSimplePinT9().startsWith(key)){
                    beginLetter.add(c);
                }else{
                    containLetter.add(c);
                }
            }
        }

        Collections.sort(equalList,usageComparator);
        Collections.sort(beginLetter,usageComparator);
        Collections.sort(containLetter,usageComparator);

        // Exact matches come first, then prefix hits, then other substring hits.
        results.addAll(equalList);
        results.addAll(beginLetter);
        results.addAll(containLetter);
    }
}
