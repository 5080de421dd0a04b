/*
 * Runs the photo editing screen. It shows the photo chosen on the previous screen and stacks
 * stickers, a banner and an effect image on it. The tab buttons hand their clicks to listener
 * classes that receive this activity. The gallery button's result is passed through the uCrop crop
 * screen before it replaces the photo. Saving draws the main layout into a bitmap on the UI thread
 * and writes it as a PNG in the background. Layouts, the selected sticker, the sticker list and
 * the resource id arrays are static and shared with those listeners, so onCreate must run before
 * addSticker or resetButtons touch them.
 */
package com.branoro.indian.army.uniform_changer.UI;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branoro.indian.army.uniform_changer.R;
import com.google.android.gms.ads.AdListener;
import app.sticker.BaseActivity;
import app.sticker.adapter.BannerAdapter;
import app.sticker.adapter.StickerAdapter;
import app.sticker.adapter.StickerPanel;
import app.sticker.adapter.StickerSetting;
import app.sticker.listener.AlphaSeekBarListener;
import app.sticker.listener.BadgeTabListener;
import app.sticker.listener.BannerTabListener;
import app.sticker.listener.CapTabListener;
import app.sticker.listener.DismissDialogListener;
import app.sticker.listener.FlagTabListener;
import app.sticker.listener.GalleryButtonListener;
import app.sticker.listener.LoadStickersClickListener;
import app.sticker.listener.MyCreationsDialogListener;
import app.sticker.listener.OpenAddTextListener;
import app.sticker.listener.OthersTabListener;
import app.sticker.listener.ToggleEffectsPanelListener;
import app.sticker.listener.ToggleStickerPanelListener;
import app.sticker.listener.TouchHideListener;
import app.sticker.listener.UniformTabListener;
import app.sticker.storage.FolderType;
import com.uniform.photo.editor.app.util.MediaScanListener;
import com.uniform.photo.editor.app.util.StickerData;
import app.sticker.widget.StickerView;
import app.sticker.storage.StorageHelper;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Extends BaseActivity, which supplies showAdThen used by forwardToBase.
 */
public class Activity_IndianArmy_SetImage extends BaseActivity {

    /**
     * resetButtons restores the default background of the eight tab buttons; saveButton,
     * textButton and galleryButton are not touched there.
     */
    public ImageButton saveButton, flagsButton, capsButton, glassesButton, badgeButton ,shirtButton ,bannersButton ,stickersButton ,textButton ,effectsButton ,galleryButton;
    /**
     * These are static, so they are shared with the listeners and StickerView callbacks; onCreate
     * reassigns them each time, and onDestroy lets go of those still holding its views.
     */
    public static ConstraintLayout mainLayout, stickerLayout, stickerButtonsLayout;
    /**
     * The sticker now in edit mode; addSticker and onSelect move edit mode here so only the latest
     * chosen view has it. It is null before the first sticker is added and after onDestroy
     * releases this screen's state.
     */
    public static StickerView selectedSticker;
    public ImageView pickedImage, bannerImage, effectImage;
    public RecyclerView stickerRecyclerView;
    /**
     * Changes go to AlphaSeekBarListener, and resetButtons hides the bar together with the sticker
     * panels.
     */
    public SeekBar seekBar;

    // Arrays

