/*
 * A table function that folds a stream of single-cell change records into one output row per
 * primary key. The first call reads the key and column counts and the column names; every call
 * then parses the trailing fields into a CellInfo and applies it to the current Row. When the
 * primary key changes, the finished row is forwarded, and close forwards the last one. Records for
 * one key must therefore arrive next to each other, or that key yields several rows.
 */
package com.aliyun.ots.stream.utils.mergecell.oneversion;

import com.alicloud.openservices.tablestore.model.PrimaryKeyColumn;
import com.aliyun.odps.udf.UDFException;
import com.aliyun.odps.udf.UDTF;
import com.aliyun.odps.udf.annotation.Resolve;
import com.aliyun.ots.stream.utils.mergecell.common.CellInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Resolve({"*->*"})
public class MergeCell extends UDTF {
    private int pkNum;
    private int colNum;
    private List<String> colNames;
    private Row lastRow;

    @Override
    public void process(Object[] args) throws UDFException {
        if (lastRow == null) {
            init(args);
        }
        // Cell fields start after the two counts and the column names. With 2 keys and 3 columns,
        // args has 12 entries and CellInfo gets indices 5 through 11.
        final int pkIdx = 2 + colNum;
        CellInfo cellInfo = new CellInfo(pkNum, Arrays.asList(args).subList(pkIdx, args.length));
        doProcess(cellInfo);
    }

    @Override
    public void close() throws UDFException {
        if (lastRow != null)
            send(lastRow);
    }

    void init(Object[] args) {
        pkNum = (int) ((Long)args[0]).longValue();
        colNum = (int) ((Long)args[1]).longValue();
        int argLength = 2 + colNum + pkNum + 5;
        if (args.length != argLength) {
            throw new IllegalArgumentException("The number of arguments should be " + argLength);
        }
        colNames = new ArrayList<>();
        for (int i = 0; i < colNum; i++)
            colNames.add((String) args[i + 2]);
    }

    void doProcess(CellInfo cellInfo) throws UDFException {
        if (lastRow == null || !lastRow.getPrimaryKey().equals(cellInfo.getPrimaryKey())) { // 行切换时，发送lastRow
            if (lastRow != null)
                send(lastRow);
            lastRow = new Row(cellInfo.getPrimaryKey(), colNames);
        }

        // A row delete replaces every column with an empty deleted one and discards earlier cells
        // for this key, but later cells can still overwrite single columns.
        if (cellInfo.getOpType().equals(CellInfo.OpType.DELETE_ROW))
            lastRow.deleteAllColumn();
        else
            lastRow.addColumn(toColumn(cellInfo));
    }

    Column toColumn(CellInfo cellInfo) {
        if (cellInfo.getOpType().equals(CellInfo.OpType.DELETE_ROW))
            throw new IllegalArgumentException("Can't execute toColumn when opType is DELETE_ROW.");
        Column column = new Column();
        column.setName(cellInfo.getColumnName());
        column.setValue(cellInfo.getColumnValue());
        if (cellInfo.getOpType().equals(CellInfo.OpType.DELETE_ONE_VERSION) ||
                cellInfo.getOpType().equals(CellInfo.OpType.DELETE_ALL_VERSION))
            column.setIsDeleted(true);
        return column;
    }

    void send(Row row) throws UDFException {
        // The layout is the key values, then a value and a delete marker for each column; a column
        // no cell touched gives two nulls.
        Object[] out = new Object[pkNum + colNum * 2];
        int idx = 0;
        for (PrimaryKeyColumn pkCol : row.getPrimaryKey().getPrimaryKeyColumns())
            out[idx++] = pkCol.getValue().asString();
        for (Column column : row.getColumns()) {
            out[idx++] = column.getValue();
            if (column.isDeleted())
                out[idx++] = "True";
            else {
                out[idx++] = null;
            }
        }
        forward(out);
    }
}
