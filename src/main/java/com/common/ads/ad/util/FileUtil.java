/*
 * Singleton file helpers. read returns a whole file as UTF-8 text, or null when the file does not
 * exist, and write replaces a file's contents with a string's UTF-8 bytes. Try-with-resources
 * closes each stream even when an IOException is thrown.
 */
package com.common.ads.ad.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件util
 */
public final class FileUtil {
    public static final FileUtil INSTANCE = new FileUtil();

    private FileUtil() {}

    /**
     * 阅读
     *
     * @param file 文件
     * @return 文件内容，文件不存在时为 null
     */
    public final String read(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            // The capacity is 8192 or the available() estimate, whichever is larger; the loop
            // still reads until read returns -1.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            byte[] chunk = new byte[8192];
            for (int read = inputStream.read(chunk); read >= 0; read = inputStream.read(chunk)) {
                buffer.write(chunk, 0, read);
            }
            byte[] bytes = buffer.toByteArray();
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /**
     * 写
     *
     * @param file 文件
     * @param uuid uuid
     */
    public final void write(File file, String uuid) throws IOException {
        // Opening without append truncates any existing content before writing.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(uuid.getBytes(StandardCharsets.UTF_8));
        }
    }
}