    public static int[] maleSuits = {R.drawable.male_suit1, R.drawable.male_suit2, R.drawable.male_suit3, R.drawable.male_suit4, R.drawable.male_suit5, R.drawable.male_suit6, R.drawable.male_suit7, R.drawable.male_suit8, R.drawable.male_suit9, R.drawable.male_suit10, R.drawable.male_suit11, R.drawable.male_suit12,R.drawable.male_suit13,R.drawable.male_suit14,R.drawable.male_suit15,R.drawable.male_suit17,R.drawable.male_suit17,R.drawable.male_suit18,R.drawable.male_suit19,R.drawable.male_suit20,R.drawable.male_suit21,R.drawable.male_suit22,R.drawable.male_suit23,R.drawable.male_suit24,R.drawable.male_suit25,R.drawable.male_suit26,R.drawable.male_suit27,R.drawable.male_suit28,R.drawable.male_suit29,R.drawable.male_suit30,R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4,R.drawable.c5,R.drawable.c6,R.drawable.c7,R.drawable.c8,R.drawable.c9,R.drawable.c10,R.drawable.c11,R.drawable.c12,R.drawable.c13,R.drawable.c14,R.drawable.c15,R.drawable.c16,R.drawable.c17,R.drawable.c18,R.drawable.c19};
    /**
     * Each array lists drawable or mipmap resource ids in display order; the arrays are static and
     * never rebuilt, so every screen instance shares them.
     */
    public static int[] femaleSuits = {R.drawable.female_suit1, R.drawable.female_suit2, R.drawable.female_suit3, R.drawable.female_suit4, R.drawable.female_suit5, R.drawable.female_suit6, R.drawable.female_suit7, R.drawable.female_suit8, R.drawable.female_suit9, R.drawable.female_suit10, R.drawable.female_suit11, R.drawable.female_suit12,R.drawable.female_suit13,R.drawable.female_suit14,R.drawable.female_suit15,R.drawable.female_suit16,R.drawable.female_suit17,R.drawable.female_suit18,R.drawable.female_suit19,R.drawable.female_suit20};
    public static int[] caps = {R.mipmap.cap1, R.mipmap.cap2, R.mipmap.cap3, R.mipmap.cap4, R.mipmap.cap5, R.mipmap.cap6, R.mipmap.cap7, R.mipmap.cap8, R.mipmap.cap9, R.mipmap.cap10, R.mipmap.cap11, R.mipmap.cap12, R.mipmap.cap13, R.mipmap.cap14, R.mipmap.cap15, R.mipmap.cap16, R.mipmap.cap17, R.mipmap.cap18, R.mipmap.cap19, R.mipmap.cap20, R.mipmap.cap21, R.mipmap.cap22, R.mipmap.cap23, R.mipmap.cap24, R.mipmap.cap25, R.mipmap.cap26, R.mipmap.cap27, R.mipmap.cap28, R.mipmap.cap29, R.mipmap.cap30, R.mipmap.cap31, R.mipmap.cap32, R.mipmap.cap33};
    public static int[] glasses = {R.mipmap.other1, R.mipmap.other2, R.mipmap.other3, R.mipmap.other4, R.mipmap.other5, R.mipmap.other6, R.mipmap.other7, R.mipmap.other8, R.mipmap.other9, R.mipmap.other10, R.mipmap.other11, R.mipmap.other12, R.mipmap.other13, R.mipmap.other14, R.mipmap.other15, R.mipmap.other16};
    public static int[] flags = {R.mipmap.flag1, R.mipmap.flag2, R.mipmap.flag3, R.mipmap.flag4, R.mipmap.flag5, R.mipmap.flag6, R.mipmap.flag7, R.mipmap.flag8, R.mipmap.flag9, R.mipmap.flag10};
    public static int[] badges = {R.mipmap.badge1, R.mipmap.badge2, R.mipmap.badge3, R.mipmap.badge4, R.mipmap.badge5, R.mipmap.badge6, R.mipmap.badge7, R.mipmap.badge8, R.mipmap.badge9, R.mipmap.badge10, R.mipmap.badge11, R.mipmap.badge12, R.mipmap.badge13, R.mipmap.badge14, R.mipmap.badge15};
    public static int[] banners = {R.drawable.empty, R.drawable.banner2, R.drawable.banner3, R.drawable.banner4, R.drawable.banner5, R.drawable.banner6, R.drawable.banner7, R.drawable.banner8, R.drawable.banner9, R.drawable.banner10};
    public static int[] effectBackgrounds = {R.drawable.empty, R.drawable.effect_bg1, R.drawable.effect_bg2, R.drawable.effect_bg3, R.drawable.effect_bg4, R.drawable.effect_bg5, R.drawable.effect_bg6, R.drawable.effect_bg7, R.drawable.effect_bg8, R.drawable.effect_bg9, R.drawable.effect_bg10, R.drawable.effect_bg11, R.drawable.effect_bg12, R.drawable.effect_bg13, R.drawable.effect_bg14, R.drawable.effect_bg15};
    // Booleans
    public static ArrayList<View> stickerViews = new ArrayList<View>();
    /**
     * Only effectsMode has an initialiser here; all three flags default to false either way.
     */
    public boolean uniformMode, bannerMode, effectsMode = false;

    // Others
    public StickerAdapter stickerBoard;
    public StickerSetting stickerSetting;
    public StickerPanel stickerPanel;
    public BannerAdapter bannerAdapter;


