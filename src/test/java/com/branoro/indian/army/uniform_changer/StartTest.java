package com.branoro.indian.army.uniform_changer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_Start;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;
import com.branoro.indian.army.uniform_changer.UI.Select_Gender;
import com.branoro.indian.army.uniform_changer.UI.Splash_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashHandsOverToTheStartScreenAfterThreeSecondsAndBackLeaves() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Activity_Start.class.getName(), nextScreen(splash));
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startAndMyCreationOpenTheirScreens() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        shadowOf(start).getNextStartedActivity();
        start.findViewById(R.id.btn_Start).performClick();
        assertEquals(Select_Gender.class.getName(), nextScreen(start));
        start.findViewById(R.id.btn_MyCreation).performClick();
        assertEquals(MyCreations.class.getName(), nextScreen(start));
        assertEquals(View.GONE, start.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void startAsksForStoragePermissionsUntilGrantedAndPrintsEachAnswer() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, asked);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            start.onRequestPermissionsResult(0, asked, new int[]{0, -1, 0});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Permission Denied: android.permission.READ_EXTERNAL_STORAGE"));
        assertTrue(printed.toString().contains("Permission Granted: android.permission.READ_PHONE_STATE"));

        shadowOf(start.getApplication()).grantPermissions(asked);
        Activity_Start granted = Robolectric.buildActivity(Activity_Start.class).setup().get();
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsStayLeaveOrRate() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        shadowOf(start).getNextStartedActivity();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.branoro.indian.army.uniform_changer"), rate.getData());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertTrue(start.isFinishing());
    }
}
