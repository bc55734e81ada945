// Stand-in for the diagnose engine SDK's file helper (com.cnlaunch.mycar.jni), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.mycar.jni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    /** Writes [content] to [path] (UTF-8), making its folders; false when that fails. */
    public static boolean saveFile(String content, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
