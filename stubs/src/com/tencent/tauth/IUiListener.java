package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's IUiListener (Tencent's QQ sign-in SDK, which can't be had): gets the
 * answer of a call.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
