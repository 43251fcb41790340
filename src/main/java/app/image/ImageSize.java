/*
 * Lists image size variants as width-by-height strings. allSizes returns them in declaration order
 * in a new array on each call, and IMAGE_SIZE_480P stands for 640 wide by 480 tall.
 */
package app.image;

public enum ImageSize {
    IMAGE_SIZE_50_50("50x50"),
    IMAGE_SIZE_166_166("166x166"),
    IMAGE_SIZE_640_640("640x640"),
    IMAGE_SIZE_480P("640x480");

    private final String value;

    ImageSize(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static final ImageSize[] allSizes() {
        return new ImageSize[]{IMAGE_SIZE_50_50, IMAGE_SIZE_166_166, IMAGE_SIZE_640_640, IMAGE_SIZE_480P};
    }
}
