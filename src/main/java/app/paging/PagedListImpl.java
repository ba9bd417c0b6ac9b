/*
 * Tracks only counts, not items. setItems resets the page to 0 and replaces the total, while
 * setPage adds each page's size to a running total. fetchPage never calls the loadable and only
 * reports whether data has arrived.
 */
package app.paging;

import com.ixnovik.vm_action.loadable.Loadable;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PagedListImpl<M> implements PagedList<M> {

    public int currentPage = 0;
    public int total = 0;
    public boolean loaded = false;

    @Override
    public void setItems(List<? extends M> list) {
        currentPage = 0;
        total = list == null ? 0 : list.size();
        loaded = true;
    }

    @Override
    public boolean fetchPage(Loadable<List<M>> fetch) {
        return loaded;
    }

    @Override
    public void setPage(List<? extends M> list, int page) {
        currentPage = page;
        final List<?> listToUse = list == null ? EmptyList.INSTANCE : list;
        // Totals accumulate across pages, so pages of 20 and 15 give 35; a null list adds 0.
        total += listToUse.size();
        loaded = true;
    }

    @Override
    public int getTotalCount() {
        return total;
    }

    @Override
    public int pageIndex() {
        return currentPage;
    }

    @Override
    public int pageSize() {
        return 0;
    }

    @Override
    public int pageStart() {
        return 0;
    }
}
