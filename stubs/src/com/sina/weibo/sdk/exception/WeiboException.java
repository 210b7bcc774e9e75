package com.sina.weibo.sdk.exception;

/**
 * Stand-in for the Weibo SDK's WeiboException (Sina Weibo's SDK, which can't be had).
 */
public class WeiboException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public WeiboException(String message) {
        super(message);
    }
}
