/*
 * An immutable value: the constructor sets all three fields, and only the getters read them
 * afterwards.
 */
package lenovo.sport.feature.user.ranking;

import java.io.Serializable;

/**
 * A saved ranking picture handed from the ranking screen to its share screen: file path and its
 * size in pixels.
 */
public class ImageModel implements Serializable {
    /**
     * Serializable works without extra code because every field is a String or an int.
     */
    private final String path;
    private final int width;
    private final int height;

    public ImageModel(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
