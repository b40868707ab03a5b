/*
 * An immutable holder for one firmware image: a file path, a content Uri and an integer image ID,
 * all fixed at construction and read through getters. Nothing checks which of the path or the Uri
 * is set.
 */
package com.lordanix.siflidfu;

import android.net.Uri;

/** One firmware image of an update: its file path or content Uri and the image type of the watch. */
public class DFUImagePath {

    private final String imagePath;
    private final Uri imageUri;
    private final int imageID;

    public DFUImagePath(String imagePath, Uri imageUri, int imageID) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        this.imageID = imageID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getImageID() {
        return imageID;
    }
}
