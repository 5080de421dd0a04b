/*
 * Exercises the photo editor: its sticker tabs, touch gestures on stickers, the banner and effect
 * overlays, and saving to the gallery. openEditor resets the editor class's static sticker list
 * and selection, then sets a red 300 by 400 photo as Select_Gender's static bitmap before building
 * the activity. The other test classes reuse openEditor, touch, tapGridItem and the save helpers.
 * The touch and grid helpers idle the main looper, so work the editor posts has run before
 * anything is checked. Saving finishes in a task, so the save helper polls with short sleeps until
 * a dialog or a toast appears.
 */
package com.branoro.indian.army.uniform_changer;

import static com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage.selectedSticker;
import static com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage.stickerViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import app.sticker.storage.FolderType;
import app.sticker.storage.StorageHelper;
import app.sticker.widget.StickerView;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;
import com.branoro.indian.army.uniform_changer.UI.Select_Gender;
import com.uniform.photo.editor.app.util.StickerData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Activity_IndianArmy_SetImage editor;

    /** Opens the editor on a red photo, with no stickers left from before. */
    static Activity_IndianArmy_SetImage openEditor() {
        // The sticker list and selection are static and last across activities and tests in the
        // process, so they are cleared before each build.
        stickerViews.clear();
        selectedSticker = null;
        // The photo is 300 by 400, the size photoOnScreen maps to find where the photo sits on
        // screen.
        Select_Gender.selectedBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Select_Gender.selectedBitmap.eraseColor(Color.RED);
        return Robolectric.buildActivity(Activity_IndianArmy_SetImage.class).setup().get();
    }

    @Before
    public void openMaleEditor() {
        // Gender 0 makes the uniform tab list the male suits, as the uniform test checks.
        Select_Gender.gender = 0;
        editor = openEditor();
    }

    static void touch(View view, int action, float x, float y) {
        // The event has down time, event time and meta state 0, with one pointer at (x, y) in the
        // view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View tapGridItem(GridView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Grid children are indexed from the first visible position, so this finds only items that
        // are on screen; with nothing scrolled, position equals child index.
        View item = grid.getChildAt(position - grid.getFirstVisiblePosition());
        item.performClick();
        return item;
    }

    private StickerView addFlag(int position) {
        // Opening the flags tab and tapping a grid item adds that flag, and the new sticker
        // becomes the selected one.
        editor.flagsButton.performClick();
        tapGridItem(editor.stickerRecyclerView, position);
        shadowOf(Looper.getMainLooper()).idle();
        return selectedSticker;
    }

    static int resId(android.graphics.drawable.Drawable drawable) {
        // Returns the resource id the drawable was loaded from, which tells which image a button
        // or overlay is showing.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void flagTabShowsTheFlagsAndATapAddsThatFlagAsTheStickerInEditTillRecreated() {
        addFlag(0);
        StickerView sticker = addFlag(2);
        // The flag grid shows every entry of flags in three columns, and position 2 gives the
        // bitmap made from flag3, since positions start at 0.
        assertEquals(Activity_IndianArmy_SetImage.flags.length, editor.stickerRecyclerView.getCount());
        assertEquals(3, editor.stickerRecyclerView.getNumColumns());
        assertEquals(R.mipmap.flag3, shadowOf(((StickerData) sticker.getTag()).bitmap).getCreatedFromResId());
        // Both flags stay on stickerLayout, and the later one is selected.
        assertEquals(2, stickerViews.size());
        assertSame(Activity_IndianArmy_SetImage.stickerLayout, sticker.getParent());
        assertSame(sticker, selectedSticker);
        // The flags button shows its active drawable while its tab is open.
        assertEquals(R.drawable.stk_flag1, resId(editor.flagsButton.getBackground()));

        // Opening the caps tab puts the flags button back to its idle drawable and makes the caps
        // button active.
        editor.capsButton.performClick();
        assertEquals(R.drawable.stk_flag, resId(editor.flagsButton.getBackground()));
        assertEquals(R.drawable.stk_cap1, resId(editor.capsButton.getBackground()));

        // Recreating the activity empties stickerViews, so stickers do not outlast it.
        editor.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stickerViews.isEmpty());
    }

    @Test
    public void aStickerIsMovedScaledSelectedAndDeletedByTouchAndLetsOtherTouchesThrough() {
        StickerView first = addFlag(0);
        StickerView second = addFlag(1);
        View main = Activity_IndianArmy_SetImage.mainLayout;
        RectF start = second.getStickerBounds();
        // A drag that starts at the sticker's centre moves it by the finger's offset exactly: (10,
        // 60) shifts its left by 10 and its top by 60.
        touch(main, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        touch(main, MotionEvent.ACTION_MOVE, start.centerX() + 10, start.centerY() + 60);
        touch(main, MotionEvent.ACTION_UP, start.centerX() + 10, start.centerY() + 60);
        RectF moved = second.getStickerBounds();
        assertEquals(start.left + 10, moved.left, 0.01f);
        assertEquals(start.top + 60, moved.top, 0.01f);

        RectF firstBounds = first.getStickerBounds();
        // A down touch inside a sticker makes that sticker the selected one.
        touch(main, MotionEvent.ACTION_DOWN, firstBounds.centerX(), firstBounds.centerY());
        assertSame(first, selectedSticker);
        touch(main, MotionEvent.ACTION_DOWN, moved.centerX(), moved.centerY());
        assertSame(second, selectedSticker);

        // Dragging the bottom-right corner to its mirror point through the centre doubles the
        // distance from the centre: if the centre x is 100 and the right edge is 150, the finger
        // goes to 200, and the width doubles.
        touch(main, MotionEvent.ACTION_DOWN, moved.right, moved.bottom);
        touch(main, MotionEvent.ACTION_MOVE, 2 * moved.right - moved.centerX(), 2 * moved.bottom - moved.centerY());
        touch(main, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(2 * moved.width(), second.getStickerBounds().width(), 0.5f);

        // A touch on the photo reaches the editor, which takes the sticker out of edit: its delete
        // corner then only selects it again, and a second touch there deletes it.
        touch(main, MotionEvent.ACTION_DOWN, 2, 2);
        touch(main, MotionEvent.ACTION_DOWN, firstBounds.left, firstBounds.top);
        assertEquals(2, Activity_IndianArmy_SetImage.stickerLayout.getChildCount());
        touch(main, MotionEvent.ACTION_DOWN, firstBounds.left, firstBounds.top);
        // After the second touch at that corner, the first sticker is gone from both the layout
        // and the list, and the second one remains.
        assertEquals(1, Activity_IndianArmy_SetImage.stickerLayout.getChildCount());
        assertEquals(1, stickerViews.size());
    }

    @Test
    public void uniformTabTogglesTheGendersSuitsAndATapAddsTheSuit() {
        editor.shirtButton.performClick();
        // The shirt button lists maleSuits and shows its active drawable, and position 1 adds the
        // bitmap made from male_suit2.
        assertEquals(Activity_IndianArmy_SetImage.maleSuits.length, editor.stickerRecyclerView.getCount());
        assertEquals(R.drawable.uniform1, resId(editor.shirtButton.getBackground()));
        tapGridItem(editor.stickerRecyclerView, 1);
        StickerData suit = (StickerData) selectedSticker.getTag();
        assertEquals(R.drawable.male_suit2, shadowOf(suit.bitmap).getCreatedFromResId());

        // A second tap on the same button hides the grid and puts back the idle drawable.
        editor.shirtButton.performClick();
        assertEquals(View.GONE, editor.stickerRecyclerView.getVisibility());
        assertEquals(R.drawable.uniform, resId(editor.shirtButton.getBackground()));

        // Tapping the female button on a gender screen changes the shared gender, so the editor's
        // next uniform grid lists femaleSuits.
        Robolectric.buildActivity(Select_Gender.class).setup().get().findViewById(R.id.btn_Female).performClick();
        editor.shirtButton.performClick();
        assertEquals(Activity_IndianArmy_SetImage.femaleSuits.length, editor.stickerRecyclerView.getCount());
    }

    @Test
    public void bannerAndEffectGridsShowTheTappedImageAndTheFirstItemClearsIt() {
        editor.bannersButton.performClick();
        // Banner position 3 shows banner4, and position 0 puts the empty drawable back instead of
        // a banner.
        tapGridItem(editor.stickerRecyclerView, 3);
        assertEquals(R.drawable.banner4, resId(editor.bannerImage.getDrawable()));
        tapGridItem(editor.stickerRecyclerView, 0);
        assertEquals(R.drawable.empty, resId(editor.bannerImage.getDrawable()));
        editor.bannersButton.performClick();
        assertEquals(View.GONE, editor.stickerRecyclerView.getVisibility());

        // The effect opacity bar stays hidden until an effect is chosen.
        editor.effectsButton.performClick();
        assertEquals(R.drawable.effects1, resId(editor.effectsButton.getBackground()));
        assertEquals(View.GONE, editor.seekBar.getVisibility());
        tapGridItem(editor.stickerRecyclerView, 2);
        assertEquals(R.drawable.effect_bg2, resId(editor.effectImage.getDrawable()));
        assertEquals(View.VISIBLE, editor.seekBar.getVisibility());
        // Effect alpha is progress divided by 100: a progress of 25 gives 0.25.
        editor.seekBar.setProgress(25);
        assertEquals(0.25f, editor.effectImage.getAlpha(), 0.001f);
        // As with banners, the first effect item clears the overlay to the empty drawable.
        tapGridItem(editor.stickerRecyclerView, 0);
        assertEquals(R.drawable.empty, resId(editor.effectImage.getDrawable()));
    }

    @Test
    public void stickersButtonTogglesTheStickerButtonRow() {
        // The stickers button shows and hides the row of sticker buttons and switches its own
        // drawable to match.
        editor.stickersButton.performClick();
        assertEquals(View.VISIBLE, Activity_IndianArmy_SetImage.stickerButtonsLayout.getVisibility());
        assertEquals(R.drawable.sticker1, resId(editor.stickersButton.getBackground()));
        editor.stickersButton.performClick();
        assertEquals(View.GONE, Activity_IndianArmy_SetImage.stickerButtonsLayout.getVisibility());
    }

    static File[] gallery(Activity_IndianArmy_SetImage editor) {
        // Lists the gallery folder that StorageHelper names for this context.
        return new File(StorageHelper.getInstance(editor).getFolderPath(FolderType.GALLERY)).listFiles();
    }

    /** Taps save and waits for the task to ask its question, or to say it failed. */
    static AlertDialog save(Activity_IndianArmy_SetImage editor) throws InterruptedException {
        editor.saveButton.performClick();
        // The loop waits at most about 5 seconds, 100 rounds of 50 ms, and stops early once an
        // AlertDialog is latest or any toast has been shown; if no dialog appeared, null is
        // returned.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog) && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static Bitmap savedPicture(Activity_IndianArmy_SetImage editor) throws InterruptedException {
        // No dismisses the question and leaves the editor open, so the newest file can be read
        // straight away.
        save(editor).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        File[] saved = gallery(editor);
        Arrays.sort(saved); // by name: IMG_ and the time, so the newest is last
        // The newest file must follow the IMG_ and .png naming.
        assertTrue(saved[saved.length - 1].getName().matches("IMG_.*\\.png"));
        return BitmapFactory.decodeFile(saved[saved.length - 1].getPath());
    }

    static RectF photoOnScreen(Activity_IndianArmy_SetImage editor) {
        RectF photo = new RectF(0, 0, 300, 400);
        // Mapping the photo's full 300 by 400 rectangle through the image view's matrix gives
        // where the photo sits on screen.
        editor.pickedImage.getImageMatrix().mapRect(photo);
        return photo;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStickerPutOnThePhotoWithAGridOpenKeepsItsPhotoPixelWhenTheGridClosesAndInEverySave() throws InterruptedException {
        StickerView flag = addFlag(0);
        View main = Activity_IndianArmy_SetImage.mainLayout;
        int width = main.getWidth(), height = main.getHeight();
        RectF photo = photoOnScreen(editor);
        RectF start = flag.getStickerBounds();
        touch(main, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        // The vertical move of photo.bottom - 20 - start.bottom puts the sticker's bottom 20
        // pixels above the photo's bottom on screen.
        touch(main, MotionEvent.ACTION_MOVE, start.centerX(), start.centerY() + photo.bottom - 20 - start.bottom);
        touch(main, MotionEvent.ACTION_UP, 0, 0);
        RectF sticker = flag.getStickerBounds();

        // Closing the open grid must not move the photo or the sticker, so the sticker stays over
        // the same photo pixel.
        editor.stickersButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.stickerRecyclerView.getVisibility());
        assertEquals(photo, photoOnScreen(editor));
        assertEquals(sticker, flag.getStickerBounds());

        // One save is made with no grid open and another with the effects grid open, so both
        // layouts are checked.
        Bitmap first = savedPicture(editor);
        editor.effectsButton.performClick();
        Bitmap second = savedPicture(editor);
        // Pixel (60, 40) of the decoded flag1 image gives the colour expected under the sticker's
        // centre.
        int flagColor = BitmapFactory.decodeResource(editor.getResources(), R.mipmap.flag1).getPixel(60, 40);
        for (Bitmap picture : new Bitmap[] {first, second}) {
            // Each saved picture has the main layout's size; the sticker's centre shows the flag,
            // and 10 pixels above the photo's bottom, below the sticker, the red photo shows.
            assertEquals(width, picture.getWidth());
            assertEquals(height, picture.getHeight());
            assertEquals(flagColor, picture.getPixel((int) sticker.centerX(), (int) sticker.centerY()));
            assertEquals(Color.RED, picture.getPixel((int) sticker.centerX(), (int) photo.bottom - 10));
        }
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndAsksNothing() throws Exception {
        File folder = new File(StorageHelper.getInstance(editor).getFolderPath(FolderType.GALLERY));
        // A plain file put where the gallery folder was makes writing fail, so save returns null
        // and only the failure toast is shown.
        folder.delete();
        folder.createNewFile();
        assertEquals(null, save(editor));
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesAfterSavingOpensMyCreationsAndNoStaysInTheEditor() throws InterruptedException {
        // No closes the question, starts nothing and keeps the editor open.
        save(editor).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());

        AlertDialog question = save(editor);
        // Yes closes the question and opens MyCreations, and the two saves have left two files in
        // the gallery.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertEquals(MyCreations.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, gallery(editor).length);
    }
}
