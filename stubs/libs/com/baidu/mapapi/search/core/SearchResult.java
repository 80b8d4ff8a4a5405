// Stand-in for the Baidu map SDK's SearchResult: base of search answers, with an error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR
    }
}
