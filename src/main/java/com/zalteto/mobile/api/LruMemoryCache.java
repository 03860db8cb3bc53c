/*
 * Process-wide singleton holding in-memory LRU caches keyed by string for profiles, usage
 * summaries, plafond maps and lines, each exposed through its own getter; getInstance creates it
 * lazily with double-checked locking on the volatile field.
 */
package com.zalteto.mobile.api;

import androidx.collection.LruCache;

import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.Plafond;
import com.zalteto.mobile.model.UserProfile;
import com.zalteto.mobile.model.UsageSummary;

import java.util.List;
import java.util.Map;

public class LruMemoryCache {

    private static volatile LruMemoryCache lruMemoryCache = null;

    /**
     * LruCache measures size with sizeOf, which defaults to 1 per entry, so each cache holds up to
     * 4,194,304 entries (1024 * 1024 * 4), not that many bytes, before evicting the least recently
     * used.
     */
    final int cacheSize = 1024 * 1024 * 4;

    LruCache<String,String> stringCache = new LruCache<>(cacheSize);

    LruCache<String,UserProfile> userCache = new LruCache<>(cacheSize);

    LruCache<String,UsageSummary> consumptionCache = new LruCache<>(cacheSize);

    LruCache<String,Map<String,List<Plafond>>> plafondCache = new LruCache<>(cacheSize);

    LruCache<String,Line> resourceCache = new LruCache<>(cacheSize);


    private LruMemoryCache() {
        // Only guards against a second construction after the instance exists.
        if (lruMemoryCache != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static LruMemoryCache getInstance() {
        if (lruMemoryCache == null) {
            synchronized (LruMemoryCache.class) {
                if (lruMemoryCache == null) {
                    lruMemoryCache = new LruMemoryCache();
                }
            }
        }
        return lruMemoryCache;
    }

    public LruCache<String, UsageSummary> getConsumptionCache() {
        return consumptionCache;
    }

    public LruCache<String, Map<String,List<Plafond>>> getPlafondCache() {
        return plafondCache;
    }

    public LruCache<String, Line> getResourceCache() {
        return resourceCache;
    }

    public LruCache<String, UserProfile> getUserCache() {
        return userCache;
    }
}
