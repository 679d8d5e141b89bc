/*
 * Unpacks a zip into a folder, keeping its inner paths; an entry whose path would leave the folder
 * fails the whole unpack.
 */
package com.example.module_html.h5localcache.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    public static boolean UnZipFolder(String zipPath, String outDir) throws IOException {
        // Both this root and every target are made canonical, so ".." segments and symbolic links
        // are resolved before the prefix test compares them.
        File root = new File(outDir).getCanonicalFile();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                // The added separator stops a sibling such as /x/pkg2/a from passing as inside
                // /x/pkg, and also rejects an entry that resolves to the root itself; files
                // written before a rejected entry stay on disk.
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made for each file, since a zip need not list directory
                // entries before (or at all for) the files in them.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // This read ends at the close of the current entry, not of the whole zip.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
        return true;
    }
}
