/*
 * Activity for composing a text sticker. Swatch grids, colour-picker buttons and sliders each
 * write into the fields here and onto the on-screen text or its background image, and the choice
 * panels fade open and shut on their buttons. On done, addTextSticker snapshots the text frame as
 * drawn, wraps it in a StickerView and adds it straight to the editor's static layout and sticker
 * list before finishing.
 */
package com.branoro.indian.army.uniform_changer.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.adapter.FontAdapter;
import app.sticker.adapter.SwatchAdapter;
import app.sticker.adapter.listener.SwatchSelectListener;
import app.sticker.listener.BackgroundColorSwatchListener;
import app.sticker.listener.EditorFrameCallbacks;
import app.sticker.listener.FontItemClickListener;
import app.sticker.listener.HintVisibilityWatcher;
import app.sticker.listener.OutlineColorDialogListener;
import app.sticker.listener.ShadowColorDialogListener;
import app.sticker.listener.StickerSwatchListener;
import app.sticker.listener.TextColorPickerClickListener;
import app.sticker.listener.TextColorSwatchItemListener;
import app.sticker.listener.TextColorSwatchListener;
import app.sticker.listener.TextSizeSeekBarListener;
import app.sticker.widget.ExpandablePanel;
import app.sticker.widget.StickerView;

import androidx.appcompat.app.AppCompatActivity;

import com.branoro.indian.army.uniform_changer.R;
import com.uniform.photo.editor.app.util.StickerData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The text editor: the user types a text and styles it (font, size, colour, shadow, a background
 * colour or texture and its opacity); done adds it to the editor as a sticker.
 */
public class Add_Text extends AppCompatActivity {
    public EditText textInput;
    public TextView hintView;
    public ImageView backgroundImage;
    public SeekBar backgroundOpacityBar;
    public ExpandablePanel backgroundColorPanel, backgroundTexturePanel, outlinePanel, shadowPanel;
    public FontAdapter fontAdapter;
    public String fontPath;
    /**
     * Colour strings from the color_codes array; colorSwatches parses them, so every entry must be
     * a form Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public String[] colorCodes;
    /**
     * "0" for a plain colour background, else the name of the texture drawable.
     */
    public String backgroundName = "0";
    public int backgroundColor = Color.WHITE;
    public int outlineColor = Color.BLACK;
    public int shadowColor = Color.GRAY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        getSupportActionBar().hide();
        colorCodes = getResources().getStringArray(R.array.color_codes);
        textInput = findViewById(R.id.et_Text);
        hintView = findViewById(R.id.txt_Hint);
        backgroundImage = findViewById(R.id.img_TextBackground);
        backgroundOpacityBar = findViewById(R.id.sb_BackgroundOpacity);
        backgroundColorPanel = findViewById(R.id.panel_BackgroundColor);
        backgroundTexturePanel = findViewById(R.id.panel_BackgroundTexture);
        outlinePanel = findViewById(R.id.panel_Outline);
        shadowPanel = findViewById(R.id.panel_Shadow);
        // The text starts in outlineColor, black, the same value applyColor mode 2 keeps, so the
        // field and the colour stay in step.
        textInput.setTextColor(outlineColor);

        textInput.addTextChangedListener(new HintVisibilityWatcher(this));
        ((SeekBar) findViewById(R.id.sb_TextSize)).setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        backgroundOpacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Opacity follows the bar's fraction: progress 40 of max 100 gives alpha 0.4, and
                // 0 hides the background completely.
                backgroundImage.setAlpha(progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        String[] fontPaths;
        try {
            // list returns bare names inside fonts, so the loop below prefixes them, turning a.ttf
            // into fonts/a.ttf for Typeface.createFromAsset.
            fontPaths = getAssets().list("fonts");
        } catch (IOException e) {
            fontPaths = new String[0];
        }
        for (int i = 0; i < fontPaths.length; i++) {
            fontPaths[i] = "fonts/" + fontPaths[i];
        }
        fontAdapter = new FontAdapter(this, fontPaths);
        ListView fontList = findViewById(R.id.lv_Fonts);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new FontItemClickListener(this));

