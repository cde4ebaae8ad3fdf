package com.quarazo.sbh.model;

/**
 * One page of PhotoBrowerLayout: type 2 is a long image, 3 shows nothing, any other a plain image.
 */
public class PhotoAlbum {
    private int type;
    private String photoUrl;

    public PhotoAlbum(int type, String photoUrl) {
        this.type = type;
        this.photoUrl = photoUrl;
    }

    public int getType() {
        return type;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String toString() {
        return "PhotoAlbum{type=" + type + ", photoUrl='" + photoUrl + "'}";
    }
}
