/*
 * Enumerates the accepted file extensions, each holding its lowercase extension text; all()
 * returns a new array of every constant in declaration order.
 */
package app.files;

public enum FileType {
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    XLS("xls"),
    XLSX("xlsx"),
    DOC("doc"),
    DOCX("docx"),
    PDF("pdf");
    
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public static final FileType[] all() {
        return new FileType[]{JPG, JPEG, PNG, XLS, XLSX, DOC, DOCX, PDF};
    }

   private FileType(String value) {
        this.value = value;
    }
}
