package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's UiError (QQ sign-in SDK, which can't be had): a call's error.
 */
public class UiError {
}
