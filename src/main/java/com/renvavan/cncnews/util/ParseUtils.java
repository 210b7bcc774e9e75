/*
 * Parses an int from an object's string form, returning the default for null, "null", "", or text
 * parseInt rejects, such as " 12".
 */
package com.renvavan.cncnews.util;

/**
 * 解析工具类
 *
 */
public class ParseUtils {

    public static int parseIntOrDefault(Object obj, int defaultValue) {
        int value = defaultValue;
        if (obj != null && !"null".equals(obj) && !"".equals(obj)) {
            try {
                value = Integer.parseInt(String.valueOf(obj));
            } catch (Exception e) {
            }
        }
        return value;
    }
}
