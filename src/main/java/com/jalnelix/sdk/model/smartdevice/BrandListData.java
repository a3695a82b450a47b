/*
 * Holds a list of brand entries and an integer total, with plain getters and setters that do no
 * checking or copying. Nothing keeps the total equal to records.size(). Until they are set,
 * records is null and total is 0.
 */
package com.jalnelix.sdk.model.smartdevice;

import java.util.List;

public class BrandListData {

    /**
     * The list is stored and returned as the same reference passed to setRecords, so a change made
     * through either reference shows in the other.
     */
    private List<BrandData> records;
    private int total;

    public List<BrandData> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<BrandData> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a non-static inner class, so code outside an instance method can only build one from
     * an existing BrandListData, as in list.new BrandData(). Every field is a String and stays
     * null until set.
     */
    public class BrandData {

        private String brandId;
        private String brandName;
        private String brandNameEn;
        private String categoryId;
        private String categoryNameEn;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandNameEn() {
            return brandNameEn;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryNameEn() {
            return categoryNameEn;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBrandNameEn(String brandNameEn) {
            this.brandNameEn = brandNameEn;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryNameEn(String categoryNameEn) {
            this.categoryNameEn = categoryNameEn;
        }
    }
}
