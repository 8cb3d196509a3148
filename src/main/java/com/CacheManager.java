package com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

/**
 * The shared cache of thumbnails, keyed by file path and sized by the bytes they take.
 */
public class CacheManager {
    private static CacheManager instance;
    private final LruCache<String, Bitmap> cache;

    private CacheManager(){
        // An eighth of the heap, in kilobytes.
        int size = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(size){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized CacheManager getInstance(){
        if(instance == null){
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail of path, decoding and keeping it when it is not cached yet.
     * Null when the file can't be decoded.
     */
    public Bitmap getThumbnail(String path, int size){
        Bitmap bitmap = cache.get(path);
        if(bitmap == null){
            bitmap = decodeFile(path, size);
            if(bitmap != null) cache.put(path, bitmap);
        }
        return bitmap;
    }

    public void clear(){
        cache.evictAll();
    }

    /**
     * Decodes the file at path, halving it while both sides stay at least size pixels.
     */
    public static Bitmap decodeFile(String path, int size){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while(options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size){
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
