package paging

/** Paging whose next page number and end come from each load's result. */
class NotFixedSizePage(var nextPage: Int, var isLoadMoreEnd: Boolean = false)
