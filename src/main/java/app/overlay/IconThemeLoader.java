/*
 * Finds installed icon packs and reads their appfilter data to map app components to drawable
 * names. listIconPacks queries three launcher theme intents, merges the package names without
 * duplicates, labels and sorts them, and puts a default entry with no package first. loadIconPack
 * returns an IconPack holding only a name and label; its appfilter is parsed lazily by
 * loadAppFilter on the first getIcon call, which also fetches the pack's Resources that the
 * drawable lookups need.
 */
package app.overlay;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.info.DrawableConverter;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconThemeLoader {
    /**
     * Eager singleton with no state of its own.
     */
    private static IconThemeLoader instance=new IconThemeLoader();

    public static IconThemeLoader getInstance() {
        return instance;
    }
    private IconThemeLoader(){

    }

    /**
     * Merges the lists in argument order and keeps the first occurrence of each package, so a pack
     * matching several intents appears once.
     */
    private List<String> getPackageNames(List<ResolveInfo>... infoLists) {
        List<String> res = new ArrayList<>();
        String packageName;

        for (int i = 0; i < infoLists.length; i++) {
            for (ResolveInfo resInfo : infoLists[i]) {
                packageName = resInfo.activityInfo.packageName;
                if (!res.contains(packageName)) {
                    res.add(packageName);
                }
            }
        }

        return res;
    }

    /**
     * Throws NameNotFoundException when the package is not installed; no appfilter parsing happens
     * here.
     */
    public IconPack loadIconPack(String packageName) throws PackageManager.NameNotFoundException {
        IconPack iconPack = new IconPack();
        iconPack.packageName = packageName;

        ApplicationInfo info = App.instance.getPackageManager().getApplicationInfo(iconPack.packageName, PackageManager.GET_META_DATA);
        iconPack.label = App.instance.getPackageManager().getApplicationLabel(info).toString();

        return iconPack;
    }

    /**
     * Packages that cannot be looked up are skipped. The list is sorted by label first and the
     * default entry is inserted at index 0 afterwards, so it stays first; the extra capacity is
     * for it.
     */
    public List<AppEntry> listIconPacks() {
        PackageManager pm = App.instance.getPackageManager();

        List<ResolveInfo> orgThemes = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA);
        List<ResolveInfo> gauThemes = pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), PackageManager.GET_META_DATA);
        Intent holoIntent = new Intent(Intent.ACTION_MAIN);
        holoIntent.addCategory("com.teslacoilsw.launcher.THEME");
        List<ResolveInfo> holoThemes = pm.queryIntentActivities(holoIntent, PackageManager.GET_META_DATA);
        List<String> packageNames = getPackageNames(orgThemes, gauThemes, holoThemes);


        List<AppEntry> packages = new ArrayList<>(packageNames.size() + 1);
        ApplicationInfo info;

        for (int i = 0; i < packageNames.size(); i++) {
            try {
                info = pm.getApplicationInfo(packageNames.get(i), PackageManager.GET_META_DATA);
                packages.add(new AppEntry(packageNames.get(i), App.instance.getPackageManager().getApplicationLabel(info).toString()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(packages, new LabelComparator(this));
        packages.add(0, new AppEntry(null, App.instance.getString(R.string.text_default)));

        return packages;
    }

    /**
     * A null packageName marks the default entry added by listIconPacks.
     */
    public static class AppEntry {
        private String packageName;
        private String label;

        public AppEntry(String packageName, String label) {
            this.packageName = packageName;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    /**
     * Non-static, so each pack holds a reference to the loader that created it.
     */
    public class IconPack {
        public String packageName, label;
        /**
         * Set only when loadAppFilter finishes without one of its caught exceptions; until then
         * each getIcon call parses again.
         */
        private boolean loaded = false;
        /**
         * Component string as written in appfilter mapped to a drawable name; the first mapping
         * for a component wins.
         */
        private HashMap<String, String> componentDrawables = new HashMap<>();
        /**
         * Background, mask and overlay images and the scale factor read from the iconback,
         * iconmask, iconupon and scale tags.
         */
        private List<Bitmap> backBitmaps = new ArrayList<>();
        private Bitmap maskBitmap = null, uponBitmap = null;
        private float scaleFactor = 1.0f;
        /**
         * Counts distinct components added to componentDrawables.
         */
        private int mappingCount;
        /**
         * The pack's Resources, null until loadAppFilter fetches them; the bitmap, drawable and
         * getIcon lookups all resolve names through it.
         */
        Resources resources = null;
        /**
         * Same form as ComponentName.toString, e.g. "ComponentInfo{com.example/com.example.Main}",
         * so lookups match appfilter keys written that way.
         */
        private String componentFormat = "ComponentInfo{%s/%s}";

        /**
         * getIdentifier returns 0 for an unknown name, so a missing drawable yields null.
         */
        private Bitmap loadBitmap(String drawableName) {
            int resId = resources.getIdentifier(drawableName, "drawable", packageName);
            if (resId > 0) {
                Drawable d = resources.getDrawable(resId);
                return DrawableConverter.toBitmap(d);
            }

            return null;
        }

        private Drawable loadDrawable(String name) {
            int id = resources.getIdentifier(name, "drawable", packageName);
            if (id > 0) {
                return resources.getDrawable(id);
            }

            return null;
        }

        /**
         * The packageName parameter hides the field here: the key and fallback name use the target
         * app, while this.packageName names the icon pack.
         */
        public Drawable getIcon(String packageName, String activityName) {
            if (!loaded)
                loadAppFilter();

            String icon = componentDrawables.get(String.format(componentFormat, packageName, activityName));

            if (icon != null)
                return loadDrawable(icon);

            // Fallback name from the activity, e.g. package "com.example" and activity
            // "com.example.Main" give "com.example/com_example_main".
            String iconResource = packageName + "/" + activityName.toLowerCase(Locale.getDefault()).replace(".", "_").replace("/", "_");

            if (resources.getIdentifier(iconResource, "drawable", this.packageName) > 0) {
                return loadDrawable(iconResource);
            }

            return null;
        }

        /**
         * Compiled res/xml/appfilter is tried first, then assets/appfilter.xml; if neither exists
         * the parser stays null and the pack is still marked loaded with empty mappings.
         */
        public void loadAppFilter() {
            PackageManager pm = App.instance.getPackageManager();
            XmlPullParser parser = null;

            try {
                resources = pm.getResourcesForApplication(packageName);
                int resId = resources.getIdentifier("appfilter", "xml", packageName);

                if (resId > 0) {
                    parser = resources.getXml(resId);
                } else {
                    try {
                        InputStream inputStream = resources.getAssets().open("appfilter.xml");
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        parser = factory.newPullParser();
                        parser.setInput(inputStream, "utf-8");

                    } catch (IOException e) {
                    }
                }

                if (parser != null) {
                    int eventType = parser.getEventType();

                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            switch (parser.getName()) {
                                case "iconback":
                                    // Every attribute whose name starts with "img" adds one
                                    // background image, e.g. img1 and img2 give two.
                                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                                        if (parser.getAttributeName(i).startsWith("img")) {
                                            Bitmap bitmap = loadBitmap(parser.getAttributeValue(i));
                                            if (bitmap != null) {
                                                this.backBitmaps.add(bitmap);
                                            }
                                        }
                                    }
                                    break;
                                case "iconmask":
                                    // Mask, overlay and scale are read only from the first
                                    // attribute and only when it has the expected name.
                                    if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("img1")) {
                                        maskBitmap = loadBitmap(parser.getAttributeValue(0));
                                    }
                                    break;
                                case "iconupon":
                                    if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("img1")) {
                                        uponBitmap = loadBitmap(parser.getAttributeValue(0));
                                    }
                                    break;
                                case "scale":
                                    if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("factor")) {
                                        scaleFactor = Float.valueOf(parser.getAttributeValue(0));
                                    }
                                    break;
                                case "item":
                                    String component = null;
                                    String drawable = null;

                                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                                        if (parser.getAttributeName(i).equals("component")) {
                                            component = parser.getAttributeValue(i);
                                        } else if (parser.getAttributeName(i).equals("drawable")) {
                                            drawable = parser.getAttributeValue(i);
                                        }
                                    }

                                    // An item lacking a component attribute is stored under a null
                                    // key, which HashMap allows; a repeated component keeps its
                                    // first drawable.
                                    if (!componentDrawables.containsKey(component)) {
                                        componentDrawables.put(component, drawable);
                                        mappingCount++;
                                    }
                            }
                        }

                        eventType = parser.next();
                    }
                }

                loaded = true;
            } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            }
        }
    }
}
