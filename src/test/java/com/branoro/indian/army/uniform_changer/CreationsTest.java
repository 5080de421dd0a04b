/*
 * Covers the gallery of saved pictures and the viewer for a single picture, using real PNG files.
 * savePictures grants storage access on the application and writes files into the gallery folder
 * through StorageHelper, with modification times one minute apart, so tests can check newest-first
 * order, deleting in selection mode, and what the viewer shows, shares, sets as wallpaper or
 * deletes. Tests idle the main looper after opening a screen or answering a dialog, so results
 * posted there are in place before they are checked. One test skips the grant to follow the
 * permission request path instead.
 */
package com.branoro.indian.army.uniform_changer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.sticker.storage.FolderType;
import app.sticker.storage.StorageHelper;

import com.branoro.indian.army.uniform_changer.UI.Activity_ShowSaveImage;
import com.branoro.indian.army.uniform_changer.UI.Activity_Start;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private File[] saved;
    private Activity_ShowSaveImage viewer;
    /**
     * These two permissions are granted before files are written and are passed back unchanged in
     * the simulated permission results.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /** Saves the pictures in the gallery folder, each a minute newer than the one before; returns them newest first. */
    static File[] savePictures(int count) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The grant is on the application's shadow, so activities built later in the same test
        // already hold both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        File[] newestFirst = new File[count];
        for (int i = 0; i < count; i++) {
            File file = StorageHelper.getInstance(app).createFile(FolderType.GALLERY, "IMG_" + i, ".png");
            // ImageIO writes a small 8 by 8 PNG on the host JVM, a real file that the gallery can
            // list and decode.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            // Times rise by one minute per file: for i = 2 the time is the base plus 120000 ms,
            // the newest of three.
            file.setLastModified(1_000_000_000_000L + i * 60_000L);
            // Storing at count - 1 - i puts the newest file first: with three files, IMG_2 goes to
            // index 0 and IMG_0 to index 2.
            newestFirst[count - 1 - i] = file;
        }
        return newestFirst;
    }

    private static MyCreations open() {
        MyCreations creations = Robolectric.buildActivity(MyCreations.class).setup().get();
        // Idling lets any gallery setup posted to the main looper finish before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return creations;
    }

    private static Menu menu(MyCreations creations) {
        // A fresh RoboMenu passed through onCreateOptionsMenu shows which items the activity's
        // current mode makes visible.
        Menu menu = new RoboMenu(creations);
        creations.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void savedPicturesShowNewestFirstAndATapOpensTheViewerAtThatPosition() throws IOException {
        File[] saved = savePictures(3);
        MyCreations creations = open();
        GridView grid = creations.findViewById(R.id.rvGallery);
        // The grid has two columns.
        assertEquals(2, grid.getNumColumns());
        // The adapter's files equal the newest-first array, which shows the gallery sorts by
        // modification time and not by name.
        assertArrayEquals(saved, creations.galleryAdapter.files.toArray());
        EditorTest.tapGridItem(grid, 1);
        // Tapping position 1 starts the viewer for a result with request code 1 and passes that
        // position as image_position.
        ShadowActivity.IntentForResult viewer = shadowOf(creations).getNextStartedActivityForResult();
        assertEquals(1, viewer.requestCode);
        assertEquals(Activity_ShowSaveImage.class.getName(), viewer.intent.getComponent().getClassName());
        assertEquals(1, viewer.intent.getIntExtra("image_position", -1));
        // With files present, the empty prompt is hidden.
        assertEquals(View.GONE, creations.emptyLayout.getVisibility());
    }

    @Test
    public void selectionModeDeletesTheTappedFilesAfterYes() throws IOException {
        File[] saved = savePictures(3);
        MyCreations creations = open();
        GridView grid = creations.findViewById(R.id.rvGallery);
        // Done while not in selection mode leaves selection mode off.
        shadowOf(creations).clickMenuItem(R.id.action_done);
        assertFalse(creations.galleryAdapter.selectionMode);
        // Delete turns selection mode on, which shows the done item.
        shadowOf(creations).clickMenuItem(R.id.action_delete);
        assertTrue(menu(creations).findItem(R.id.action_done).isVisible());
        // In selection mode each tap toggles an item, so tapping position 1 twice leaves only
        // positions 0 and 2 selected, and no viewer is started.
        EditorTest.tapGridItem(grid, 0);
        EditorTest.tapGridItem(grid, 1);
        EditorTest.tapGridItem(grid, 1);
        EditorTest.tapGridItem(grid, 2);
        assertEquals(null, shadowOf(creations).getNextStartedActivity());

        shadowOf(creations).clickMenuItem(R.id.action_done);
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        // No in the confirmation keeps every file.
        sure.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(saved[0].exists());
        shadowOf(creations).clickMenuItem(R.id.action_done);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved[0].exists() || saved[2].exists());
        assertTrue(saved[1].exists());
        // Afterwards the grid holds the one remaining picture, selection mode is off and the
        // delete item is shown again.
        assertEquals(1, grid.getCount());
        assertFalse(creations.galleryAdapter.selectionMode);
        assertTrue(menu(creations).findItem(R.id.action_delete).isVisible());
    }

    @Test
    public void anEmptyFolderShowsThePromptThatOpensTheStartScreen() throws IOException {
        // Zero pictures writes nothing, but still grants the storage permissions.
        savePictures(0);
        MyCreations creations = open();
        assertEquals(View.VISIBLE, creations.emptyLayout.getVisibility());
        // Tapping the empty prompt starts the start screen.
        creations.emptyLayout.performClick();
        assertEquals(Activity_Start.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStorageItAsksAndBuildsTheGalleryOnlyWhenGranted() {
        // Nothing has been granted here, so opening the screen asks for permission with request
        // code 1 and does not build a gallery adapter.
        MyCreations creations = open();
        assertEquals(1, shadowOf(creations).getLastRequestedPermission().requestCode);
        assertEquals(null, creations.galleryAdapter);
        // Results of -1, PackageManager.PERMISSION_DENIED, produce the toast and still leave no
        // adapter.
        creations.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        assertEquals(null, creations.galleryAdapter);
        // Delete is tapped while no adapter exists, and then results of 0,
        // PackageManager.PERMISSION_GRANTED, build an adapter that is empty because no files were
        // written.
        shadowOf(creations).clickMenuItem(R.id.action_delete);
        creations.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertEquals(0, creations.galleryAdapter.getItemCount());
    }

    @Test
    public void backAndTheUpArrowLeave() {
        MyCreations creations = open();
        // Both back and the home up item finish the screen.
        creations.onBackPressed();
        assertTrue(creations.isFinishing());
        MyCreations again = open();
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }

    /** Opens the viewer on the second of three saved pictures. */
    private void openTheSecondOfThree() throws IOException {
        saved = savePictures(3);
        // The viewer is built directly, with position 1 as its extra.
        viewer = Robolectric.buildActivity(Activity_ShowSaveImage.class, new Intent().putExtra("image_position", 1)).setup().get();
    }

    private String pageShown() {
        // The pager's first child is read as the page on display, and the path its bitmap was
        // decoded from identifies the file.
        ImageView page = (ImageView) viewer.viewPager.getChildAt(0);
        return shadowOf(((BitmapDrawable) page.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    private AlertDialog tap(int buttonId) {
        viewer.findViewById(buttonId).performClick();
        // The dialog the tap opens is returned so the caller can answer it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the answer lets any work posted by the button run before the test checks
        // files or wallpaper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtThePositionASwipeTurnsToTheNextImageAndBackCloses() throws IOException {
        openTheSecondOfThree();
        // Position 1 maps to saved[1], the second newest file.
        assertEquals(saved[1].getPath(), viewer.imagePath);
        assertEquals(saved[1].getPath(), pageShown());
        // A drag from x 250 to x 50 swipes left and moves the pager to position 2, and imagePath
        // and the page shown follow it.
        EditorTest.touch(viewer.viewPager, MotionEvent.ACTION_DOWN, 250, 100);
        EditorTest.touch(viewer.viewPager, MotionEvent.ACTION_UP, 50, 100);
        assertEquals(2, viewer.position);
        assertEquals(saved[2].getPath(), viewer.imagePath);
        assertEquals(saved[2].getPath(), pageShown());
        // Setting the page in code also updates imagePath, so the path follows the page however
        // the page changes.
        viewer.viewPager.setCurrentItem(0);
        assertEquals(saved[0].getPath(), viewer.imagePath);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareSendsTheImageThroughAChooser() throws IOException {
        openTheSecondOfThree();
        viewer.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent that carries a stream extra inside a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void wallpaperIsSetOnlyAfterYes() throws IOException {
        openTheSecondOfThree();
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        // No leaves the system wallpaper unset, and Yes sets it to the bitmap decoded from the
        // file being shown.
        answer(tap(R.id.iv_set_wall_paper), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(null, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        answer(tap(R.id.iv_set_wall_paper), AlertDialog.BUTTON_POSITIVE);
        assertEquals(saved[1].getPath(), shadowOf(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromPath());
    }

    @Test
    public void deleteAfterYesRemovesTheShownFileAndMyCreationsReloadsWithoutIt() throws IOException {
        saved = savePictures(3);
        MyCreations creations = Robolectric.buildActivity(MyCreations.class).setup().get();
        // Tapping position 2 opens the oldest picture, and that item's top padding is kept to
        // compare with after the reload.
        int spacing = EditorTest.tapGridItem(creations.findViewById(R.id.rvGallery), 2).getPaddingTop();
        Intent opened = shadowOf(creations).getNextStartedActivityForResult().intent;
        // The viewer is built from the intent MyCreations started, so it receives the same
        // image_position.
        viewer = Robolectric.buildActivity(Activity_ShowSaveImage.class, opened).setup().get();
        // No keeps the file and the viewer stays open.
        answer(tap(R.id.iv_delete), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(saved[2].exists());
        assertFalse(viewer.isFinishing());
        // Yes deletes the file being shown and finishes the viewer.
        answer(tap(R.id.iv_delete), AlertDialog.BUTTON_POSITIVE);
        assertFalse(saved[2].exists());
        assertTrue(viewer.isFinishing());
        // Result code 0 is delivered for the viewer request, and MyCreations then reloads with the
        // two remaining files.
        shadowOf(creations).receiveResult(opened, 0, null);
        assertEquals(2, creations.galleryAdapter.getItemCount());
        // The first item after the reload has the same top padding, so reloading keeps the grid's
        // item spacing.
        assertEquals(spacing, EditorTest.tapGridItem(creations.findViewById(R.id.rvGallery), 0).getPaddingTop());
    }
}
