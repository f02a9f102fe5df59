/*
 * Holds one native ad's placement id and context, with a random UUID string per instance and a
 * static weak map from views to ads. The first constructor starts from a placement id. The second
 * chains to it with a null id, then stores a given response and config and sets the volatile flag
 * i. Rating and Image build small value objects from JSON and return null when required data is
 * missing.
 */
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

public class NativeAd implements Ad {
    private static final String c = NativeAd.class.getSimpleName();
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
    /**
     * volatile, so a write on one thread is seen by reads on others; the second constructor sets
     * it true.
     */
    private volatile boolean i;
    /**
     * A shared map with weakly held keys. Entries drop once a View is garbage-collected, and the
     * value holds its NativeAd only weakly.
     */
    private static WeakHashMap<View, WeakReference<NativeAd>> d;

    public NativeAd(Context context, String placementId) {
        // A fresh random UUID per instance, so two ads for the same placement still differ.
        this.g = UUID.randomUUID().toString();
        this.k = new ArrayList();
        this.l = new com.facebook.ads.b.m.i();
        this.m = false;
        this.e = context;
        this.f = placementId;
        this.h = new com.facebook.ads.b.d.b(context);
    }

    public NativeAd(Context context, z adResponse, com.facebook.ads.b.g.e adConfig) {
        // Chaining with a null placement id runs the field setup of the first constructor before
        // the response and config are stored.
        this(context, (String)null);
        this.j = adConfig;
        this.i = true;
        this.a = adResponse;
    }

    static {
        b = f_2.ADS;
        d = new WeakHashMap();
    }

    public static class Rating {
        private final double value;
        private final double scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        /**
         * Returns null for a null object or when value or scale is zero or absent. For example,
         * {"value":4.5} alone gives null because scale defaults to 0.
         */
        public static Rating fromJSONObject(JSONObject jsonObject) {
            if(jsonObject != null) {
                double value = jsonObject.optDouble("value", 0.0D);
                double scale = jsonObject.optDouble("scale", 0.0D);
                if(value != 0.0D && scale != 0.0D) {
                    return new Rating(value, scale);
                }
            }

            return null;
        }
    }

    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        /**
         * Only url is required. An absent width or height reads as 0, so an object with just a url
         * gives a 0 by 0 image.
         */
        public static Image fromJSONObject(JSONObject jsonObject) {
            if(jsonObject != null) {
                String url = jsonObject.optString("url", null);
                if(url != null) {
                    int width = jsonObject.optInt("width", 0);
                    int height = jsonObject.optInt("height", 0);
                    return new Image(url, width, height);
                }
            }

            return null;
        }
    }
}
