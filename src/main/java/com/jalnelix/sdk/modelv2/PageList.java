/*
 * Holds one page of items of type Data next to a separate total count.
 */
package com.jalnelix.sdk.modelv2;

import java.util.List;

public class PageList<Data> {
    private List<Data> list;
    private int total;

    /**
     * True for a null or an empty list, so callers need no null check; total is ignored.
     */
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    public List<Data> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
