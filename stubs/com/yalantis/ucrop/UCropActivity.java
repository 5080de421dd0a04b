/*
 * Stand-in for uCrop's crop screen, which no registry here serves: it writes the picture at the
 * input uri, as a PNG, to the output file and returns that uri with RESULT_OK. A picture that can't
 * be read ends it with no result.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture != null) {
                try (OutputStream out = new FileOutputStream(output.getPath())) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
