/*
 * Answers MediaStore image queries from static rows that tests add before querying, one map per
 * image keyed by column name. add() fills every column from the file and its bucket, and query()
 * copies the rows, sorts them by the sort order string, and returns a MatrixCursor with the
 * columns asked for. Every cursor returned is also kept, so a test can check afterwards that each
 * was closed. Inserts, updates and deletes change nothing.
 */
package com.velvovex.pipcamera.camera.effects;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media store for the tests: answers image queries from the rows that a test adds,
 * in the sort order asked for (columns, each optionally followed by DESC, split by commas).
 */
public class TestMediaProvider extends ContentProvider {
    /**
     * Static, so a test can fill it before Robolectric creates the provider; each map's keys are
     * the ImageColumns names.
     */
    static final List<Map<String, Object>> rows = new ArrayList<>();
    /** Every cursor that a query has returned, so that a test can see that each was closed. */
    static final List<Cursor> cursors = new ArrayList<>();

    static void add(File file, long bucketId, String bucketName) {
        Map<String, Object> row = new HashMap<>();
        // Ids are 1-based insertion positions, so after rows is cleared the first row added gets
        // id 1.
        row.put(ImageColumns._ID, (long) rows.size() + 1);
        row.put(ImageColumns.DATA, file.getAbsolutePath());
        row.put(ImageColumns.DISPLAY_NAME, file.getName());
        row.put(ImageColumns.MIME_TYPE, "image/png");
        // File.length() is 0 for a file that does not exist, such as gone.png.
        row.put(ImageColumns.SIZE, file.length());
        row.put(ImageColumns.BUCKET_ID, bucketId);
        row.put(ImageColumns.BUCKET_DISPLAY_NAME, bucketName);
        rows.add(row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Sorting a copy leaves rows in insertion order; selection and selectionArgs are not read,
        // so every row is returned.
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        if (sortOrder != null) {
            // Starts from a comparator that finds all rows equal and appends one key per
            // comma-separated term; List.sort is stable, so rows tied on every key keep insertion
            // order. For example, "bucket_id, _id DESC" over setUp's rows gives green (bucket 3),
            // then blue (id 3) and red (id 1).
            Comparator<Map<String, Object>> comparator = (x, y) -> 0;
            for (String key : sortOrder.split(",")) {
                // A term is split on whitespace; only a second word of DESC, in any case, reverses
                // that key, and anything else sorts ascending.
                String[] order = key.trim().split("\\s+");
                Comparator<Map<String, Object>> byKey =
                        (x, y) -> ((Comparable<Object>) x.get(order[0])).compareTo(y.get(order[0]));
                comparator = comparator.thenComparing(
                        order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byKey.reversed() : byKey);
            }
            sorted.sort(comparator);
        }
        // Values come out in projection order; a column a row does not hold is returned as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : sorted) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        // Kept before being returned, so a test can later check that the caller closed it.
        cursors.add(cursor);
        return cursor;
    }

    /**
     * Returning true marks the provider as loaded; the methods below ignore their arguments.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
