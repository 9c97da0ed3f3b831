/*
 * Reads the togenc.properties classpath resource once, while the class initializes, and publishes
 * each mod_ key as a public static String constant. A key absent from the file leaves its constant
 * null, and any failure to read stops class initialization.
 */
package com.ralriro.togenc.handler;

import java.io.InputStream;
import java.util.Properties;

public class HandlerBase {
    public static final String ID;
    public static final String NAME;
    public static final String VERSION;

    public static final String AUTHOR;
    public static final String LICENSE;
    public static final String DESCRIPTION;

    public static final String HOMEPAGE;
    public static final String SOURCES;
    public static final String ISSUES;
    public static final String DISCORD;
    public static final String LOADER;
    public static final String RANGE;

    static {
        // getResourceAsStream yields null when the resource is missing; Properties.load then
        // throws, so that case also ends in the catch below.
        try (InputStream input = HandlerBase.class.getClassLoader().getResourceAsStream("togenc.properties")) {
            Properties prop = new Properties();
            prop.load(input);

            ID = prop.getProperty("mod_id");
            NAME = prop.getProperty("mod_name");
            VERSION = prop.getProperty("mod_version");

            AUTHOR = prop.getProperty("mod_author");
            LICENSE = prop.getProperty("mod_license");
            DESCRIPTION = prop.getProperty("mod_description");

            HOMEPAGE = prop.getProperty("mod_homepage");
            SOURCES = prop.getProperty("mod_sources");
            ISSUES = prop.getProperty("mod_issues");
            DISCORD = prop.getProperty("mod_discord");
            LOADER = prop.getProperty("mod_loader");
            RANGE = prop.getProperty("mod_range");
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so every failure is wrapped
            // unchecked.
            throw new RuntimeException("Failed to load togenc.properties", e);
        }
    }
}
