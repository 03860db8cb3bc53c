package com.zalteto.mobile.api;

import b.d.e_2;

import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.Plafond;
import com.zalteto.mobile.model.UserProfile;
import com.zalteto.mobile.model.UsageSummary;

import java.util.List;
import java.util.Map;

public class LruMemoryCache {

    private static volatile LruMemoryCache lruMemoryCache = null;

    final int cacheSize = 1024 * 1024 * 4;//4Mb

    e_2<String,String> stringCache = new e_2<>(cacheSize);

    e_2<String,UserProfile> userCache = new e_2<>(cacheSize);

    e_2<String,UsageSummary> consumptionCache = new e_2<>(cacheSize);

    e_2<String,Map<String,List<Plafond>>> plafondCache = new e_2<>(cacheSize);

    e_2<String,Line> resourceCache = new e_2<>(cacheSize);


    private LruMemoryCache() {
        if (lruMemoryCache != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static LruMemoryCache getInstance3() {
        if (lruMemoryCache == null) {
            synchronized (LruMemoryCache.class) {
                if (lruMemoryCache == null) {
                    lruMemoryCache = new LruMemoryCache();
                }
            }
        }
        return lruMemoryCache;
    }

    public e_2<String, UsageSummary> getConsumptionCache() {
        return consumptionCache;
    }

    public e_2<String, Map<String,List<Plafond>>> getPlafondCache() {
        return plafondCache;
    }

    public e_2<String, Line> getResourceCache() {
        return resourceCache;
    }

    public e_2<String, UserProfile> getUserCache() {
        return userCache;
    }
}
