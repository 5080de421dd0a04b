/*
 * Runs the launch screen: it loads a banner ad, asks for storage permissions on API 23 and later,
 * and turns back into an exit dialog. Its two buttons lead to the gender selection and
 * saved-creations screens. Both use showAdThen to decide whether navigation waits for an ad to
 * close or happens at once. Permission results are only logged, so a refusal does not block this
 * screen.
 */
package com.branoro.indian.army.uniform_changer.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.sticker.BaseActivity;
import app.sticker.listener.AdListenerStart;
import app.sticker.listener.DialogNegativeListener;
import app.sticker.listener.DialogPositiveListener;
import app.sticker.listener.RateListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_Start extends BaseActivity {

    /**
     * Exit dialog layout, inflated anew on each back press.
     */
    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_start);
        getSupportActionBar().hide();
        AdView adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListenerStart(this, adView));
        }
        // Runtime permission checks only exist from API 23 (M); older devices grant these at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<>();
            // Any value other than PERMISSION_GRANTED means the permission is still needed.
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // The list is only tested for emptiness. If either storage permission is missing, all
            // three permissions in the fixed array, READ_PHONE_STATE included, are requested under
            // code 0, the code handled below.
            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Only code 0 is handled here, by logging each result to stdout; any other code goes to
        // super. An interrupted request gives empty arrays, so the loop logs nothing.
        switch (requestCode) {
            case 0:
                for (int i = 0; i < permissions.length; i++) {
                    // Results are matched to permissions by index.
                    if (grantResult[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                    } else {
                        if (grantResult[i] == PackageManager.PERMISSION_DENIED) {
                            System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                        }
                    }
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResult);
                return;
        }
    }

    /**
     * super is never called, so back alone does not close the screen; leaving depends on the
     * listeners on the dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        dialogView = getLayoutInflater().inflate(R.layout.layout_custom_alert_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        // use the inflated layout as the dialog's custom view
        builder.setView(dialogView);
        Button btnOkay = dialogView.findViewById(R.id.btn_positive);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        btnOkay.setOnClickListener(new DialogPositiveListener(this, dialog));
        dialogView.findViewById(R.id.btn_negative).setOnClickListener(new DialogNegativeListener(this));
        dialogView.findViewById(R.id.btn_rate).setOnClickListener(new RateListener(this));
        // Touches outside do not dismiss the dialog, but the back key still can, since
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * On true from showAdThen, starting Select_Gender is left to onAdClosed; on false it starts at
     * once.
     */
    public void btStart(View v) {
        if (!showAdThen(true, new AdListener() {

            @Override
            public void onAdClosed() {
                Activity_Start.this.startActivity(new Intent(Activity_Start.this, Select_Gender.class));
            }
        })) {
            startActivity(new Intent(this, Select_Gender.class));
        }
    }

    /**
     * Same ad-then-navigate pattern as btStart, opening MyCreations instead.
     */
    public void btMyCreation(View v) {
        if (!showAdThen(true, new AdListener() {

            @Override
            public void onAdClosed() {
                Activity_Start.this.startActivity(new Intent(Activity_Start.this, MyCreations.class));
            }
        })) {
            startActivity(new Intent(Activity_Start.this, MyCreations.class));
        }
    }
}
