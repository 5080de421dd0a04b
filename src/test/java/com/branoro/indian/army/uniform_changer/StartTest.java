/*
 * Robolectric tests that drive the app's screens through their buttons, back key and timers, then
 * check which screen or system intent each step starts. The shared helpers read the next started
 * activity, write a one-colour PNG into the files folder, answer an activity's picker and crop
 * requests, and read back both the crop output and the bitmap the editor shows. The photo tests
 * chain these helpers: the picker result goes back under request 2, which leads to a crop request
 * under 69, and the result of a real UCropActivity is fed back before the editor is checked.
 * Select_Gender's static gender and selectedBitmap carry state between screens.
 */
package com.branoro.indian.army.uniform_changer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.Activity_Start;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;
import com.branoro.indian.army.uniform_changer.UI.Select_Gender;
import com.branoro.indian.army.uniform_changer.UI.Splash_Screen;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static String nextScreen(Activity activity) {
        // Consumes the next started intent, and throws NullPointerException if none was started or
        // if it names no component.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashHandsOverToTheStartScreenAfterThreeSecondsUnlessBackLeftFirst() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // A second splash is left with back before its timer fires, to show that leaving cancels
        // its hand-over while the first splash still hands over.
        var left = Robolectric.buildActivity(Splash_Screen.class).setup();
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        left.destroy();
        // 2900 ms is just short of the three-second delay, and the next 100 ms reaches exactly
        // 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Activity_Start.class.getName(), nextScreen(splash));
        // The left splash is checked after its timer would have fired, so a hand-over it still
        // made would show up here.
        assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void startAndMyCreationOpenTheirScreens() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        // Consumes any intent started during setup, so that nextScreen reads the one started by
        // the click.
        shadowOf(start).getNextStartedActivity();
        start.findViewById(R.id.btn_Start).performClick();
        assertEquals(Select_Gender.class.getName(), nextScreen(start));
        start.findViewById(R.id.btn_MyCreation).performClick();
        assertEquals(MyCreations.class.getName(), nextScreen(start));
        assertEquals(View.GONE, start.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void startAsksForThePermissionsUntilStorageIsGranted() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        // The expected order is write storage, read storage, then phone state.
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, asked);
        // All three permissions are granted at the application level, so a fresh screen makes no
        // request and getLastRequestedPermission stays null.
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
        // The positive button only dismisses the dialog, and the activity stays open.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.branoro.indian.army.uniform_changer"), rate.getData());

        // There is no third back press: the latest dialog is still the one from the second press,
        // and its negative button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertTrue(start.isFinishing());
    }

    /**
     * Writes a one-colour PNG of the given size into the files folder, named after the colour, and
     * returns its file URI, so pictures of different colours go to different files.
     */
    static Uri pictureFile(Activity activity, int width, int height, int color) throws IOException {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = new File(activity.getFilesDir(), "picked" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the picker with the picture, runs the crop screen on it and hands its result back. */
    static void pickAndCrop(Activity activity, Uri picture) {
        ShadowActivity shadow = shadowOf(activity);
        // The started intent carries the GET_CONTENT request in its EXTRA_INTENT extra, the way a
        // chooser does.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(2, picker.requestCode);
        Intent chosen = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, chosen.getAction());
        assertEquals("image/*", chosen.getType());
        // Delivers RESULT_OK with the picture URI to the activity's onActivityResult, which in
        // turn starts the crop request read next.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The real crop screen runs on the app's crop intent, and whatever result intent it set
        // during setup is passed back as the crop's answer.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
    }

    /** The crop screen's output: the picked picture, as a file in the cache. */
    static Bitmap cropped(Activity activity) {
        // The file is read from the cache; if nothing was written, decodeFile gives null, and
        // callers then fail with a NullPointerException.
        return BitmapFactory.decodeFile(new File(activity.getCacheDir(), "SampleCropImage").getPath());
    }

    static Bitmap shown(Activity_IndianArmy_SetImage editor) {
        // This cast assumes the editor's image view holds a BitmapDrawable.
        return ((BitmapDrawable) editor.pickedImage.getDrawable()).getBitmap();
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixels, so the PNG round trip and the getPixel
     * checks see the written colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void malePicksAPhotoThatComesBackCroppedIntoTheEditor() throws IOException {
        Select_Gender gender = Robolectric.buildActivity(Select_Gender.class).setup().get();
        gender.findViewById(R.id.btn_Male).performClick();
        // 0 is the value the male button leaves in the static gender.
        assertEquals(0, Select_Gender.gender);
        pickAndCrop(gender, pictureFile(gender, 60, 40, Color.RED));

        Intent editorIntent = shadowOf(gender).getNextStartedActivity();
        assertEquals(Activity_IndianArmy_SetImage.class.getName(), editorIntent.getComponent().getClassName());
        Activity_IndianArmy_SetImage editor = Robolectric.buildActivity(Activity_IndianArmy_SetImage.class, editorIntent).setup().get();
        // The crop keeps the whole 60×40 picture, and (30, 20) is its centre, still red.
        assertEquals(60, cropped(gender).getWidth());
        assertEquals(Color.RED, cropped(gender).getPixel(30, 20));
        // The editor shows the very bitmap object that Select_Gender holds statically.
        assertSame(Select_Gender.selectedBitmap, shown(editor));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorsGalleryButtonReplacesThePhotoThroughTheSameCrop() throws IOException {
        // Seeds the static bitmap, because this test starts the editor without going through
        // Select_Gender.
        Select_Gender.selectedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Activity_IndianArmy_SetImage editor = Robolectric.buildActivity(Activity_IndianArmy_SetImage.class).setup().get();
        editor.galleryButton.performClick();
        pickAndCrop(editor, pictureFile(editor, 30, 50, Color.GREEN));
        assertEquals(Color.GREEN, cropped(editor).getPixel(15, 25));
        // (15, 25) is the centre of the 30×50 picture, and after the crop the editor shows a
        // different bitmap object than the seeded one.
        assertNotSame(Select_Gender.selectedBitmap, shown(editor));
    }
}
