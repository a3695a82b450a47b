/*
 * Loads /system/build.prop once, while constructing, into a Properties table and answers the
 * BuildMap lookups from that table, so later changes to the file are not seen.
 */
package com.jalnelix.sdk.systemrom;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The properties of /system/build.prop; newInstance throws when the file can't be read.
 */
public class BuildProperties implements BuildMap {
    private final Properties properties = new Properties();

    private BuildProperties() throws IOException {
        // Environment.getRootDirectory() is normally /system; try-with-resources closes the stream
        // even when load throws.
        try (InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public static BuildProperties newInstance() throws IOException {
        return new BuildProperties();
    }

    @Override
    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    @Override
    public String getValue(String key) {
        // Returns null for an absent key, so callers check for null or call containsKey first.
        return properties.getProperty(key);
    }
}
