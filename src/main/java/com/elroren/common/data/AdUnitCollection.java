/*
 * Gson-mapped group of ad units for one identity, holding a list of AdUnitItem plus two integers
 * named first and next. The shorter constructors set both integers to 1, and the no-argument one
 * also starts with an empty mutable list.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AdUnitCollection {

    @Expose
    @SerializedName("first")
    private Integer first;

    @Expose
    @SerializedName("next")
    private Integer next;

    @Expose
    @SerializedName("units")
    private List<AdUnitItem> units;

    public AdUnitCollection(Integer first, Integer next, List<AdUnitItem> units) {
        this.first = first;
        this.next = next;
        this.units = units;
    }

    public AdUnitCollection(List<AdUnitItem> units) {
        // Chained assignment: first is set to 1, then next takes that same value.
        this.next = first = 1;
        this.units = units;
    }

    public AdUnitCollection() {
        this.next = first = 1;
        this.units = new ArrayList<>();
    }

    public int getFirst() {
        // Unboxes the Integer, so first must be non-null, as it is after either shorter
        // constructor.
        return first;
    }

    public int getNext() {
        return next;
    }

    public List<AdUnitItem> getUnits() {
        // Returns the stored list itself, so changes made through it show up in this collection.
        return units;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setUnits(List<AdUnitItem> units) {
        this.units = units;
    }
}
