/*
 * Tests the merging table function by feeding it full argument rows and collecting each forwarded
 * row in a list. Records arrive in key order, and a key's row is forwarded only when the next key
 * appears or on close. Each output row holds the key values as text, then, for each named column,
 * its value and a deleted flag that is "True" or null.
 */
package com.aliyun.ots.stream.utils.mergecell.oneversion;

import com.aliyun.odps.udf.UDFException;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class MergeCellTest {
    /**
     * Constant arguments: two key columns and two output columns named name and city; each record
     * adds seven fields, so eleven arguments in all.
     */
    private static final Object[] HEAD = {2L, 2L, "name", "city"};
    private final List<Object[]> rows = new ArrayList<>();

    // The full argument row of one record: the constant arguments, then the record's fields.
    private static Object[] cell(Object... fields) {
        Object[] args = Arrays.copyOf(HEAD, HEAD.length + fields.length);
        System.arraycopy(fields, 0, args, HEAD.length, fields.length);
        return args;
    }

    /**
     * Each call builds a new function, but rows is kept per test instance, so each test calls feed
     * once and its row indices stay in order.
     */
    private MergeCell feed(Object[]... argRows) throws UDFException {
        MergeCell udtf = new MergeCell();
        udtf.setCollector(rows::add);
        for (Object[] args : argRows)
            udtf.process(args);
        return udtf;
    }

    @Test
    public void mergesEachKeyIntoOneRow() throws UDFException {
        MergeCell udtf = feed(cell("u1", 2024L, "name", 1L, "ali", "U", "1"),
                cell("u1", 2024L, "name", 2L, "alicia", "U", "2"),
                cell("u2", 7L, "city", 3L, "paris", "U", "3"));
        // u1's row goes out only once u2 arrives, and u2 waits for close.
        assertEquals(1, rows.size());
        udtf.close();
        assertEquals(2, rows.size());
        // The key 2024L comes out as "2024", and the later update wins, so name is alicia.
        assertArrayEquals(new Object[]{"u1", "2024", "alicia", null, null, null}, rows.get(0));
        assertArrayEquals(new Object[]{"u2", "7", null, null, "paris", null}, rows.get(1));
    }

    @Test
    public void deletesSetTheFlag() throws UDFException {
        feed(cell("u1", 1L, "name", 1L, "ali", "U", "1"),
                cell("u1", 1L, "name", 1L, null, "DO", "2"),
                cell("u1", 1L, "city", null, null, "DA", "3"),
                cell("u2", 1L, null, null, null, "DR", "4"),
                cell("u2", 1L, "city", 5L, "paris", "U", "5")).close();
        // DO clears name's value and flags it, and DA flags city.
        assertArrayEquals(new Object[]{"u1", "1", null, "True", null, "True"}, rows.get(0));
        // DR flags both columns; the later city update sets paris and clears only city's flag.
        assertArrayEquals(new Object[]{"u2", "1", null, "True", "paris", null}, rows.get(1));
    }

    @Test
    public void rejectsWrongArgumentCount() {
        // colNum is 3 here, so 2 + 3 names + 2 keys + 5 fields gives 12 expected, but only eleven
        // arguments are given.
        Object[] args = {2L, 3L, "name", "city", "u1", 1L, "name", 1L, "ali", "U", "1"};
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> feed(args));
        assertEquals("The number of arguments should be 12", e.getMessage());
    }

    @Test
    public void rejectsUnknownOpType() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> feed(cell("u1", 1L, "name", 1L, "ali", "X", "1")));
        assertEquals("Unknown opType: X", e.getMessage());
    }
}
