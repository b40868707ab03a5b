// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.core;

/** The outcome of a search: an error code and a status number. */
public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, ST_EN_TOO_NEAR, NETWORK_ERROR }

    public ERRORNO error = ERRORNO.NETWORK_ERROR;
    public int status = -1;
}
