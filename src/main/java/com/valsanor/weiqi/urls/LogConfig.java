/*
 * Holds a log tag and an enable flag, and can switch off MQUtility's logger.
 */
package com.valsanor.weiqi.urls;

import m.query.main.MQUtility;

public class LogConfig {
    public static String logTag = "AppLog";
    public static boolean logEnabled = true;
    
    public static void disableLog(){
        MQUtility.instance().log().enable(false);
    }
}
