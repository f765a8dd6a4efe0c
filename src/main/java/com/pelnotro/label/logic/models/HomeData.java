/*
 * Pairs header data with block data, and both getters return empty defaults instead of null so
 * callers can read without checks.
 */
package com.pelnotro.label.logic.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class HomeData {

    private HomeHeaderData headerData;
    private HomeBlocksData blocksData;

    public HomeData(HomeHeaderData headerData, HomeBlocksData blocksData) {
        this.headerData = headerData;
        this.blocksData = blocksData;
    }

    public HomeHeaderData getHeaderData() {
        // Each call on a null field builds a new empty header from an empty list and an empty
        // LinkedHashMap, and never stores it.
        return headerData == null ? new HomeHeaderData(new ArrayList<>(), new LinkedHashMap<>()) : headerData;
    }

    public void setHeaderData(HomeHeaderData headerData) {
        this.headerData = headerData;
    }

    public HomeBlocksData getBlocksData() {
        return blocksData == null ? new HomeBlocksData() : blocksData;
    }

    public void setBlocksData(HomeBlocksData blocksData) {
        this.blocksData = blocksData;
    }
}
