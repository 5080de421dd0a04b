/*
 * Lets the user pick male or female, choose a photo, crop it and go on to the editing screen. Each
 * button stores the gender (0 male, 1 female) and opens a picker with request code 2. The picked
 * image goes to UCrop, whose output is written to a fixed cache file. The cropped result is
 * decoded into a bitmap and the editing screen is started. Both the gender and the bitmap are
 * public static fields, so they stay reachable from other classes after this screen closes.
 */
package com.branoro.indian.army.uniform_changer.UI;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.sticker.listener.GenderAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

public class Select_Gender extends AppCompatActivity {
    /**
     * 0 after btMale, 1 after btFemale.
     */
    public static int gender;
    public static Bitmap selectedBitmap;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Picker result: request code 2 from the gender buttons.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Uri source_uri = resultData.getData();
            if (source_uri != null) {
                // Each crop writes to this same cache file, replacing the previous output.
                Uri uri = Uri.fromFile(new File(this.getCacheDir(), "SampleCropImage"));

                //Start Ucrop
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(UCrop.EXTRA_INPUT_URI, source_uri);
                bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, uri);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(bundle);
                // The cropped-image branch below waits for this request code.
                startActivityForResult(intent, UCrop.REQUEST_CROP);
            }

        }
        // Cropped image result
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (resultData != null) {
                final Uri resultUri = resultData.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                try {
                    // Failure to decode leaves the previous bitmap in place and does not open the
                    // editing screen.
                    selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    startActivity(new Intent(Select_Gender.this, Activity_IndianArmy_SetImage.class));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_stlect_gender);
        getSupportActionBar().hide();
        //        init admob
        AdView adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new GenderAdListener(this, adView));
        }
    }

    public void btFemale(View view) {
        gender = 1;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    public void btMale(View view) {
        gender = 0;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }
}
