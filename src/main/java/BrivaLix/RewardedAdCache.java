/*
 * Keeps a process-wide map from ad unit id to RewardedAdEntry, and the first createEntry call
 * creates that map. createEntry replaces any earlier entry for the key with a fresh one. The
 * lookups (getEntry, setEarned, isEarned, isLoaded, removeIfMatches) treat a missing map or key as
 * null, false or a no-op, so they can be called before any entry exists.
 */
package BrivaLix;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdCache {

    /**
     * A plain static HashMap. It stays null until the first createEntry, and every caller reads
     * and writes this same instance.
     */
    public static Map<String, RewardedAdEntry> entries;

    /**
     * The context parameter is not used. The returned entry starts with no ad, earned false,
     * loadTime 0 and a null adUnitId, so removeIfMatches would drop it until an id is set.
     */
    public static RewardedAdEntry createEntry(Context context, String adUnitId) {
        if (null == entries) {
            entries = new HashMap<>();
        } else {
            entries.remove(adUnitId);
        }
        RewardedAdEntry data = newEntry();
        entries.put(adUnitId, data);
        return data;
    }

    public static RewardedAdEntry getEntry(String adUnitId) {
        if (null == entries) {
            return null;
        }
        return entries.get(adUnitId);
    }

    /**
     * Does nothing when the key has no entry. loadTime is the timestamp that the entry's 10-second
     * earned window counts from, so callers pass the time the reward happened.
     */
    public static void setEarned(String adUnitId, boolean earned, long loadTime) {
        RewardedAdEntry rewardedAdEntry = getEntry(adUnitId);
        if (rewardedAdEntry == null) {
            return;
        }
        rewardedAdEntry.setEarned(earned, loadTime);
        entries.put(adUnitId, rewardedAdEntry);
    }

    public static boolean isEarned(String adUnitId) {
        RewardedAdEntry rewardedAdEntry = getEntry(adUnitId);
        if (rewardedAdEntry == null) {
            return false;
        }
        return rewardedAdEntry.isEarned();
    }

    // Drops the entry when it has no stored id or its stored id equals adModule
    public static void removeIfMatches(String adUnitId, String adModule) {
        if (null == entries) {
            return;
        }
        if (!entries.containsKey(adUnitId)) {
            return;
        }
        RewardedAdEntry entry = entries.get(adUnitId);
        if (entry.getAdUnitId() == null || entry.getAdUnitId().equals(adModule)) {
            entries.remove(adUnitId);
        }
    }

    public static boolean isLoaded(String adUnitId) {
        RewardedAdEntry rewardedAdEntry = getEntry(adUnitId);
        if (rewardedAdEntry == null) {
            return false;
        }
        return rewardedAdEntry.isLoaded();
    }

    public static RewardedAdEntry newEntry() {
        return new RewardedAdEntry();
    }
}
