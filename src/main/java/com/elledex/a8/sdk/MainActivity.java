/*
 * The game's activity: Unity's activity, which starts the SDK bridge, registers its battery
 * receiver and forwards each lifecycle callback to AndroidClass's onMy* methods.
 */
package com.elledex.a8.sdk;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every override calls super first, as Android's Activity contract requires; onCreate
        // without it throws SuperNotCalledException. AndroidClass therefore hears each callback
        // only after the superclass has handled it.
        super.onCreate(savedInstanceState);
        // The receiver is a single static object of AndroidClass, registered here and unregistered
        // in onDestroy. ACTION_BATTERY_CHANGED is sticky, so on registration the receiver gets the
        // last battery intent at once instead of waiting for a change.
        registerReceiver(AndroidClass.mBatInfoReveiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Runs once the receiver is registered. savedInstanceState is null on a fresh launch and
        // holds the saved bundle when Android recreates the activity.
        AndroidClass.InitSDK(this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidClass.onMyActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndroidClass.onMyRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AndroidClass.onMyRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AndroidClass.onMyWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AndroidClass.onMyStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidClass.onMyPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidClass.onMyResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AndroidClass.onMyNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AndroidClass.onMyStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops battery delivery to this activity.
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onCreate having registered it.
        unregisterReceiver(AndroidClass.mBatInfoReveiver);
        super.onDestroy();
        AndroidClass.onMyDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AndroidClass.onMyRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AndroidClass.onMySaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AndroidClass.onMyConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AndroidClass.onMyBackPressed();
    }
}
