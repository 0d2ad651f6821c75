/*
 * Looks up resource ids by type and name through Resources.getIdentifier and keeps each result in
 * a static map shared by all callers, so a repeated lookup skips the search.
 */
package app.icons;

import android.content.Context;

import app.text.StringHelper;

import java.util.HashMap;

public final class ResourceIds {
    public final static HashMap<String, Integer> cache = new HashMap<>();

    public final static int getDrawableId(Context context, String name){
        return getResourceId(context, "drawable", name);
    }

    public static final int getLayoutId(Context context, String name) {
        return getResourceId(context, "layout", name);
    }

    public final static int getResourceId(Context context, String resource, String name){
        // Keys join the type and the name, e.g. "drawable_ic_app"; the package name is not part of
        // the key.
        String key = StringHelper.concatThree(resource, "_", name);
        Integer result = cache.get(key);
        if(result != null) return result.intValue();
        result = context.getResources().getIdentifier(name, resource, context.getPackageName());
        // A name that is not found returns 0, and that 0 is cached as well, so the same name is
        // not searched again.
        cache.put(key, result);
        return result.intValue();
    }
}
