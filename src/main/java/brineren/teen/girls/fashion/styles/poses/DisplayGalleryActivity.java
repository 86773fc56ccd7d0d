/*
 * Fills a GalleryAdapter with the absolute path of each file in the My Work folder that
 * MainActivity saves into, then attaches the adapter to the grid.
 */
package brineren.teen.girls.fashion.styles.poses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import java.io.File;

public class DisplayGalleryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_gallery);

        GalleryAdapter adapter = new GalleryAdapter(this);
        adapter.clear();
        File[] files = MainActivity.myWorkFolder(this).listFiles();
        // File.listFiles returns null when the folder is missing or cannot be read, and in that
        // case the grid stays empty.
        if (files != null) {
            for (File file : files) {
                adapter.add(file.getAbsolutePath());
            }
        }
        ((GridView) findViewById(R.id.grid)).setAdapter(adapter);
    }
}
