package com.aliyun.ots.stream.utils.mergecell.common;

import com.alicloud.openservices.tablestore.model.PrimaryKey;
import com.alicloud.openservices.tablestore.model.PrimaryKeyColumn;
import com.alicloud.openservices.tablestore.model.PrimaryKeyValue;

import java.util.List;

/**
 * One change record of a stream export in column mode. The values are the pkNum key values, then
 * columnName, version, columnValue, opType and sequenceInfo.
 */
public class CellInfo {
    public enum OpType {
        UPDATE, DELETE_ONE_VERSION, DELETE_ALL_VERSION, DELETE_ROW
    }

    private PrimaryKey primaryKey;
    private String columnName;
    private Object columnValue;
    private OpType opType;

    /**
     * Reads fields by position: pkNum keys at 0 to pkNum-1, the column name at pkNum, the value at
     * pkNum+2 and the opType at pkNum+3. The version at pkNum+1 and the sequenceInfo after it are
     * not read. With pkNum 2, the opType is values[5].
     */
    public CellInfo(int pkNum, List<Object> values) {
        // Keys are compared and sent as text, so a bigint key comes out as its decimal string.
        PrimaryKeyColumn[] pkCols = new PrimaryKeyColumn[pkNum];
        // A null key value becomes the text "null" through String.valueOf.
        for (int i = 0; i < pkNum; i++)
            pkCols[i] = new PrimaryKeyColumn("pk" + i, PrimaryKeyValue.fromString(String.valueOf(values.get(i))));
        primaryKey = new PrimaryKey(pkCols);
        columnName = (String) values.get(pkNum);
        columnValue = values.get(pkNum + 2);
        opType = toOpType((String) values.get(pkNum + 3));
    }

    /**
     * Codes are case sensitive. A null code throws NullPointerException from the string switch,
     * and any other unknown code throws IllegalArgumentException.
     */
    static OpType toOpType(String code) {
        switch (code) {
            case "U":
                return OpType.UPDATE;
            case "DO":
                return OpType.DELETE_ONE_VERSION;
            case "DA":
                return OpType.DELETE_ALL_VERSION;
            case "DR":
                return OpType.DELETE_ROW;
            default:
                throw new IllegalArgumentException("Unknown opType: " + code);
        }
    }

    public PrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    public String getColumnName() {
        return columnName;
    }

    public Object getColumnValue() {
        return columnValue;
    }

    public OpType getOpType() {
        return opType;
    }
}
