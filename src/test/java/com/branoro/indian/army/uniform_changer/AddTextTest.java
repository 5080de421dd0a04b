/*
 * Drives the text sticker screen from typing through to the sticker that ends up on the photo
 * editor. Before each test, the editor is opened, its text button is tapped and the text screen is
 * built from the intent the editor started, so finished text lands in the editor's static sticker
 * state. The helpers open a swatch panel or the RGB picker, then move the main looper's clock
 * forward so panel opening and closing has run before the test checks the input's style, the
 * background view or the bitmap of the new sticker.
 */
package com.branoro.indian.army.uniform_changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import app.sticker.widget.StickerView;
import com.uniform.photo.editor.app.util.StickerData;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Native graphics make bitmaps hold real pixels, which the texture and sticker checks read back
 * and compare with decoded drawables.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextTest {
    private Activity_IndianArmy_SetImage editor;
    private Add_Text textEditor;

    @Before
    public void openTextEditorFromTheEditor() {
        // openEditor clears the editor's static sticker list and selection and sets a red 300 by
        // 400 photo, so each test starts with no stickers.
        editor = EditorTest.openEditor();
        editor.textButton.performClick();
        // Building the screen from the intent the editor actually started passes along whatever
        // extras the editor put in it.
        textEditor = Robolectric.buildActivity(Add_Text.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    private void idle(int millis) {
        // Moving the main looper's clock forward runs delayed tasks that fall due within the given
        // time; 600 ms is waited after each panel action in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the panel with its button and taps the swatch; the panel then closes. */
    private void pickSwatch(int buttonId, int gridId, int position) {
        textEditor.findViewById(buttonId).performClick();
        // The wait lets the panel finish opening, so its grid has laid out children before
        // tapGridItem looks one up by position.
        idle(600);
        EditorTest.tapGridItem(textEditor.findViewById(gridId), position);
    }

    /** Opens the colour picker with its button, sets its red, green and blue bars and taps OK. */
    private void pickColor(int buttonId, int... rgb) {
        textEditor.findViewById(buttonId).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The red, green and blue bars are the picker view's second, third and fourth children, so
        // i + 1 skips its first child.
        for (int i = 0; i < 3; i++) {
            ((SeekBar) ((ViewGroup) shadowOf(picker).getView()).getChildAt(i + 1)).setProgress(rgb[i]);
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After OK the picker's panel closes, and this wait lets that finish before the test
        // checks its visibility.
        idle(600);
    }

    @Test
    public void typingHidesTheHintAndTheSizeBarAndFontListStyleTheText() {
        textEditor.textInput.setText("Jai Hind");
        // Any text hides the hint, and clearing the text to empty shows it again.
        assertEquals(View.GONE, textEditor.hintView.getVisibility());
        textEditor.textInput.setText("");
        assertEquals(View.VISIBLE, textEditor.hintView.getVisibility());

        ((SeekBar) textEditor.findViewById(R.id.sb_TextSize)).setProgress(40);
        // The size bar's progress becomes the text size directly: progress 40 gives 40 from
        // getTextSize.
        assertEquals(40f, textEditor.textInput.getTextSize(), 0.01f);

        ListView fonts = textEditor.findViewById(R.id.lv_Fonts);
        // The font list has three entries.
        assertEquals(3, fonts.getCount());
        // Clicking position 1 makes fontPaths[1] the current font and marks position 1 as selected
        // in the adapter, which is how the list shows the choice.
        fonts.performItemClick(null, 1, 1);
        assertEquals(textEditor.fontAdapter.fontPaths[1], textEditor.fontPath);
        assertEquals(1, textEditor.fontAdapter.selectedPosition);
    }

    @Test
    public void textAndShadowColoursComeFromTheSwatchesAndThePickers() {
        pickSwatch(R.id.btn_TextColor, R.id.rv_TextColors, 3);
        // A swatch position indexes colorCodes, and that code parsed as a colour becomes the text
        // colour; the shadow swatch does the same for the shadow colour.
        assertEquals(Color.parseColor(textEditor.colorCodes[3]), textEditor.textInput.getCurrentTextColor());
        pickSwatch(R.id.btn_Shadow, R.id.rv_ShadowColors, 1);
        assertEquals(Color.parseColor(textEditor.colorCodes[1]), textEditor.textInput.getShadowColor());

        pickColor(R.id.btn_OutlinePicker, 10, 20, 30);
        // The outline picker sets the text colour itself: bars 10, 20 and 30 give Color.rgb(10,
        // 20, 30), and OK then hides the outline panel.
        assertEquals(Color.rgb(10, 20, 30), textEditor.textInput.getCurrentTextColor());
        assertEquals(View.GONE, textEditor.outlinePanel.getVisibility());
        // The shadow panel is expanded first, so the GONE check after OK shows that the picker
        // collapsed it.
        textEditor.shadowPanel.expand(0);
        pickColor(R.id.btn_ShadowPicker, 200, 0, 100);
        assertEquals(Color.rgb(200, 0, 100), textEditor.textInput.getShadowColor());
        assertEquals(View.GONE, textEditor.shadowPanel.getVisibility());
    }

    @Test
    public void backgroundIsASwatchColourATextureOrAPickedColourAtTheBarsOpacity() {
        pickSwatch(R.id.btn_BackgroundColor, R.id.rv_BackgroundColors, 7);
        // A second wait lets the background panel's close finish before its visibility is checked.
        idle(600);
        assertEquals(Color.parseColor(textEditor.colorCodes[7]), ((ColorDrawable) textEditor.backgroundImage.getBackground()).getColor());
        // Alpha follows opacity bar progress divided by 255: it starts at 150/255, about 0.588,
        // and setting the bar to 255 gives 1.
        assertEquals(150 / 255f, textEditor.backgroundImage.getAlpha(), 0.001f);
        assertEquals(View.GONE, textEditor.backgroundColorPanel.getVisibility());
        textEditor.backgroundOpacityBar.setProgress(255);
        assertEquals(1f, textEditor.backgroundImage.getAlpha(), 0.001f);

        pickSwatch(R.id.btn_BackgroundTexture, R.id.rv_BackgroundTextures, 2);
        // Texture position 2 records its name as btxt2.
        assertEquals("btxt2", textEditor.backgroundName);
        Bitmap texture = ((BitmapDrawable) textEditor.backgroundImage.getDrawable()).getBitmap();
        // The texture bitmap is made as wide as the text input, and its centre pixel must equal
        // pixel (100, 50) of the decoded source drawable.
        assertEquals(textEditor.textInput.getWidth(), texture.getWidth());
        Bitmap btxt2 = BitmapFactory.decodeResource(textEditor.getResources(), R.drawable.btxt2);
        assertEquals(btxt2.getPixel(100, 50), texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2));

        // The colour panel is expanded again before the picker, so the check at the end shows that
        // picking a colour hides the texture panel.
        textEditor.backgroundColorPanel.expand(0);
        pickColor(R.id.btn_BackgroundPicker, 0, 0, 255);
        // A picked colour replaces the texture: backgroundName becomes "0", the image's bitmap is
        // cleared and the background becomes the picked blue.
        assertEquals("0", textEditor.backgroundName);
        assertEquals(null, ((BitmapDrawable) textEditor.backgroundImage.getDrawable()).getBitmap());
        assertEquals(Color.BLUE, ((ColorDrawable) textEditor.backgroundImage.getBackground()).getColor());
        assertEquals(View.GONE, textEditor.backgroundTexturePanel.getVisibility());
    }

    @Test
    public void doneTurnsTheStyledTextIntoASelectedStickerOnTheEditorThatDeletes() {
        textEditor.textInput.setText("Jai Hind");
        pickSwatch(R.id.btn_BackgroundColor, R.id.rv_BackgroundColors, 12);
        idle(600);
        View frame = textEditor.findViewById(R.id.layout_TextFrame);
        textEditor.findViewById(R.id.btn_Done).performClick();
        // Done with non-empty text finishes the text screen and leaves the sticker on the editor.
        assertTrue(textEditor.isFinishing());

        // The finished sticker reaches the editor through static fields: it is the selected
        // sticker, a child of mainLayout and the first entry in stickerViews.
        StickerView sticker = Activity_IndianArmy_SetImage.selectedSticker;
        assertSame(Activity_IndianArmy_SetImage.mainLayout, sticker.getParent());
        assertSame(sticker, Activity_IndianArmy_SetImage.stickerViews.get(0));
        StickerData data = (StickerData) sticker.getTag();
        assertEquals("Jai Hind", data.text);
        // The sticker bitmap has the text frame's exact width and height, so the whole styled
        // frame is rendered into it.
        assertEquals(frame.getWidth(), data.bitmap.getWidth());
        assertEquals(frame.getHeight(), data.bitmap.getHeight());
        int corner = data.bitmap.getPixel(2, 2);
        // Corner pixel (2, 2) is background only: its alpha is 150 within 2, matching the opacity
        // bar, and its green channel matches swatch 12.
        assertEquals(150, Color.alpha(corner), 2);
        int yellow = Color.parseColor(textEditor.colorCodes[12]);
        assertEquals(Color.green(yellow), Color.green(corner), 2);
        boolean hasText = false;
        // Any pixel on the middle row with red below 100 counts as drawn text.
        for (int x = 0; x < data.bitmap.getWidth(); x++) {
            hasText |= Color.red(data.bitmap.getPixel(x, data.bitmap.getHeight() / 2)) < 100;
        }
        assertTrue(hasText);

        // Idling runs the work posted after the text screen finished, before the sticker is
        // touched on the editor.
        shadowOf(Looper.getMainLooper()).idle();
        View main = Activity_IndianArmy_SetImage.mainLayout;
        RectF bounds = sticker.getStickerBounds();
        // A down touch at the sticker's top-left corner, while it is still selected from being
        // added, removes it from its parent and from stickerViews.
        EditorTest.touch(main, MotionEvent.ACTION_DOWN, bounds.left, bounds.top);
        assertEquals(null, sticker.getParent());
        assertTrue(Activity_IndianArmy_SetImage.stickerViews.isEmpty());
    }

    @Test
    public void doneOnAnEmptyTextAddsNoStickerAndSaysSo() {
        int children = Activity_IndianArmy_SetImage.mainLayout.getChildCount();
        // Text of spaces only counts as empty.
        textEditor.textInput.setText("  ");
        textEditor.findViewById(R.id.btn_Done).performClick();
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertFalse(textEditor.isFinishing());
        assertTrue(Activity_IndianArmy_SetImage.stickerViews.isEmpty());
        // An unchanged child count shows that no view was added to mainLayout.
        assertEquals(children, Activity_IndianArmy_SetImage.mainLayout.getChildCount());
    }
}
