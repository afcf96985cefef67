/*
 * Plays Unity's side of the game: Android launches the game's activity through the package's
 * launch intent, then each line of the calls file (a method name, one space, and the rest of the
 * line as the argument) goes to AndroidClass.CallMethod, and what it returns is printed. What
 * reaches the game prints through the UnityPlayer stand-in. The file comes from -Dcalls=...
 */
package com.elledex.a8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch " + launch.getComponent().flattenToShortString());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "src/test/resources/calls.txt")))) {
            if (line.isEmpty()) {
                continue;
            }
            int space = line.indexOf(' ');
            String method = space < 0 ? line : line.substring(0, space);
            String arg = space < 0 ? "" : line.substring(space + 1);
            System.out.println("CallMethod " + method + " \"" + arg + "\" -> " + AndroidClass.CallMethod(method, arg));
        }
    }
}
