// Small working replacement for the uCrop library (com.yalantis.ucrop, not served here): it writes
// the whole source image, scaled down to the maximum result size, to the destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, bitmap.getWidth());
            int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, bitmap.getHeight());
            float scale = Math.min(1f, Math.min((float) maxX / bitmap.getWidth(), (float) maxY / bitmap.getHeight()));
            Bitmap result = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            boolean png = output.getPath() != null && output.getPath().endsWith(".png");
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // Any failure, such as a missing URI or an image that won't decode, ends as
            // RESULT_CANCELED, whereas the library reports failures with its own error result code
            // and puts the error in the intent.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
