/*
 * Finds installed icon packs and reads their icon mappings. loadIconPacks asks the package manager
 * for activities that handle an icon-pick intent action, builds one IconPackInfo per package with
 * its label, and caches the map until a forced reload. For a single pack, loadAppFilter loads that
 * package's resources and walks its appfilter XML, collecting background bitmaps and a map from
 * component to drawable name. setContext must be called before anything else, and loadAppFilter
 * must run before loadBitmap or loadDrawable, because those two read the resources it sets.
 */
package app.agreement;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackManager {

    /**
     * Shared by the manager and every IconPackInfo, which reads it through the enclosing instance.
     */
    public Context context;

    /**
     * Null means the packs were never loaded; loadIconPacks fills it and returns it on later
     * calls.
     */
    public HashMap<String, IconPackInfo> packageInfos = null;

    /**
     * A non-static inner class, so each pack reaches the manager's context.
     */
    public class IconPackInfo {
        public String packageName;
        public String label;
        /**
         * Maps a component string to a drawable resource name; the first item for a given
         * component wins.
         */
        public HashMap<String, String> icons = new HashMap<>();
        /**
         * Bitmaps from every iconback attribute whose name starts with img, in document order.
         */
        public List<Bitmap> iconBacks = new ArrayList<>();
        /**
         * Rises only when a new component key is added, so it always equals icons.size(), even
         * after repeated loads.
         */
        public int iconCount;
        /**
         * Set by loadAppFilter and null until then.
         */
        public Resources resources = null;

        /**
         * Reads the appfilter from the pack's res/xml resource if one exists, else from
         * assets/appfilter.xml, then walks every start tag. An unknown package or malformed XML
         * ends parsing silently and keeps whatever was collected up to that point.
         */
        public void loadAppFilter() {
            XmlPullParser xpp = null;
            InputStream appfilterstream = null;
            PackageManager pm = context.getPackageManager();
            try {
                resources = pm.getResourcesForApplication(packageName);
                int appfilterId = resources.getIdentifier("appfilter", "xml", packageName);
                // getIdentifier returns 0 when no such resource exists, which is why the test is
                // greater than 0.
                if (appfilterId > 0) {
                    xpp = resources.getXml(appfilterId);
                } else {
                    try {
                        // If the asset is missing, the IOException is swallowed and xpp stays
                        // null, so nothing is parsed.
                        appfilterstream = resources.getAssets().open("appfilter.xml");
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        xpp = factory.newPullParser();
                        // The parser is namespace-aware and reads the asset as UTF-8.
                        xpp.setInput(appfilterstream, "utf-8");
                    } catch (IOException e) {

                    }
                }
                if (xpp != null) {
                    int eventType;
                    eventType = xpp.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            // For example, <iconback img1="a" img2="b"/> adds up to two bitmaps;
                            // names that resolve to nothing, or to a drawable that is not a
                            // bitmap, are skipped.
                            if (xpp.getName().equals("iconback")) {
                                for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                    if (xpp.getAttributeName(i).startsWith("img")) {
                                        String drawableName = xpp.getAttributeValue(i);
                                        Bitmap iconback = loadBitmap(drawableName);
                                        if (iconback != null)
                                            iconBacks.add(iconback);

                                    }
                                }

                            } else if (xpp.getName().equals("iconmask")) {
                                // Only the first attribute counts, and only when it is named img1.
                                if (xpp.getAttributeCount() > 0) {
                                    if (xpp.getAttributeName(0).equals("img1")) {
                                        String drawableName = xpp.getAttributeValue(0);
                                        loadBitmap(drawableName);

                                    }
                                }

                            } else if (xpp.getName().equals("iconupon")) {
                                if (xpp.getAttributeCount() > 0) {
                                    if (xpp.getAttributeName(0).equals("img1")) {
                                        String drawableName = xpp.getAttributeValue(0);
                                        loadBitmap(drawableName);

                                    }
                                }

                            } else if (xpp.getName().equals("scale")) {
                                if (xpp.getAttributeCount() > 0) {
                                    if (xpp.getAttributeName(0).equals("factor")) {
                                        String s = xpp.getAttributeValue(0);
                                        // The scale factor is parsed but not kept; one that is
                                        // not a number is passed over like the rest.
                                        try {
                                            Float.valueOf(s).floatValue();
                                        } catch (NumberFormatException e) {
                                        }

                                    }
                                }

                            } else if (xpp.getName().equals("item")) {
                                String component = null;
                                String drawable = null;
                                for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                    if (xpp.getAttributeName(i).equals("component")) {
                                        component = xpp.getAttributeValue(i);
                                    } else if (xpp.getAttributeName(i).equals("drawable")) {
                                        drawable = xpp.getAttributeValue(i);
                                    }
                                }
                                // With two items for component X whose drawables are a and b, only
                                // a is kept. An item without a component attribute is stored under
                                // a null key, which HashMap allows, and only the first such item
                                // is kept.
                                if (!icons.containsKey(component)) {
                                    icons.put(component, drawable);
                                    iconCount++;
                                }
                            }
                        }
                        // Advances to the next parser event; the loop stops at END_DOCUMENT.
                        eventType = xpp.next();
                    }
                }

            } catch (PackageManager.NameNotFoundException | XmlPullParserException e) {

            } catch (IOException e) {
                // Other read errors are printed, not rethrown.
                e.printStackTrace();
            } finally {
                // The assets appfilter stream, if one was opened, is closed once parsing ends.
                if (appfilterstream != null) {
                    try {
                        appfilterstream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        /**
         * Looks the name up among this pack's drawables and returns null if it is absent or not a
         * BitmapDrawable; resources must already be set by loadAppFilter.
         */
        public Bitmap loadBitmap(String drawableName) {
            Bitmap bitmap = null;
            int id = resources.getIdentifier(drawableName, "drawable", packageName);

            if (id > 0) {
                Drawable drawable = resources.getDrawable(id);
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            return bitmap;
        }

        /**
         * Works like loadBitmap but returns any drawable type, or null when the name is not found.
         */
        public Drawable loadDrawable(String drawableName) {
            Drawable drawable = null;
            int id = resources.getIdentifier(drawableName, "drawable", packageName);
            if (id > 0) {
                drawable = resources.getDrawable(id);
            }
            return drawable;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * With forceReload false, returns the cached map once it exists; with true, discards the map
     * and rescans. Packages whose application info cannot be read are left out.
     */
    public HashMap<String, IconPackInfo> loadIconPacks(boolean forceReload) {
        if (packageInfos == null || forceReload) {
            packageInfos = new HashMap<>();
            PackageManager packageManager = context.getPackageManager();
            // Packs are found through the activities they declare for this action.
            Intent intent = new Intent("net.oneplus.launcher.icons.ACTION_PICK_ICON");
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
            for (ResolveInfo info : list) {
                ApplicationInfo applicationInfo;
                IconPackInfo packInfo = new IconPackInfo();
                packInfo.packageName = info.activityInfo.packageName;
                try {
                    applicationInfo = packageManager.getApplicationInfo(packInfo.packageName, PackageManager.GET_META_DATA);
                    packInfo.label = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                    // Keyed by package name, so a package with several matching activities is put
                    // once per activity, each put replacing the last, which leaves one entry per
                    // package.
                    packageInfos.put(packInfo.packageName, packInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return packageInfos;
    }

}
