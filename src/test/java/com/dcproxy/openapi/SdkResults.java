/*
 * Test side of the SDK stand-in: delivers the results that the stand-in never gives itself to the
 * callback that AndroidClass.InitSDK registered.
 */
package com.dcproxy.openapi;

import com.dcproxy.framework.callback.DcResultCallback;

import org.json.JSONObject;

public class SdkResults {
    public static void send(int code, String json) throws Exception {
        JyslSDK.getInstance().callback.onResult(code, new JSONObject(json));
    }

    /** Runs the call with the SDK's results going nowhere, as if they had not come back yet. */
    public static void unanswered(Runnable call) {
        DcResultCallback callback = JyslSDK.getInstance().callback;
        JyslSDK.getInstance().callback = (code, result) -> { };
        try {
            call.run();
        } finally {
            JyslSDK.getInstance().callback = callback;
        }
    }
}
