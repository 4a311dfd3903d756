package com.elroren.common.data;

import java.util.List;

/**
 * The settings of one ad placement: the units in order of priority, and for interstitials the
 * request that shows the first ad (first) and the count that shows the next ones (next).
 */
public class AdUnitCollection {

    private final int first;
    private final int next;
    private final List<AdUnitItem> units;

    public AdUnitCollection(int first, int next, List<AdUnitItem> units) {
        this.first = first;
        this.next = next;
        this.units = units;
    }

    public int getFirst() {
        return first;
    }

    public int getNext() {
        return next;
    }

    /** The list itself, mutable: the managers remove the units that failed to load. */
    public List<AdUnitItem> getUnits() {
        return units;
    }
}
