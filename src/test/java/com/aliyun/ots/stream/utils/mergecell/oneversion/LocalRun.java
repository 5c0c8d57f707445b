package com.aliyun.ots.stream.utils.mergecell.oneversion;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Does the host's part: the program arguments are the constant arguments (pkNum colNum colName...),
 * each line of standard input is one CSV record, and each forwarded row is printed.
 */
public class LocalRun {
    public static void main(String[] args) throws Exception {
        List<Object> constants = new ArrayList<>();
        // The first two arguments, pkNum and colNum, are parsed as Long and the rest stay strings.
        // A non-numeric count throws NumberFormatException.
        for (int i = 0; i < args.length; i++)
            constants.add(i < 2 ? Long.valueOf(args[i]) : args[i]);
        MergeCell udtf = new MergeCell();
        udtf.setCollector(row -> System.out.println(Arrays.toString(row)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            List<Object> row = new ArrayList<>(constants);
            // Limit -1 keeps trailing empty fields, so a record ending in commas keeps its field
            // count. Every empty field becomes null.
            for (String field : line.split(",", -1))
                row.add(field.isEmpty() ? null : field);
            udtf.process(row.toArray());
        }
        // The last key's row is only forwarded on close, as the test expects.
        udtf.close();
    }
}
