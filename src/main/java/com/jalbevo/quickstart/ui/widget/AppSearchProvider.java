/*
 * Home screen widget that searches installed apps with a numeric keypad. Each key tap arrives as a
 * VIEW_CLICK broadcast carrying the widget id and key; onReceive updates that widget's input in
 * the static inputs array, and refreshWidget then searches with it and pushes the matching
 * packages into WidgetService's factory. Tapping enter or a grid item launches an app through
 * StartAppActivity and clears the input. setupWidgets wires the click intents and the grid
 * adapter, while updateWidget only reapplies colors; both end with a partial update.
 */
package com.jalbevo.quickstart.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RemoteViews;

import app.info.AppDataManager;
import app.info.AppListHelper;
import app.info.LaunchHelper;
import app.launcher.SorterHolder;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.WidgetService;
import com.jalbevo.quickstart.ui.activities.StartAppActivity;
import com.jalbevo.quickstart.ui.activities.WidgetConfigActivity;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppSearchProvider extends AppWidgetProvider {

    /**
     * Typed text per widget id. It is static because the system may create a new provider instance
     * for each broadcast; a cleared entry holds null.
     */
    private static final SparseArray<String> inputs = new SparseArray<>();
    /**
     * Font color per widget id, filled lazily by cachedColor and overwritten each time
     * updateWidget runs.
     */
    public static final SparseArray<Integer> colorCache = new SparseArray<>();

    /**
     * Pairs a keypad view id with the key string sent in its click broadcast.
     */
    private static class KeyButton {
        private int viewId;
        private String key;

        public KeyButton(int viewId, String key) {
            this.viewId = viewId;
            this.key = key;
        }

        public int getViewId() {
            return viewId;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * On a miss, reads the stored font color once and caches it: the first call for widget 7 loads
     * and caches the color, and later calls reuse it until updateWidget replaces it.
     */
    public static int cachedColor(int widgetId) {
        Integer cachedColor = colorCache.get(widgetId);
        if (cachedColor == null) {
            colorCache.put(widgetId, cachedColor = WidgetConfigActivity.getWidgetFontColor(widgetId));
        }
        return cachedColor;
    }

    /**
     * Read and written only in refreshWidget; being static, it is shared by every provider
     * instance in the process.
     */
    private static boolean appsLoaded = false;
    /**
     * Ten digit keys plus enter and clear; setKeyColor tints all of them and bindKeyButtons gives
     * each its own click broadcast.
     */
    private KeyButton[] keyButtons = new KeyButton[]{
            new KeyButton(R.id.tv_0, "0"),
            new KeyButton(R.id.tv_1, "1"),
            new KeyButton(R.id.tv_2, "2"),
            new KeyButton(R.id.tv_3, "3"),
            new KeyButton(R.id.tv_4, "4"),
            new KeyButton(R.id.tv_5, "5"),
            new KeyButton(R.id.tv_6, "6"),
            new KeyButton(R.id.tv_7, "7"),
            new KeyButton(R.id.tv_8, "8"),
            new KeyButton(R.id.tv_9, "9"),
            new KeyButton(R.id.tv_enter, "enter"),
            new KeyButton(R.id.tv_clear, "clear")
    };
    /**
     * Static, unlike the executor below: onEnabled and onDisabled may run on different instances,
     * so the one registered is the one removed.
     */
    private static App.StateListener stateListener;
    /**
     * A single worker thread, so reload tasks queued by WidgetAppListener run one at a time, in
     * order.
     */
    ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Input "12" with key "3" stores and returns "123"; after a clear it starts from the empty
     * string.
     */
    private String appendInput(int widgetId, String key) {
        String input = getInput(widgetId) + key;
        inputs.put(widgetId, input);
        return input;
    }

    /**
     * Keeps only the MyPackageInfo entries of the search results, in their original order.
     */
    private static List<MyPackageInfo> filterPackages(List<Object> processed) {
        List<MyPackageInfo> results = new ArrayList<>();
        for (Object item : processed) {
            if (item instanceof MyPackageInfo) {
                results.add((MyPackageInfo) item);
            }
        }
        return results;
    }


    /**
     * Reapplies the stored background and font colors for one widget and asks its grid to reload;
     * the input text and the app list stay untouched.
     */
    private void updateWidget(final AppWidgetManager widgetManager, RemoteViews remoteViews, int widgetId) {
        int bgColor = WidgetConfigActivity.getWidgetBgColor(widgetId);
        remoteViews.setInt(R.id.root,"setBackgroundColor",bgColor);
        int fontColor = WidgetConfigActivity.getWidgetFontColor(widgetId);
        remoteViews.setTextColor(R.id.tv_input, fontColor);
        setKeyColor(remoteViews, fontColor);
        colorCache.put(widgetId, fontColor);
        // The factory holds a single static widget id, so it is set just before this widget's grid
        // is notified.
        WidgetService.AppRemoteViewsFactory.setWidgetId(widgetId);
        widgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.gv);
        // Partial, so the key intents and the adapter set up earlier stay on the widget.
        widgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
    }

    /**
     * Redraws every widget of this provider with the input each widget has stored.
     */
    void updateAllWidgets(Context context) {
        ComponentName componentName = new ComponentName(context, AppSearchProvider.class);
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
        for (int id : appWidgetIds) {
            refreshWidget(context, getInput(id), id);
        }
    }

    /**
     * The random request code keeps each key's PendingIntent separate; extras are not part of
     * intent matching, so without it every key would share one PendingIntent and send a single key
     * value.
     */
    private void bindKeyButtons(Context context, int widgetId, RemoteViews remoteViews, KeyButton[] buttons) {
        for (KeyButton keyButton : buttons) {
            Intent clickEffect = new Intent("com.jalbevo.quickstartpro.VIEW_CLICK");
            clickEffect.setPackage(context.getPackageName());
            clickEffect.putExtra("widget_id", widgetId);
            clickEffect.putExtra("key", keyButton.getKey());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, UUID.randomUUID().hashCode(), clickEffect, 0);
            remoteViews.setOnClickPendingIntent(keyButton.getViewId(), pendingIntent);
        }
    }

    /**
     * Filters the apps by input and redraws widget id; input is null after an item click.
     */
    private void refreshWidget(Context context, String input, int id) {
        if (App.instance.getInstalledApps().isEmpty() && !appsLoaded) {
            App.instance.getInstalledApps().addAll(AppDataManager.loadVisiblePackages());
            // set only when loading gave nothing, so an empty load is not retried
            appsLoaded = App.instance.getInstalledApps().isEmpty();
        }
        AppWidgetManager widgetManger = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_search);
        // The factory's app list is one static list, so after this call it holds this widget's
        // results, and the enter key reads that list.
        List<Object> result = SorterHolder.sorter.search(input);
        WidgetService.AppRemoteViewsFactory.setWidgetApps(filterPackages(result));
        remoteViews.setTextViewText(R.id.tv_input, input);
        WidgetService.AppRemoteViewsFactory.setWidgetId(id);
        widgetManger.notifyAppWidgetViewDataChanged(id, R.id.gv);
        // No colors or click intents are set here; the partial update keeps the ones already bound
        // to the widget.
        widgetManger.partiallyUpdateAppWidget(id, remoteViews);
    }

    private void setKeyColor(RemoteViews remoteViews, int fontColor) {
        for (KeyButton keyButton : keyButtons) {
            remoteViews.setTextColor(keyButton.getViewId(), fontColor);
        }
    }

    /**
     * Returns an empty string when nothing is stored or the input was cleared, so callers can
     * append without a null check.
     */
    private String getInput(int widgetId) {
        String cacheData = inputs.get(widgetId);
        return cacheData == null ? "" : cacheData;
    }

    private void setInput(int widgetId, String input) {
        inputs.put(widgetId, input);
    }

    /**
     * Fully binds each given widget: the key broadcasts, a settings tap on v_point that opens
     * WidgetConfigActivity for that id, the grid's remote adapter and an item-click template.
     */
    public void setupWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // One RemoteViews is reused for every id; each pass overwrites the per-id bindings before
        // that widget is sent.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_search);
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            final int appWidgetId = appWidgetIds[i];
            bindKeyButtons(context, appWidgetId, remoteViews, keyButtons);
            Intent settingIntent = new Intent(context, WidgetConfigActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            settingIntent.putExtra("isMe", true);
            settingIntent.putExtras(bundle);
            PendingIntent pendingIntent = PendingIntent.getActivity
                    (context, UUID.randomUUID().hashCode(), settingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.v_point, pendingIntent);
            remoteViews.setRemoteAdapter(R.id.gv, new Intent(context, WidgetService.class));
            // The template carries only the widget id; the pn and cls read in onReceive must come
            // from the fill-in intent that the system merges in on click.
            Intent viewClickIntent = new Intent("com.jalbevo.quickstartpro.VIEW_ITEM_CLICK");
            viewClickIntent.putExtra("widget_id", appWidgetId);
            viewClickIntent.setPackage(App.instance.getPackageName());
            remoteViews.setPendingIntentTemplate(R.id.gv, PendingIntent.getBroadcast
                    (App.instance, UUID.randomUUID().hashCode(), viewClickIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            WidgetService.AppRemoteViewsFactory.setWidgetApps(App.instance.getInstalledApps());
            // The full update goes first, so that updateWidget's partial update adds colors
            // without dropping these bindings.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            updateWidget(appWidgetManager, remoteViews, appWidgetId);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateWidget(appWidgetManager, new RemoteViews(context.getPackageName(), R.layout.widget_search), appWidgetId);
    }

    /**
     * Passes the ids the manager still reports for this provider, not the deleted ids, to
     * removeStaleWidgetPrefs.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AppWidgetManager widgetMgr = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, AppSearchProvider.class);
        int[] appWidgetClearIds = widgetMgr.getAppWidgetIds(componentName);
        WidgetConfigActivity.removeStaleWidgetPrefs(appWidgetClearIds);
    }

    /**
     * Runs when the last widget is removed and unregisters the listener that onEnabled stored.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        App.removeStateListener(stateListener);
    }

    /**
     * Runs when the first widget is added; the listener keeps this instance, whose executor and
     * updateAllWidgets then serve later app events.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        App.addStateListener(stateListener = new WidgetAppListener(this));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "com.jalbevo.quickstartpro.VIEW_CLICK": {
                String key = intent.getStringExtra("key");
                int id = intent.getIntExtra("widget_id", -1);
                switch (key) {
                    case "clear":
                        // The stored null reads back as empty, so the redraw below searches with
                        // "".
                        setInput(id, null);
                        break;
                    case "enter":
                        // Launches the first match in the factory's current list, or does nothing
                        // if the list is empty: with results [A, B] it starts A and clears the
                        // input.
                        if (WidgetService.AppRemoteViewsFactory.getWidgetApps().isEmpty()) {
                            return;
                        }
                        MyPackageInfo info = WidgetService.AppRemoteViewsFactory.getWidgetApps().get(0);
                        Intent clickIntent = new Intent(context, StartAppActivity.class);
                        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The launcher id is split into the package and class names that
                        // StartAppActivity expects.
                        clickIntent.putExtra("pn", AppListHelper.LauncherIdCodec.getPackageName2(info.getLauncherId()));
                        clickIntent.putExtra("cls", AppListHelper.LauncherIdCodec.getClassName2(info.getLauncherId()));
                        App.instance.startActivity(clickIntent);
                        LaunchHelper.recordAppStart(info);
                        setInput(id, null);
                        break;
                    default:
                        setInput(id, appendInput(id, key));
                        break;
                }
                // Every key path that does not return ends here, redrawing the grid with the
                // widget's current input.
                refreshWidget(context, getInput(id), id);
                break;
            }
            case "com.jalbevo.quickstartpro.VIEW_ITEM_CLICK": {
                String pn = intent.getStringExtra("pn");
                String cls = intent.getStringExtra("cls");
                Intent clickIntent = new Intent(context, StartAppActivity.class);
                clickIntent.putExtra("pn", pn);
                clickIntent.putExtra("cls", cls);
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance.startActivity(clickIntent);
                LaunchHelper.recordAppStart(App.instance.findPackageByName(pn,cls));

                int id = intent.getIntExtra("widget_id", -1);
                setInput(id, null);
                // Passes null straight to the sorter's search and to the input text view.
                refreshWidget(context, null, id);
                break;
            }
            case "com.jalbevo.quickstartpro.APP_UPDATE_VIEWS": {
                int widgetId = intent.getIntExtra("widget_id", -1);
                updateWidget(AppWidgetManager.getInstance(context), new RemoteViews(context.getPackageName(), R.layout.widget_search), widgetId);
                break;
            }
            // Sets up the widget named in the extras; if getExtras returns null, the resulting
            // exception switches to setting up every widget of this provider.
            case "mobi.intuitit.android.hpp.ACTION_READY": {
                int[] widgetIds = null;
                try {
                    Bundle bundle = intent.getExtras();
                    widgetIds = new int[]{bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)};
                } catch (Exception e) {
                    ComponentName componentName = new ComponentName(context, AppSearchProvider.class);
                    AppWidgetManager widget = AppWidgetManager.getInstance(context);
                    widgetIds = widget.getAppWidgetIds(componentName);
                }
                setupWidgets(context, AppWidgetManager.getInstance(context), widgetIds);
                break;
            }
            // Standard widget actions go to AppWidgetProvider, which dispatches them to onUpdate,
            // onDeleted, onEnabled and the other callbacks.
            default:
                super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        setupWidgets(context, appWidgetManager, appWidgetIds);
    }
}
