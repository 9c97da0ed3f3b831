/*
 * Keeps the defaults for allowing curses and for the blacklist as static fields, and copies them
 * into instance fields when an instance is created.
 */
package com.ralriro.togenc.handler;

import java.util.ArrayList;
import java.util.List;

public class HandlerConfig {
    public static boolean dv_allowCurses = false;
    public static List<String> dv_blackList = new ArrayList<>();

    /**
     * Both instance fields take their values from the static defaults, so `blackList` starts out
     * as the same list object as `dv_blackList`.
     */
    public boolean allowCurses = dv_allowCurses;
    public List<String> blackList = dv_blackList;
}
