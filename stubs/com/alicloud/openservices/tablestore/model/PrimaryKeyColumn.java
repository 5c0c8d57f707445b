// Build-time stand-in for the table SDK's key column: a name and a value.
package com.alicloud.openservices.tablestore.model;

public class PrimaryKeyColumn {
    private final String name;
    private final PrimaryKeyValue value;

    public PrimaryKeyColumn(String name, PrimaryKeyValue value) {
        this.name = name;
        this.value = value;
    }

    public PrimaryKeyValue getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimaryKeyColumn && name.equals(((PrimaryKeyColumn) o).name)
                && value.equals(((PrimaryKeyColumn) o).value);
    }
}
