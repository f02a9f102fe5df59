package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.b.b.z;
import com.facebook.ads.b.f_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class h implements com.facebook.ads.a_2 {
    private static final String c = h.class.getSimpleName();
    protected z a;
    private static final f_2 b;
    private final String g;
    private final List<View> k;
    private final Context e;
    private final String f;
    private final com.facebook.ads.b.d.b h;
    private final com.facebook.ads.b.m.i l;
    private com.facebook.ads.b.g.e j;
    private boolean m;
    private volatile boolean i;
    /**
     * A shared map with weakly held keys. Entries drop once a View is garbage-collected, and the
     * value holds its h only weakly.
     */
    private static WeakHashMap<View, WeakReference<h>> d;

    public h(Context context, String placementId) {
        // Each instance gets its own random UUID string.
        this.g = UUID.randomUUID().toString();
        this.k = new ArrayList();
        this.l = new com.facebook.ads.b.m.i();
        this.m = false;
        this.e = context;
        this.f = placementId;
        this.h = new com.facebook.ads.b.d.b(context);
    }

    public h(Context context, z adResponse, com.facebook.ads.b.g.e adConfig) {
        // Built from an existing response and config, so there is no placement id, and i is set to
        // true.
        this(context, (String)null);
        this.j = adConfig;
        this.i = true;
        this.a = adResponse;
    }

    static {
        b = f_2.ADS;
        d = new WeakHashMap();
    }

    public static class b {
        private final double a;
        private final double b;

        public b(double value, double scale) {
            this.a = value;
            this.b = scale;
        }

        /**
         * Returns null for a null object, or when value or scale is missing or zero, since
         * optDouble falls back to 0 in those cases.
         */
        public static b a(JSONObject jsonObject) {
            if(jsonObject != null) {
                double value = jsonObject.optDouble("value", 0.0D);
                double scale = jsonObject.optDouble("scale", 0.0D);
                if(value != 0.0D && scale != 0.0D) {
                    return new b(value, scale);
                }
            }

            return null;
        }
    }

    public static class a_2 {
        private final String a;
        private final int b;
        private final int c;

        public a_2(String url, int width, int height) {
            this.a = url;
            this.b = width;
            this.c = height;
        }

        public static a_2 a(JSONObject jsonObject) {
            if(jsonObject != null) {
                String url = jsonObject.optString("url", null);
                if(url != null) {
                    // Width and height fall back to 0 when absent or not numbers.
                    int width = jsonObject.optInt("width", 0);
                    int height = jsonObject.optInt("height", 0);
                    return new a_2(url, width, height);
                }
            }

            return null;
        }
    }
}
