/*
 * Bundles a column's list of JCell entries with a flag saying all existing versions should be
 * deleted first, and a list of specific versions to delete. The full constructor and the setters
 * store the given lists by reference, and the getters return them as stored.
 */
package com.aliyun.ots.stream.utils.mergecell.multiversion.jsonize;

import java.util.List;

public class JColumn {
    private List<JCell> data;

    /**
     * Stays false when the no-argument constructor is used.
     */
    private boolean needDeleteAllVersionFirst;

    private List<Long> deleteVersions;

    public JColumn() {
    }

    public JColumn(List<JCell> data, boolean needDeleteAllVersionFirst, List<Long> deleteVersions) {
        this.data = data;
        this.needDeleteAllVersionFirst = needDeleteAllVersionFirst;
        this.deleteVersions = deleteVersions;
    }

    public List<JCell> getData() {
        return data;
    }

    public void setData(List<JCell> data) {
        this.data = data;
    }

    public boolean isNeedDeleteAllVersionFirst() {
        return needDeleteAllVersionFirst;
    }

    public void setNeedDeleteAllVersionFirst(boolean needDeleteAllVersionFirst) {
        this.needDeleteAllVersionFirst = needDeleteAllVersionFirst;
    }

    public List<Long> getDeleteVersions() {
        return deleteVersions;
    }

    public void setDeleteVersions(List<Long> deleteVersions) {
        this.deleteVersions = deleteVersions;
    }
}
