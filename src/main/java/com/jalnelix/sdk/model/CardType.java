package com.jalnelix.sdk.model;

/**
 * @ClassName CardType
 * @Description 卡片类型
 */
public enum CardType {
    /**
     * Each constant's name() is its lowercase spelling. Renaming or reordering the constants
     * changes name() and ordinal().
     */
    front, back,group
}
