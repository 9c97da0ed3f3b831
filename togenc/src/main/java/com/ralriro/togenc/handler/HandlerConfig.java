/*
 * Loads the common settings from toggle_enchantments_common.json in the given folder into the
 * shared COMMON instance. When that file does not exist yet, it writes the defaults there as
 * pretty-printed JSON instead. COMMON holds only defaults until init runs.
 */
package com.ralriro.togenc.handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HandlerConfig {
    public static Common COMMON = new Common();

    public static void init(File configFolder) {
        commonFile(configFolder);
    }

    private static void commonFile(File configFolder) {
        File configFile = new File(configFolder, "toggle_enchantments_common.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        if (configFile.exists()) {
            try (FileReader fileReader = new FileReader(configFile)) {
                // Gson builds Common through its no-argument constructor, so fields absent from
                // the file keep their initializer defaults.
                COMMON = gson.fromJson(fileReader, Common.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            COMMON = new Common();

            try {
                FileWriter fileWriter = new FileWriter(configFile);
                fileWriter.write(gson.toJson(COMMON));
                fileWriter.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static class Common {
        /**
         * Gson skips static fields by default, so the dv_ values are never written to the file or
         * read from it.
         */
        public static boolean dv_allowCurses = false;
        // Static too: the reset default of the Cloth Config screen's blackList entry.
        public static List<String> dv_blackList = new ArrayList<>();
        public boolean allowToggleCurses = dv_allowCurses;
        public List<String> blackList = new ArrayList<>();
    }
}
