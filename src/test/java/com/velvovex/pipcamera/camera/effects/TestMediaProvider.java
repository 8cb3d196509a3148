package com.velvovex.pipcamera.camera.effects;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media store for the tests: answers image queries from the rows that a test adds,
 * in the sort order asked for ("column" or "column DESC").
 */
public class TestMediaProvider extends ContentProvider {
    static final List<Map<String, Object>> rows = new ArrayList<>();

    static void add(File file, long bucketId, String bucketName) {
        Map<String, Object> row = new HashMap<>();
        row.put(ImageColumns._ID, (long) rows.size() + 1);
        row.put(ImageColumns.DATA, file.getAbsolutePath());
        row.put(ImageColumns.DISPLAY_NAME, file.getName());
        row.put(ImageColumns.MIME_TYPE, "image/png");
        row.put(ImageColumns.SIZE, file.length());
        row.put(ImageColumns.BUCKET_ID, bucketId);
        row.put(ImageColumns.BUCKET_DISPLAY_NAME, bucketName);
        rows.add(row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        if (sortOrder != null) {
            String[] order = sortOrder.trim().split("\\s+");
            sorted.sort((x, y) -> ((Comparable<Object>) x.get(order[0])).compareTo(y.get(order[0])));
            if (order.length > 1 && order[1].equalsIgnoreCase("DESC")) {
                Collections.reverse(sorted);
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : sorted) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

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