        // Each call to colorSwatches builds fresh ColorDrawables, so the three colour grids share
        // no drawable objects.
        showSwatches(R.id.rv_TextColors, colorSwatches(), new TextColorSwatchListener(this));
        showSwatches(R.id.rv_ShadowColors, colorSwatches(), new TextColorSwatchItemListener(this));
        showSwatches(R.id.rv_BackgroundColors, colorSwatches(), new BackgroundColorSwatchListener(this));
        showSwatches(R.id.rv_BackgroundTextures, textureSwatches(), new StickerSwatchListener(this));
        findViewById(R.id.btn_OutlinePicker).setOnClickListener(new OutlineColorDialogListener(this));
        findViewById(R.id.btn_ShadowPicker).setOnClickListener(new ShadowColorDialogListener(this));
        findViewById(R.id.btn_BackgroundPicker).setOnClickListener(new TextColorPickerClickListener(this));
        // Each toggle fades its panel in or out over 500 ms.
        findViewById(R.id.btn_TextColor).setOnClickListener(view -> outlinePanel.toggle(500));
        findViewById(R.id.btn_Shadow).setOnClickListener(view -> shadowPanel.toggle(500));
        findViewById(R.id.btn_BackgroundColor).setOnClickListener(view -> backgroundColorPanel.toggle(500));
        findViewById(R.id.btn_BackgroundTexture).setOnClickListener(view -> backgroundTexturePanel.toggle(500));
        findViewById(R.id.btn_Done).setOnClickListener(view -> addTextSticker());
    }

    private void showSwatches(int gridId, Drawable[] swatches, SwatchSelectListener listener) {
        RecyclerView grid = findViewById(gridId);
        grid.setLayoutManager(new GridLayoutManager(this, 8));
        grid.setAdapter(new SwatchAdapter(this, swatches, listener));
    }

    private Drawable[] colorSwatches() {
        Drawable[] swatches = new Drawable[colorCodes.length];
        for (int i = 0; i < colorCodes.length; i++) {
            swatches[i] = new ColorDrawable(Color.parseColor(colorCodes[i]));
        }
        return swatches;
    }

    /**
     * The texture drawables btxt0, btxt1, … in order, as many as there are.
     */
    private Drawable[] textureSwatches() {
        List<Drawable> swatches = new ArrayList<>();
        int id;
        // getIdentifier returns 0 for a missing name, so the count stops at the first gap: with
        // btxt0 to btxt5 present and btxt6 absent, six are returned even if btxt7 exists.
        while ((id = getResources().getIdentifier("btxt" + swatches.size(), "drawable", getPackageName())) != 0) {
            swatches.add(getDrawable(id));
        }
        return swatches.toArray(new Drawable[0]);
    }

    /**
     * Mode 1 sets the shadow colour, mode 2 the text (outline) colour.
     */
    public void applyColor(int color, int mode) {
        if (mode == 1) {
            shadowColor = color;
            // Shadow blur radius 8 px, shifted 4 px right and down.
            textInput.setShadowLayer(8f, 4f, 4f, color);
        } else if (mode == 2) {
            outlineColor = color;
            textInput.setTextColor(color);
        }
        // Redraw so the new shadow or colour shows at once; any other mode changes nothing but
        // still redraws.
        textInput.invalidate();
    }

    /**
     * The drawable scaled to the given size, or at its own size when a side is not above zero.
     */
    public Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // Example: width 200 and height 0 returns the bitmap at its decoded size, while 200 by 100
        // returns a filtered 200 x 100 copy.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Turns the styled text, with its background, into a sticker on the editor, selected, and closes
     * this screen. An empty text adds nothing.
     */
    public void addTextSticker() {
        String text = textInput.getText().toString().trim();
        // trim means text of only spaces or line breaks counts as empty and is rejected with a
        // toast.
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Caret and focus are dropped before drawing, so the blinking cursor is not captured in
        // the bitmap.
        textInput.setCursorVisible(false);
        textInput.clearFocus();
        View textFrame = findViewById(R.id.layout_TextFrame);
        // The bitmap matches the frame's current laid-out size; a frame of zero width or height
        // makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(textFrame.getWidth(), textFrame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame renders it with all its children, so the text and its background image
        // end up in one bitmap.
        textFrame.draw(new Canvas(bitmap));

        // The sticker takes its context from the editor's layout, not from this activity, which is
        // finished a few lines later.
        StickerView stickerView = new StickerView(Activity_IndianArmy_SetImage.mainLayout.getContext());
        stickerView.setBitmap(bitmap);
        // The tag keeps the bitmap, the entered text and the chosen font path with the sticker.
        stickerView.setTag(new StickerData(bitmap, true, text, fontPath));
        stickerView.setOperationListener(new EditorFrameCallbacks(this, stickerView));
        // MATCH_PARENT because StickerView covers its whole parent and draws the bitmap at its own
        // centre and scale inside it.
        Activity_IndianArmy_SetImage.mainLayout.addView(stickerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Activity_IndianArmy_SetImage.stickerViews.add(stickerView);
        // The previously selected sticker leaves edit mode first, so the new one is the one
        // showing frame and handles.
        if (Activity_IndianArmy_SetImage.selectedSticker != null) {
            Activity_IndianArmy_SetImage.selectedSticker.setInEdit(false);
        }
        Activity_IndianArmy_SetImage.selectedSticker = stickerView;
        stickerView.setInEdit(true);
        // Finishing returns to the editor, where the new sticker is already in place.
        finish();
    }
}
