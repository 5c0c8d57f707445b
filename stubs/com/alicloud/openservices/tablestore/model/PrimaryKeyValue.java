// Build-time stand-in for the table SDK's key value: a string value.
package com.alicloud.openservices.tablestore.model;

public class PrimaryKeyValue {
    private final String value;

    private PrimaryKeyValue(String value) {
        this.value = value;
    }

    public static PrimaryKeyValue fromString(String value) {
        return new PrimaryKeyValue(value);
    }

    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimaryKeyValue && value.equals(((PrimaryKeyValue) o).value);
    }
}
