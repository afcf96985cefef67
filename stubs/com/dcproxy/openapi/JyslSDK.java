/*
 * Stand-in for the payment and account SDK. Billing and sign-in are not rebuilt here: each call
 * reports at once on the registered callback with the code the real SDK uses for it. Init succeeds
 * (1), login succeeds with a fresh token (3), logout succeeds (7), pay always fails (11: nothing
 * is ever paid), and the ID check answers unverified (17). Role reports and lifecycle calls are
 * accepted and do nothing else.
 */
package com.dcproxy.openapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.callback.DcResultCallback;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class JyslSDK {
    private static final JyslSDK instance = new JyslSDK();
    DcResultCallback callback;

    public static JyslSDK getInstance() {
        return instance;
    }

    public void setResultCallback(DcResultCallback callback) {
        this.callback = callback;
    }

    private void report(int code, Object... pairs) {
        JSONObject result = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                result.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        callback.onResult(code, result);
    }

    public void init(Activity activity) {
        report(1, "game_id", "1", "partner_id", "2");
    }

    public void login() {
        report(3, "userid", "guest", "token", UUID.randomUUID().toString());
    }

    public void logout() {
        report(7);
    }

    public void pay(DcPayParam param) {
        report(11);
    }

    public void openIdCheck() {
        report(17, "id_checks", 0, "bind_time", 0);
    }

    public void createRole(DcRoleParam param) {}
    public void enterGame(DcRoleParam param) {}
    public void roleUpLevel(DcRoleParam param) {}

    public void onCreate(Bundle savedInstanceState) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onStart() {}
    public void onPause() {}
    public void onResume() {}
    public void onNewIntent(Intent intent) {}
    public void onStop() {}
    public void onDestroy() {}
    public void onRestart() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onConfigurationChanged(Configuration newConfig) {}
}
