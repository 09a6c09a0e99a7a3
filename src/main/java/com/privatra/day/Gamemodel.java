/*
 * Holds one game tile's image resource id, which is read back through getImage.
 */
package com.privatra.day;

/**
 * One game tile; image is the tile's drawable.
 */
public class Gamemodel {
    int image;

    public Gamemodel(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
