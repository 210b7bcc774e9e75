package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's SendAuth (WeChat's open SDK, which can't be had).
 */
public class SendAuth {
    /** An auth request: its scope and the state sent back with the answer. */
    public static class Req {
        public String scope;
        public String state;
    }
}
