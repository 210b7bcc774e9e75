package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's token (QQ sign-in SDK, which can't be had): access token, its expiry
 * and the user's openid.
 */
public class QQToken {
    String accessToken;
    long expiresAt;
    String openId;

    /** The openid. */
    public String getOpenId() {
        return openId;
    }
}
