// Build-time stand-in for the table SDK's primary key: its columns in order.
package com.alicloud.openservices.tablestore.model;

import java.util.Arrays;

public class PrimaryKey {
    private final PrimaryKeyColumn[] primaryKeyColumns;

    public PrimaryKey(PrimaryKeyColumn[] primaryKeyColumns) {
        this.primaryKeyColumns = primaryKeyColumns;
    }

    public PrimaryKeyColumn[] getPrimaryKeyColumns() {
        return primaryKeyColumns;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimaryKey && Arrays.equals(primaryKeyColumns, ((PrimaryKey) o).primaryKeyColumns);
    }
}
