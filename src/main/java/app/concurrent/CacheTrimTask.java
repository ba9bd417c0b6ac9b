package app.concurrent;

import android.content.Context;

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

    public CacheTrimTask(EventCache eventCache, Set set, Set set2) {
        this.cache = eventCache;
        this.added = set;
        this.removed = set2;
    }

    @Override
    public final void run() {
        EventCache eventCache = cache;
        Set newRecords = added;
        Set removedRecords = removed;
        Map<String, CacheRecord> localMap;
        List<CacheRecord> sortedRecords;

        if (eventCache.context == null) {
            return;
        }

        for (Iterator iter = newRecords.iterator(); iter.hasNext(); ) {
            CacheRecord localRecord = (CacheRecord) iter.next();

            localRecord.time = System.currentTimeMillis();

            DatabaseFactory.getCacheDao(DatabaseHelper.getInstance(eventCache.context)).save(localRecord);

            localMap = eventCache.records;
            localMap.put(localRecord.id, localRecord);
        }

        for (Iterator iterRemoved = removedRecords.iterator(); iterRemoved.hasNext(); ) {
            CacheRecord deferredRecord = (CacheRecord) iterRemoved.next();

            Context localCtx = eventCache.context;
            DatabaseFactory dbOps = DatabaseFactory.getCacheDao(DatabaseHelper.getInstance(localCtx));
            dbOps.delete(deferredRecord);

            Map<String, CacheRecord> recordCache = eventCache.records;
            Object obj2 = deferredRecord.id;
            recordCache.remove(obj2);
        }

        // Trim the cache to 500 records, removing the first ones in sort order
        localMap = eventCache.records;
        int reducedSize = 500;
        int localSize = localMap.size() - reducedSize;
        if (localSize > 0) {
            sortedRecords = new ArrayList();
            for (Map.Entry<String, CacheRecord> localEntry : eventCache.records.entrySet()) {
                sortedRecords.add(localEntry.getValue());
            }
            Collections.sort(sortedRecords);

            for (int removeCount = 0; removeCount < localSize; removeCount++) {
                CacheRecord r = sortedRecords.get(removeCount);
                Context workCtx2 = eventCache.context;
                DatabaseFactory ops = DatabaseFactory.getCacheDao(DatabaseHelper.getInstance(workCtx2));
                ops.delete(r);
                Map<String, CacheRecord> cacheMap2 = eventCache.records;
                Object removedKey2 = r.id;
                cacheMap2.remove(removedKey2);
            }
        }
    }
}
