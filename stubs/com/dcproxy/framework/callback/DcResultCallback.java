/*
 * Stand-in for the payment and account SDK's result callback: the SDK reports each result as a
 * code and a JSON object.
 */
package com.dcproxy.framework.callback;

import org.json.JSONObject;

public interface DcResultCallback {
    void onResult(int code, JSONObject result);
}
