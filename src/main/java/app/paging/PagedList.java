/*
 * Paging contract: callers push whole lists or single pages and read back the total, page index,
 * page size and start.
 */
package app.paging;

import com.ixnovik.vm_action.loadable.Loadable;

import java.util.List;

public interface PagedList<M> {
    void setItems(List<? extends M> list);

    boolean fetchPage(Loadable<List<M>> loadable);

    void setPage(List<? extends M> list, int page);

    int getTotalCount();

    int pageIndex();

    int pageSize();

    int pageStart();

}
