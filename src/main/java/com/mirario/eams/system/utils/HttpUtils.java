package com.mirario.eams.system.utils;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

/**
 * Fetches documents from other servers (the report server's exports).
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    /**
     * Saves what the URL answers to destFile, replacing it.
     */
    public static void getInfo(String url, String destFile) throws IOException {
        // Timeouts are in milliseconds: 10 s to connect and 120 s to read.
        FileUtils.copyURLToFile(new URL(url), new File(destFile), 10000, 120000);
    }
}
