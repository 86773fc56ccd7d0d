/*
 * Decodes the image file whose path arrives in the intent's "prev_image" extra and shows it in the
 * prev_image view.
 */
package brineren.teen.girls.fashion.styles.poses;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class GallImgPrev extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gall_img_prev);

        ImageView image = findViewById(R.id.prev_image);
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves
        // the view with no image.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("prev_image")));
    }
}