    // Methods
    public void addSticker(Bitmap bitmap) {
        // Wraps the bitmap in a new StickerView, adds it to stickerLayout and stickerViews, and
        // makes it the selected sticker. stickerLayout must already be set by onCreate, or addView
        // fails on null.
        final StickerView stickerView = new StickerView(Activity_IndianArmy_SetImage.this);
        // The tag carries a StickerData built from the same bitmap, so code that holds only the
        // view can get it back through getTag.
        StickerData stickerData = new StickerData(bitmap, false, "", null);
        stickerView.setBitmap(bitmap);
        stickerView.setTag(stickerData);
        stickerView.setOperationListener(new StickerView.StickerOperationListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onDeleteClick() {
                // Removing the view from both the list and the layout keeps stickerViews in step
                // with what is drawn and saved.
                stickerViews.remove(stickerView);
                stickerLayout.removeView(stickerView);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onPaintChange(StickerView stickerView, Paint paintCopy, boolean colorChanged) {

            }

            @Override
            public void onEdit(StickerView stickerView) {

            }

            @Override
            public void onSelect(StickerView stickerView) {
                // Edit mode passes from the old selection to the tapped view, so only one sticker
                // has it at a time.
                selectedSticker.setInEdit(false);
                selectedSticker = stickerView;
                stickerView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {

            }
        });

        // Each sticker view is sized to fill the whole sticker layer and draws its bitmap within
        // that area.
        stickerLayout.addView(stickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(stickerView);

        // On the first sticker nothing is selected yet, so the null check skips deselecting.
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = stickerView;
        stickerView.setInEdit(true);
    }


    // Methods
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the gallery pick; a non-null URI is forwarded to the crop screen, and
        // the cropped result comes back under UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK && requestCode == 2) {
            Uri imageUri = data.getData();

            if (imageUri != null) {
                // The crop output always goes to the same cache file name, so each new crop
                // overwrites the previous one.
                Uri fileUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));
                Intent galleryIntent = new Intent();
                Bundle galleryBundle = new Bundle();
                galleryBundle.putParcelable(UCrop.EXTRA_INPUT_URI, imageUri);
                galleryBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, fileUri);
                galleryIntent.setClass(this, UCropActivity.class);
                galleryIntent.putExtras(galleryBundle);

