package app.common.text.util;

public class StringUtils {
    /**
     * The name with the extension added, unless it already ends with it.
     */
    public static String withExtension(String name, String extension) {
        return name.endsWith(extension) ? name : name + extension;
    }
}
