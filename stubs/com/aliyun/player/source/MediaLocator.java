/*
 * Part of the Aliyun player and downloader stand-ins: finds the media a source names and what it
 * holds. A path names a local file; an http(s) address is fetched; a video id is fetched from the
 * stand-in VOD service, GET <classroom.server>/vod/<vid>, which the server stand-in answers with
 * the media's bytes. The stand-in media carries no pictures: its length gives its duration, one
 * byte a millisecond, and it offers the same bytes as three tracks, "LD", "SD" and "HD".
 */
package com.aliyun.player.source;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MediaLocator {
    public static final String FORMAT = "mp4";

    /** The VOD service's address of a video id; null when no server is set. */
    public static String vodAddress(String vid) {
        String server = System.getProperty("classroom.server");
        if (server == null || server.isEmpty() || vid == null || vid.isEmpty()) {
            return null;
        }
        return server.replaceAll("/+$", "") + "/vod/" + vid;
    }

    private static boolean isRemote(String uri) {
        return uri.startsWith("http://") || uri.startsWith("https://");
    }

    public static InputStream open(String uri) throws IOException {
        if (uri == null || uri.isEmpty()) {
            throw new IOException("no media address");
        }
        if (isRemote(uri)) {
            return new URL(uri).openStream();
        }
        return new FileInputStream(uri);
    }

    /** The media's length in bytes, which is its duration in milliseconds. */
    public static long length(String uri) throws IOException {
        if (uri != null && !isRemote(uri)) {
            File file = new File(uri);
            if (!file.isFile()) {
                throw new IOException("no media at " + uri);
            }
            return file.length();
        }
        if (uri == null) {
            throw new IOException("no media address");
        }
        URLConnection connection = new URL(uri).openConnection();
        long length = connection.getContentLengthLong();
        try (InputStream in = connection.getInputStream()) {
            if (length >= 0) {
                return length;
            }
            byte[] buffer = new byte[8192];
            length = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                length += n;
            }
            return length;
        }
    }

    public static MediaInfo mediaInfo(long length) {
        List<TrackInfo> tracks = new ArrayList<>();
        String[] definitions = {"LD", "SD", "HD"};
        for (int i = 0; i < definitions.length; i++) {
            tracks.add(new TrackInfo(i, definitions[i], FORMAT, (int) length));
        }
        return new MediaInfo(tracks);
    }
}
