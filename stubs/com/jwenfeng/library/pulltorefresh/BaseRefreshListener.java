// Replacement for jwenfeng PullToRefresh (com.jwenfeng.library.pulltorefresh), written from the app's calls.
package com.jwenfeng.library.pulltorefresh;

/** Told when the user pulls the list down (refresh) or up past its end (load more). */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
