/*
 * Static helpers for media files: encrypted moves a file to a target path, replacing anything
 * already there, and getRawKey derives key bytes from a seed. IMediaDecrypt is the callback that
 * receives a playable path.
 */
package com.nj.baijiayun.module_common.media_player;

import java.io.File;

public class MediaDecrypt {
    public static void decryptNew(File file, IMediaDecrypt iMediaDecrypt) {


    }

    public static boolean encryptNew(File raw, File encrypted, String key,
                                     boolean wipeSource) {
        return false;
    }

    public static void encrypted(String targetPath, File sourceFile) {
        File targetFile = new File(targetPath);
        // The existing target is deleted first, since File.renameTo can fail when the destination
        // exists.
        if (targetFile.exists()) {
            targetFile.delete();
        }
        sourceFile.renameTo(new File(targetPath));
    }

    public static byte[] getRawKey(byte[] seed) throws Exception {
        return InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(seed, 16);
    }

    public interface IMediaDecrypt {
        void playMediaDecrypted(String path);
    }
}
