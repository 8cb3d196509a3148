/*
 * Holds one image's file path, bucket id, display name and row id, each set through its setter.
 */
package com;

public class MediaImage {
    
    private String path;
    private long bucketId;
    private String displayName;
    
    /**
     * Set when the object is created, not read from any query.
     */
    private long timestamp = System.currentTimeMillis();
    
    private long id=0;
    
    private final long unsetId=-1;
    
    public String getPath() {
        return path;
    }
    
    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }
    public void setPath(String path) {
        this.path = path;
    }

    public long getBucketId() {
        return bucketId;
    }
    public void setId(long id) {
        this.id = id;
    }
    
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }
    @Override
    public int hashCode() {
        return super.hashCode();
    }
    
    @Override
    public String toString() {
        // Returns only the bucket id as text, so a bucket id of 7 gives "7".
        return bucketId + "";
    }
}
