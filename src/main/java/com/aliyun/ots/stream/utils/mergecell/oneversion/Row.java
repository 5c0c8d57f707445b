/*
 * Collects the latest state of each configured column for one primary key. The constructor seeds
 * every configured name with an empty Column. addColumn and deleteAllColumn overwrite map entries,
 * and getColumns reads them back in configured order.
 */
package com.aliyun.ots.stream.utils.mergecell.oneversion;

import com.alicloud.openservices.tablestore.model.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Row {
    private PrimaryKey primaryKey;
    private List<String> colNames;
    private Map<String, Column> columns;

    public Row(PrimaryKey primaryKey, List<String> colNames) {
        columns = new HashMap<>();
        this.primaryKey = primaryKey;
        this.colNames = colNames;
        for (String colName : colNames) {
            Column column = new Column();
            column.setName(colName);
            columns.put(colName, column);
        }
    }

    public PrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(PrimaryKey primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * A later cell for the same name replaces the earlier one. Names outside colNames are stored
     * but never returned by getColumns.
     */
    public void addColumn(Column column) {
        columns.put(column.getName(), column);
    }

    public void deleteAllColumn() {
        for (String colName : colNames) {
            Column column = new Column();
            column.setName(colName);
            column.setIsDeleted(true);
            columns.put(colName, column);
        }
    }

    /**
     * The order follows colNames, so MergeCell.send writes each column into a fixed output
     * position.
     */
    public List<Column> getColumns() {
        List<Column> ret = new ArrayList<>();
        for (String colName : colNames)
            ret.add(columns.get(colName));
        return ret;
    }
}
