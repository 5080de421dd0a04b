/*
 * Shows the images of the gallery folder as swipeable full-screen pages, starting at the index
 * passed in the launching intent. It also offers buttons to delete, set as wallpaper or share the
 * image. onCreate lists and sorts the folder once into imageFiles, and both the pager adapter and
 * the click handler index that list by page number. imagePath is the shared current-image path:
 * onCreate sets it for the start page, the delete button rewrites it, and the wallpaper and share
 * buttons read it.
 */
package com.branoro.indian.army.uniform_changer.UI;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.sticker.BaseActivity;
import app.sticker.listener.DeleteCancelListener;
import app.sticker.listener.DeleteConfirmListener;
import app.sticker.listener.FileSortComparator;
import app.sticker.listener.ShowSaveAdListener;
import app.sticker.listener.SlideShowPageListener;
import app.sticker.listener.WallpaperCancelListener;
import app.sticker.listener.WallpaperConfirmListener;
import app.sticker.storage.FolderType;
import app.sticker.storage.StorageHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Activity_ShowSaveImage extends BaseActivity {

    public ViewPager viewPager;
    public int position = 0;
    /**
     * Gallery files in FileSortComparator order; page i of the pager shows element i, so this list
     * and the adapter must change together.
     */
    public List<File> imageFiles = new ArrayList<>();
    public PagerAdapter adapter;
    public String imagePath;

    @Override
    public void onBackPressed() {
        // A true result from showAdThen leaves closing to onAdClosed; false falls through to the
        // dispatcher, so back still works with no ad.
        if (!showAdThen(true, new AdListener() {

            @Override
            public void onAdClosed() {
                closeActivity(Activity_ShowSaveImage.this);
            }
        })) {
            // default back handling
            this.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Static helper that lets the anonymous AdListener run the dispatcher's back handling on the
     * given activity.
     */
    public static void closeActivity(Activity_ShowSaveImage showSaveImage) {
        showSaveImage.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_save_image);
        // The fullscreen flag hides the status bar for this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        AdView adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new ShowSaveAdListener(this, adView));
        }
        findViewById(R.id.iv_share).setOnClickListener(this.clickListener);
        findViewById(R.id.iv_set_wall_paper).setOnClickListener(this.clickListener);
        findViewById(R.id.iv_delete).setOnClickListener(this.clickListener);
        // Defaults to 0 without the image_position extra; it indexes the sorted list below, so it
        // must be smaller than the folder's file count.
        this.position = getIntent().getIntExtra("image_position", 0);
        File[] files = new File(StorageHelper.getInstance(this).getFolderPath(FolderType.GALLERY)).listFiles();
        List<File> fileList = new ArrayList<>();
        for (File file : files) {
            fileList.add(file);
        }
        Collections.sort(fileList, new FileSortComparator(this));
        this.imageFiles = fileList;
        // Sets the target for the start page so the buttons have a path before any page change is
        // reported.
        this.imagePath = this.imageFiles.get(this.position).getAbsolutePath();
        this.viewPager = findViewById(R.id.vPager);
        this.adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.adapter);
        // register the page change listener on the pager
        this.viewPager.addOnPageChangeListener(new SlideShowPageListener(this));
        // The listener is attached before the jump, so a move to a non-zero start page is reported
        // to it; for position 0 nothing is reported and the path set above stands.
        this.viewPager.setCurrentItem(this.position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow takes the same route as the back key, ad included; super is still
        // called for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return Activity_ShowSaveImage.this.imageFiles.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each call decodes the file anew at full size into a fresh ImageView; nothing is
            // cached, so revisiting a page decodes it again.
            ImageView page = new ImageView(container.getContext());
            page.setImageBitmap(BitmapFactory.decodeFile(Activity_ShowSaveImage.this.imageFiles.get(position).getAbsolutePath()));
            return page;
        }
    }


    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder;
            switch (v.getId()) {
                case R.id.iv_delete:
                    // Delete reads the path from the pager's current item instead of trusting the
                    // field, and stores it back, so the dialog and the field both point at the
                    // visible page.
                    Activity_ShowSaveImage.this.imagePath = Activity_ShowSaveImage.this.imageFiles
                            .get(Activity_ShowSaveImage.this.viewPager.getCurrentItem()).getAbsolutePath();
                    builder = new AlertDialog.Builder(Activity_ShowSaveImage.this);
                    builder.setMessage("Are you sure you want to delete this photo?");
                    builder.setPositiveButton("Yes", new DeleteConfirmListener(Activity_ShowSaveImage.this, Activity_ShowSaveImage.this.imagePath));
                    builder.setNegativeButton("No", new DeleteCancelListener(Activity_ShowSaveImage.this));
                    builder.create().show();
                    return;
                case R.id.iv_set_wall_paper:
                    // Uses the stored imagePath, which SlideShowPageListener keeps on the page
                    // shown.
                    builder = new AlertDialog.Builder(Activity_ShowSaveImage.this);
                    builder.setMessage("Are you sure you want set this photo as wall paper?");
                    builder.setPositiveButton("Yes", new WallpaperConfirmListener(Activity_ShowSaveImage.this, Activity_ShowSaveImage.this.imagePath));
                    builder.setNegativeButton("No", new WallpaperCancelListener(Activity_ShowSaveImage.this));
                    builder.create().show();
                    return;
                case R.id.iv_share:
                    // Replaces the process-wide VM policy with an empty one, which turns off
                    // StrictMode VM checks from here on, not only for this share.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    Bitmap bitmap = BitmapFactory.decodeFile(Activity_ShowSaveImage.this.imagePath);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // The bitmap is inserted into the MediaStore as a new image, and the returned
                    // content URI string, not the file path, is attached as the stream.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(
                            Activity_ShowSaveImage.this.getContentResolver(), bitmap, "", null)));
                    Activity_ShowSaveImage.this.startActivity(Intent.createChooser(intent, "Select"));
                    return;
                default:
                    return;
            }
        }
    };
}
