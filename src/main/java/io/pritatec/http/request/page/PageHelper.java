package io.pritatec.http.request.page;

/**
 * Paging state of a list: whether its last page was reached.
 */
public class PageHelper {

    private boolean lastPage;

    public boolean isLastPage() {
        return lastPage;
    }

    /**
     * Back to the first page, as after a pull to refresh.
     */
    public void reset() {
        lastPage = false;
    }
}
