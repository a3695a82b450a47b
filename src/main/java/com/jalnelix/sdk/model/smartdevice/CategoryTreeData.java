/*
 * Holds a two-level tree: a list of category entries plus a total, where each category carries a
 * list of child entries with an id, names and a list of image strings. The total is stored apart
 * from records.size(). Every list field stays null until its setter is called.
 */
package com.jalnelix.sdk.model.smartdevice;

import java.util.List;

public class CategoryTreeData {

    private List<CategoryData> records;
    private int total;

    public List<CategoryData> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<CategoryData> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is the top level of the tree, and children links it to the second level. A child entry
     * holds no reference back to its category.
     */
    public class CategoryData {

        private List<Children> children;
        private String typeId;
        private String typeName;

        public List<Children> getChildren() {
            return children;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setChildren(List<Children> children) {
            this.children = children;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Declared next to CategoryData rather than inside it, so it is also tied to an enclosing
     * CategoryTreeData and is built as tree.new Children().
     */
    public class Children {

        private String id;
        private List<String> imgList;
        private String name;
        private String nameEn;

        public String getId() {
            return id;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }
    }
}
