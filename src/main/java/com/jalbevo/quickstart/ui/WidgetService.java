/*
 * Supplies the rows of a collection widget. The service gives each caller a factory bound to the
 * application context, and the factory builds one row per entry in a static list that
 * setWidgetApps fills. Row text and loading text take their color from
 * AppSearchProvider.cachedColor for the static id set through setWidgetId. Tapping a row sends a
 * fill-in intent holding the position, package and class name. Destroying any factory clears the
 * shared list.
 */
package com.jalbevo.quickstart.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.info.AppListHelper;
import app.info.DrawableConverter;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.widget.AppSearchProvider;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each factory created here reads the static widgetApps and widgetId, so every widget instance
 * shows the same list and color.
 */
public class WidgetService extends RemoteViewsService {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The factory holds App.instance rather than the service, so it keeps the application
        // context. The intent is never read.
        return new AppRemoteViewsFactory(App.instance);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public static class AppRemoteViewsFactory implements RemoteViewsFactory{
        /**
         * Shared by every factory and cleared in place rather than replaced, so the reference
         * returned by getWidgetApps stays the live list.
         */
        private static List<MyPackageInfo>widgetApps=new ArrayList<>();
        private static int widgetId;
        private Context context;
        public AppRemoteViewsFactory(Context context){
            this.context=context;
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {
            // After any one factory is destroyed, getCount returns 0 for all factories until
            // setWidgetApps runs again.
            widgetApps.clear();
        }

        @Override
        public int getCount() {
            return widgetApps.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // The row is created before the try block, so if a later step throws, the view is
            // still returned with whatever setters had already run, for example text but no icon.
            RemoteViews remoteViews=new RemoteViews(context.getPackageName(), R.layout.item_widget_app);//创建需要设置的View
            try {
                MyPackageInfo appItem=widgetApps.get(position);
                remoteViews.setTextColor(R.id.tv_name, AppSearchProvider.cachedColor(widgetId));
                //设置TextView要展示的文字
                remoteViews.setTextViewText(R.id.tv_name, appItem.getShowName());
                // Both parts are decoded from the launcher id and feed the icon lookup as well as
                // the click extras.
                String pn= AppListHelper.LauncherIdCodec.getPackageName2(appItem.getLauncherId());
                String cn=AppListHelper.LauncherIdCodec.getClassName2(appItem.getLauncherId());
                remoteViews.setImageViewBitmap(R.id.iv,DrawableConverter.toBitmap(App.iconPack.loadIcon(pn,cn)));
                // A fill-in intent carries only the package and extras; on a tap the system merges
                // it into the pending-intent template set on the collection view.
                Intent fillInIntent = new Intent();
                fillInIntent.setPackage(pn);
                fillInIntent.putExtra("pos",position);
                fillInIntent.putExtra("pn",pn);
                fillInIntent.putExtra("cls",cn);
                remoteViews.setOnClickFillInIntent(R.id.root, fillInIntent);
            } catch (Exception e) {

            }
            return remoteViews;
        }

        /**
         * synchronized keeps the clear-then-add of two concurrent calls of this method from
         * interleaving. getCount and getViewAt read the list without taking the lock.
         */
        public static synchronized void setWidgetApps(List<MyPackageInfo> apps) {
            widgetApps.clear();
            widgetApps.addAll(apps);

        }


        public static List<MyPackageInfo> getWidgetApps() {
            return widgetApps;
        }

        /**
         * Static, so one widget's font color applies to every widget's rows and loading view.
         */
        public static void setWidgetId(int widgetId) {
            AppRemoteViewsFactory.widgetId = widgetId;
        }

        @Override
        public RemoteViews getLoadingView() {
            RemoteViews remoteViews=new RemoteViews(context.getPackageName(), R.layout.layout_loading);
            remoteViews.setTextColor(R.id.tv, AppSearchProvider.cachedColor(widgetId));
            return remoteViews;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so an id stays tied to a slot in the list, not to a
            // particular app.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
