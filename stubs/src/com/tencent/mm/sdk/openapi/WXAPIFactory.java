package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (WeChat's open SDK, which can't be had).
 */
public class WXAPIFactory {
    /**
     * This stub ignores both, while WeChat's factory keeps appId and, with checkSignature,
     * verifies WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context);
    }
}
