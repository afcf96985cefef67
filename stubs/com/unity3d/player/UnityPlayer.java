/*
 * Stand-in for Unity's player, which runs the game. It keeps the activity that hosts the game in
 * currentActivity and, in place of delivering a message to a GameObject, prints it, so that a run
 * shows what the game receives.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("Unity " + gameObject + "." + method + ": " + message);
    }
}
