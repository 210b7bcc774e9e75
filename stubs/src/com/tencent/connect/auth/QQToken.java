package com.tencent.connect.auth;

/**
 * Stand-in for the QQ SDK's token (QQ sign-in SDK, which can't be had): access token, its expiry
 * and the user's openid.
 */
public class QQToken {
    private String accessToken;
    private long expiresAt;
    private String openId;

    /** Whether the token is set and has not expired. */
    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    /** Sets the access token and its lifetime (seconds). */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    /** Sets the openid. */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** The openid. */
    public String getOpenId() {
        return openId;
    }
}