                startActivityForResult(galleryIntent, UCrop.REQUEST_CROP);
            }
        }
        // The cropped file is decoded and replaces the photo in pickedImage; stickers, banner and
        // effect stay as they are. On a decode error the old photo stays and a toast is shown.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri outputUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), outputUri);
                pickedImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idain_set_image);


        getSupportActionBar().hide();

        // Views
        saveButton = findViewById(R.id.btn_Save);
        flagsButton = findViewById(R.id.btn_Flags);
        capsButton = findViewById(R.id.btn_Caps);
        glassesButton = findViewById(R.id.btn_Glasses);
        badgeButton = findViewById(R.id.btn_bage);
        shirtButton = findViewById(R.id.btn_Shirt);
        bannersButton = findViewById(R.id.btn_Banners);
        stickersButton = findViewById(R.id.btn_Stickers);
        textButton = findViewById(R.id.btn_Text);
        effectsButton = findViewById(R.id.btn_Effects);
        galleryButton = findViewById(R.id.btn_Gallery);
        mainLayout = findViewById(R.id.layout_Main);
        stickerLayout = findViewById(R.id.layout_StickerView);
        stickerButtonsLayout = findViewById(R.id.layout_StickerButtons);
        pickedImage = findViewById(R.id.img_PickImage);
        bannerImage = findViewById(R.id.img_Banner);
        effectImage = findViewById(R.id.img_Effects);
        stickerRecyclerView = findViewById(R.id.sticker_RecyclerView);

        seekBar = findViewById(R.id.seekBar);

        Animation animation = new AlphaAnimation(0f, 1); //fade in from invisible to visible
        animation.setDuration(1000); //1 second duration for each animation cycle
        animation.setStartOffset(20); //start animation after 0.02 second
        animation.setRepeatMode(Animation.REVERSE); //reverse direction on each repeat
        animation.setRepeatCount(Animation.INFINITE); //repeat the animation indefinitely
        saveButton.setAnimation(animation);

        // Show the image chosen on the previous screen
        pickedImage.setImageBitmap(Select_Gender.selectedBitmap);

        // Handling Button Clicks
        saveButton.setOnClickListener(new LoadStickersClickListener(this));
        // Each tab listener is given this activity, so it can reach the public views, flags and
        // methods declared here.
        flagsButton.setOnClickListener(new FlagTabListener(this));
        capsButton.setOnClickListener(new CapTabListener(this));
        glassesButton.setOnClickListener(new OthersTabListener(this));
        badgeButton.setOnClickListener(new BadgeTabListener(this));
        shirtButton.setOnClickListener(new UniformTabListener(this));
        bannersButton.setOnClickListener(new BannerTabListener(this));
        stickersButton.setOnClickListener(new ToggleStickerPanelListener(this));
        textButton.setOnClickListener(new OpenAddTextListener(this));
        effectsButton.setOnClickListener(new ToggleEffectsPanelListener(this));
        galleryButton.setOnClickListener(new GalleryButtonListener(this));
        // Touches on the main layout go to TouchHideListener instead of the default handling.
        mainLayout.setOnTouchListener(new TouchHideListener(this));
        seekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer editor may already hold the static fields; only this screen's own are let go.
        if (mainLayout != null && mainLayout.getContext() == this) {
            mainLayout = stickerLayout = stickerButtonsLayout = null;
            selectedSticker = null;
            stickerViews.clear();
        }
    }

    /**
     * This static bridge lets outside code reach showAdThen through an activity instance.
     */
    public static boolean forwardToBase(Activity_IndianArmy_SetImage indianArmySetImage, boolean showAd, AdListener cb) {
        return indianArmySetImage.showAdThen(showAd, cb);
    }

    /**
     * Only turns edit mode off; selectedSticker keeps its reference, so a later onSelect or
     * addSticker still clears that same view first.
     */
    @SuppressLint("WrongConstant")
    public void clearStickerSelection() {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
    }

    /**
     * Saves the edited picture in three phases: onPreExecute draws the snapshot on the UI thread,
     * doInBackground writes the file on a worker thread, and onPostExecute reports the result back
     * on the UI thread. As an inner class it holds this activity for the whole run.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<Void, String, String> {

        public Dialog progressDialog;
        /**
         * Passes the snapshot from onPreExecute to doInBackground; it stays null only if both
         * createBitmap calls fail.
         */
        public Bitmap bitmap = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(Activity_IndianArmy_SetImage.this, android.R.style.Theme_Translucent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_progress_dialog);
            progressDialog.show();

            try {
                // ARGB_8888 uses four bytes a pixel, so a 1080 by 1920 layout needs 8,294,400
                // bytes. If that throws OutOfMemoryError, RGB_565 uses two bytes a pixel
                // (4,147,200) with no alpha channel. Both calls need a width and height above
                // zero, so the layout must already be measured.
                bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.RGB_565);
            }

            Canvas canvas = new Canvas(bitmap);
            // The whole main layout is drawn onto the canvas here on the UI thread, so the saved
            // file holds the picked image, the banner, the effect overlay and the stickers together.
            mainLayout.draw(canvas);
        }

        @Override
        public String doInBackground(Void... voids) {

            try {
                // StorageHelper creates the target file in its GALLERY folder type with an IMG_
                // prefix and a .png suffix; a failure here falls into the catch blocks below.
                File file = StorageHelper.getInstance(Activity_IndianArmy_SetImage.this).createFile(FolderType.GALLERY, "IMG_", ".png");
                // try-with-resources closes the stream even when compress or flush throws, so the
                // file handle is released on both success and failure.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                    fileOutputStream.flush();
                }
                // The absolute path is what onPostExecute hands to the media scanner.
                return file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.e("path", e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("path", e.getMessage());
            } catch (Exception e) {
                Log.e("path", e.getMessage());
                e.printStackTrace();

            }

            // A null result means the save failed; onPostExecute then says so.
            return null;
        }

        @Override
        public void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            // The progress dialog is dismissed before either outcome, so it never stays on screen
            // after the task ends.
            progressDialog.dismiss();
            if (filePath == null) {
                Toast.makeText(Activity_IndianArmy_SetImage.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // The scan makes the new file show up in the media gallery.
            MediaScannerConnection.scanFile(Activity_IndianArmy_SetImage.this, new String[]{filePath}, null, new MediaScanListener());

            Activity_IndianArmy_SetImage activity = Activity_IndianArmy_SetImage.this;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // A non-cancelable dialog cannot be dismissed with back or an outside tap; the user
            // has to choose Yes or No.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("Image Saved Successfully!");
            alertDialogBuilder.setMessage("Do You Want To See Your Creations?");
            alertDialogBuilder.setPositiveButton("Yes", new MyCreationsDialogListener(activity));
            alertDialogBuilder.setNegativeButton("No", new DismissDialogListener(activity));

            alertDialogBuilder.create().show();
        }
    }

    /**
     * Puts the editor back to its idle state: clears the three mode flags, gives each tab its
     * default icon and hides the sticker buttons, the sticker list and the seek bar. It reads
     * views set in onCreate, so it must not run before onCreate.
     */
    public void resetButtons() {
        uniformMode = false;
        bannerMode = false;
        effectsMode = false;

        flagsButton.setBackgroundResource(R.drawable.stk_flag);
        capsButton.setBackgroundResource(R.drawable.stk_cap);
        glassesButton.setBackgroundResource(R.drawable.stk_others);
        badgeButton.setBackgroundResource(R.drawable.stk_badge);
        shirtButton.setBackgroundResource(R.drawable.uniform);
        bannersButton.setBackgroundResource(R.drawable.banner);
        stickersButton.setBackgroundResource(R.drawable.sticker);
        effectsButton.setBackgroundResource(R.drawable.effects);

        stickerButtonsLayout.setVisibility(View.GONE);
        stickerRecyclerView.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
    }


}
