/*
 * Lets the user take a photo with the camera app or pick an image through a content chooser, then
 * shows it in the photo view and saves a JPEG copy in the My Work folder. onClick starts one of
 * the two requests with a request code. onActivityResult uses that code to decide how to read the
 * bitmap before saving it. The static myWorkFolder is the one location that the gallery screen
 * lists and the tests inspect.
 */
package brineren.teen.girls.fashion.styles.poses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * These request codes go to startActivityForResult and are matched in onActivityResult, where
     * any code other than CAMERA is read as a gallery pick.
     */
    static final int CAMERA = 1, GALLERY = 2;

    ImageView photo;

    /**
     * The My Work folder: the pictures saved here are the ones DisplayGalleryActivity lists.
     */
    static File myWorkFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.camera).setOnClickListener(this);
        findViewById(R.id.gallery).setOnClickListener(this);
        photo = findViewById(R.id.photo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera:
                // With no output URI, the camera app returns a small thumbnail bitmap in the
                // result's "data" extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                break;
            case R.id.gallery:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                // This limits the chooser to image MIME types, and the result carries a content
                // URI rather than a bitmap.
                pick.setType("image/*");
                startActivityForResult(pick, GALLERY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery saves nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bmp;
            if (requestCode == CAMERA) {
                bmp = (Bitmap) data.getExtras().get("data");
            } else {
                // A URI that cannot be opened throws FileNotFoundException, which is an
                // IOException, so it ends in the "Picture not saved" toast.
                InputStream in = getContentResolver().openInputStream(data.getData());
                bmp = BitmapFactory.decodeStream(in);
                in.close();
            }
            photo.setImageBitmap(bmp);

            // createTempFile picks a name that no earlier picture has.
            File file = File.createTempFile("IMG_", ".jpg", myWorkFolder(this));
            FileOutputStream out = new FileOutputStream(file);
            // The picture is stored as JPEG at quality 90, so a picked PNG is re-encoded and loses
            // any transparency.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            Toast.makeText(this, "Saved to My Work", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Picture not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
