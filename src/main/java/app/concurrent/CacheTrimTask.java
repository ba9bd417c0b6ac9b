/*
 * Applies one batch of cache changes to an EventCache. Added records go to both the database and
 * the in-memory map, and removed records leave both. The map and table are then cut back to at
 * most 500 entries. Every database call goes through a DAO obtained from the cache's context, so
 * nothing runs when that context is null.
 */
package app.concurrent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.CacheRecord;
import app.db.DatabaseFactory;
import app.db.DatabaseHelper;

public final class CacheTrimTask implements Runnable {
    public final EventCache cache;

    public final Set added;
    public final Set removed;

    public CacheTrimTask(EventCache eventCache, Set added, Set removed) {
        this.cache = eventCache;
        this.added = added;
        this.removed = removed;
    }

    @Override
    public final void run() {
        EventCache eventCache = cache;
        Set newRecords = added;
        Set removedRecords = removed;
        Map<String, CacheRecord> localMap;
        List<CacheRecord> sortedRecords;

        // Without a context no DAO can be obtained, so the whole batch is dropped, removals
        // included.
        if (eventCache.context == null) {
            return;
        }

        for (Iterator iter = newRecords.iterator(); iter.hasNext(); ) {
            CacheRecord localRecord = (CacheRecord) iter.next();

            // The time is set before saving so the stored row and the map entry carry the same
            // timestamp.
            localRecord.time = System.currentTimeMillis();

            DatabaseFactory.getCacheDao(DatabaseHelper.getInstance(eventCache.context)).save(localRecord);

            localMap = eventCache.records;
            // Keyed by id, so an added record whose id is already present replaces the earlier
            // entry.
            localMap.put(localRecord.id, localRecord);
        }

        for (Iterator iterRemoved = removedRecords.iterator(); iterRemoved.hasNext(); ) {
            CacheRecord deferredRecord = (CacheRecord) iterRemoved.next();

            DatabaseFactory.getCacheDao(DatabaseHelper.getInstance(eventCache.context)).delete(deferredRecord);

            eventCache.records.remove(deferredRecord.id);
        }

        // Trim the cache to 500 records, removing the first ones in sort order
        localMap = eventCache.records;
        int reducedSize = 500;
        // This is the number of excess records: 503 entries gives 3 to delete, while 500 or fewer
        // gives zero or less and skips trimming.
        int localSize = localMap.size() - reducedSize;
        if (localSize > 0) {
            // The values are copied into a separate list, so removing entries from the map in the
            // loop below does not disturb the iteration.
            sortedRecords = new ArrayList();
            for (Map.Entry<String, CacheRecord> localEntry : eventCache.records.entrySet()) {
                sortedRecords.add(localEntry.getValue());
            }
            // Uses CacheRecord's natural ordering, and the first localSize records after sorting
            // are the ones deleted.
            Collections.sort(sortedRecords);

            for (int removeCount = 0; removeCount < localSize; removeCount++) {
                CacheRecord r = sortedRecords.get(removeCount);
                DatabaseFactory.getCacheDao(DatabaseHelper.getInstance(eventCache.context)).delete(r);
                eventCache.records.remove(r.id);
            }
        }
    }
}
