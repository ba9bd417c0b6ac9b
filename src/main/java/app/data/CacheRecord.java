package app.data;

/** One cached config-cache row (tables "il" and "il_all"): oldest first in sort order. */
public class CacheRecord implements Comparable<CacheRecord> {
    public String id;
    public String value;
    public long time;

    @Override
    public int compareTo(CacheRecord other) {
        return Long.compare(time, other.time);
    }
}
