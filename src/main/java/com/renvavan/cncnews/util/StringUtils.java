package com.renvavan.cncnews.util;

public class StringUtils {
	
	
	public static int countFirst = 0;
	public static int countSecond = 0;
	
	
	 /**
     * <p>Checks if a String is empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = false
     * StringUtils.isBlank("bob")     = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is null or empty
     */
	public static Boolean isBlank(String str) {
		// Only null and "" count as blank; whitespace does not. The result is a boxed Boolean.
		return str == null || str.length() == 0 || "".equals(str) ? true : false;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
