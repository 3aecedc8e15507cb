package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/** Icons by component, and the version of the icon pack they were drawn from. */
public class IconCache {
    public final HashMap<ComponentName, Drawable> icons = new HashMap<>();
    public int iconPackVersion;
    // The applied pack's appfilter: its drawable names by "ComponentInfo{package/class}".
    public String iconPack;
    public final HashMap<String, String> iconPackDrawables = new HashMap<>();

    public void setIconPackVersion(int version) {
        iconPackVersion = version;
    }

    public void remove(ComponentName component) {
        icons.remove(component);
    }

    /** The app's icon from the icon pack where the pack maps its component, else its own. */
    public Drawable getIcon(Context context, LauncherActivityInfo app, String iconPackPkg) {
        ComponentName component = app.getComponentName();
        Drawable icon = icons.get(component);
        if (icon == null) {
            icon = iconPackPkg == null ? null : loadPackIcon(context, iconPackPkg, component);
            if (icon == null) icon = app.getIcon(0);
            icons.put(component, icon);
        }
        return icon;
    }

    private Drawable loadPackIcon(Context context, String iconPackPkg, ComponentName component) {
        try {
            Resources res = context.getPackageManager().getResourcesForApplication(iconPackPkg);
            if (!iconPackPkg.equals(iconPack)) {
                iconPack = iconPackPkg;
                iconPackDrawables.clear();
                XmlPullParser parser = res.getXml(res.getIdentifier("appfilter", "xml", iconPackPkg));
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        iconPackDrawables.put(parser.getAttributeValue(null, "component"),
                                parser.getAttributeValue(null, "drawable"));
                    }
                }
            }
            String name = iconPackDrawables.get("ComponentInfo{" + component.flattenToString() + "}");
            int id = name == null ? 0 : res.getIdentifier(name, "drawable", iconPackPkg);
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (Exception e) {
            // A pack that is gone or has no appfilter leaves the apps their own icons.
            return null;
        }
    }
}
