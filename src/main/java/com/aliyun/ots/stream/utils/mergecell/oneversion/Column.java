package com.aliyun.ots.stream.utils.mergecell.oneversion;

/**
 * One output column. A new column has a null value and is not deleted.
 */
public class Column {
    private String name;
    private Object value;
    /**
     * This is kept apart from value, so a deleted column and a column never set both hold a null
     * value.
     */
    private boolean isDeleted;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
