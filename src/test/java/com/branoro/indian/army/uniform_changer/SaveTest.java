package com.branoro.indian.army.uniform_changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import app.sticker.storage.FolderType;
import app.sticker.storage.StorageHelper;
import app.sticker.widget.StickerView;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.MyCreations;
import com.branoro.indian.army.uniform_changer.UI.Select_Gender;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    private Activity_IndianArmy_SetImage editor;
    private StickerView flag;

    @Before
    public void editPhotoWithAFlag() {
        Activity_IndianArmy_SetImage.stickerViews.clear();
        Activity_IndianArmy_SetImage.selectedSticker = null;
        Select_Gender.selectedBitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Select_Gender.selectedBitmap.eraseColor(Color.RED);
        editor = Robolectric.buildActivity(Activity_IndianArmy_SetImage.class).setup().get();
        editor.flagsButton.performClick();
        EditorTest.tapGridItem(editor.stickerRecyclerView, 0);
        flag = Activity_IndianArmy_SetImage.selectedSticker;
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File[] gallery(Activity_IndianArmy_SetImage editor) {
        return new File(StorageHelper.getInstance(editor).getFolderPath(FolderType.GALLERY)).listFiles();
    }

    /** Taps save and waits for the task to write the file and ask its question. */
    static AlertDialog save(Activity_IndianArmy_SetImage editor) throws InterruptedException {
        editor.saveButton.performClick();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveWritesThePhotoAndItsStickerAsAPngOfTheEditorsSize() throws InterruptedException {
        View main = Activity_IndianArmy_SetImage.mainLayout;
        int width = main.getWidth(), height = main.getHeight();
        AlertDialog question = save(editor);
        assertTrue(question.isShowing());
        File[] saved = gallery(editor);
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_.*\\.png"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(width, picture.getWidth());
        assertEquals(height, picture.getHeight());
        RectF sticker = flag.getStickerBounds();
        int flagColor = BitmapFactory.decodeResource(editor.getResources(), R.mipmap.flag1).getPixel(60, 40);
        assertEquals(flagColor, picture.getPixel((int) sticker.centerX(), (int) sticker.centerY()));
        assertEquals(Color.RED, picture.getPixel(width / 2, (int) sticker.top - 10));
    }

    @Test
    public void yesAfterSavingOpensMyCreationsAndNoStaysInTheEditor() throws InterruptedException {
        save(editor).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());

        AlertDialog question = save(editor);
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertEquals(MyCreations.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, gallery(editor).length);
    }
}
