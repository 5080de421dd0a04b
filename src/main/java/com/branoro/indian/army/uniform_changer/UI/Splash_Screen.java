/*
 * Shows a splash screen that swaps its logo image every second and opens the start screen after
 * three seconds. The logo is sized as a fraction of the display. Both delayed tasks run on one
 * Handler, which onDestroy clears. A permission result with request code 100 closes the screen on
 * the first denial.
 */
package com.branoro.indian.army.uniform_changer.UI;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.branoro.indian.army.uniform_changer.R;

public class Splash_Screen extends AppCompatActivity {
    public ImageView logoView;
    public Handler handler = new Handler();
    public int[] logoImages = {R.drawable.p1, R.drawable.p2,
            R.drawable.p3, R.drawable.p4};

    @Override
    public void onBackPressed() {
        ExitDialogHelper.handleBack(this);
        // Closes every activity in this task, not just the splash screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_splash);
        getSupportActionBar().hide();
        logoView = findViewById(R.id.txtlogo);

        // Width is 220/1080 of the screen and height 30/1920; multiplying first keeps integer
        // precision, e.g. a 720x1280 display gives 158400/1080 = 146 by 38400/1920 = 20 pixels.
        logoView.setLayoutParams(new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels*220 / 1080,
                getResources().getDisplayMetrics().heightPixels*30 / 1920));

        // Cycle through the logo images every second
        handler.postDelayed(new Runnable() {
            int index=0;
            @Override
            public void run() {
                logoView.setImageResource(logoImages[index]);
                ++index;
                // With four images index goes 0 to 3, and reaching 4 wraps it back to 0.
                if(index>logoImages.length-1){
                    index=0;
                }
                handler.postDelayed(this,1000);
            }
        },1000);
        // Runs at 3 s, after the logo has changed at 1 s and 2 s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_Screen.this, Activity_Start.class));
            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the logo cycle, and the start screen from opening once this screen has closed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                Log.e("Pr", permissions[i] + "  " + grantResults[i]);
                // Any result other than PERMISSION_GRANTED closes the screen at the first denial.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                    break;

                }
            }

        }
    }
}
