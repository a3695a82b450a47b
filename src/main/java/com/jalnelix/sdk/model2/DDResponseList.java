/*
 * Paged body of a cloud platform reply, holding the total count, page size, page number and one
 * page of records.
 */
package com.jalnelix.sdk.model2;

import com.jalnelix.sdk.modelv2.PageList;

import java.util.List;

/**
 * @apiNote 云平台接口返回的分页body通用类型
 */
public class DDResponseList<Entry> {

    public int total;
    public int limit;
    public int page;
    public List<Entry> records;

    /**
     * Carries only total and records over to a PageList; limit and page are not copied.
     */
    public PageList<Entry> toPageList() {
        PageList<Entry> pageList = new PageList<>();
        pageList.setTotal(total);
        pageList.setList(records);
        return pageList;
    }
}
