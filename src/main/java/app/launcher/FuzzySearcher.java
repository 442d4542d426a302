/*
 * Searches installed apps by matching a key against each app's SimplePinT9 and QuanPinT9 strings,
 * and returns the hits in four priority groups after an optional header tag. An empty or null key
 * returns the full list built by buildList instead. Within each group, apps are ranked by
 * usageComparator.
 */
package app.launcher;

import android.text.TextUtils;

import app.info.SubsequenceMatcher;

import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FuzzySearcher extends AppListSorter {

    /**
     * 子序列式模糊搜索
     */
    @Override
    public List<Object> search(String key) {
        if(TextUtils.isEmpty(key)){
            // The list from getInstalledApps is passed as is, so buildList sorts that list in
            // place.
            return buildList(App.instance.getInstalledApps());
        }else{
            List<Object> objects=new ArrayList<>();
            if (!App.hideTag) {
                objects.add(new AppInfoTag(App.instance.getString(R.string.tag_search_result),App.tinyPadding,App.tinyPadding));
            }
            collectFuzzyMatches(key,objects);
            return objects;
        }
    }

    public void collectFuzzyMatches(String key, List<Object> objects){
        List<MyPackageInfo> simpleOrQuan=new ArrayList<>();
        List<MyPackageInfo> subsequence=new ArrayList<>();
        List<MyPackageInfo> equalList=new ArrayList<>();
        List<MyPackageInfo> nonEqualList=new ArrayList<>();
        List<MyPackageInfo> beginLetter=new ArrayList<>();
        List<MyPackageInfo> containLetter=new ArrayList<>();

        //分为两类，简搜全搜中出现的，子序列式模糊搜索匹配的
        for(MyPackageInfo c:App.instance.getInstalledApps()){
            // A substring hit in either string takes precedence over the subsequence test, so each
            // app lands in at most one of the two lists.
            if(c.getSimplePinT9().contains(key)||c.getQuanPinT9().contains(key)){//简单搜索，全拼搜索中出现
                simpleOrQuan.add(c);
            }else if(SubsequenceMatcher.containsSubsequence(c.getQuanPinT9(),key)){//子序列式模糊搜索
                subsequence.add(c);
            }
        }

        //在简搜全搜结果中，进一步分类为搜索词与app简搜或全搜相等
        for(MyPackageInfo c:simpleOrQuan){
            // Example with key 12: a SimplePinT9 of 12 is equal, 123 begins with the key, and 312
            // only contains it.
            if(c.getSimplePinT9().equals(key)||c.getQuanPinT9().equals(key)){
                equalList.add(c);
            }else{
                nonEqualList.add(c);
            }
        }

        //再次一般的二次搜索根据查询位置前后分类
        for(MyPackageInfo c:nonEqualList){
            if(c.getSimplePinT9().startsWith(key)||c.getQuanPinT9().startsWith(key)){
                beginLetter.add(c);
            }else{
                containLetter.add(c);
            }
        }

        //以下四类搜索的app在各自内部都按照使用情况排序
        Collections.sort(equalList,usageComparator);
        Collections.sort(beginLetter,usageComparator);
        Collections.sort(containLetter,usageComparator);
        Collections.sort(subsequence,usageComparator);

        //最终添加将这些结果添加在一起，位于结果列表最前端的app会有更高的优先级
        objects.addAll(equalList);
        objects.addAll(beginLetter);
        objects.addAll(containLetter);
        objects.addAll(subsequence);
    }
}
