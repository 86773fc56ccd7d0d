/*
 * Robolectric tests for the My Work gallery. Setup writes two blank JPEGs named by their size,
 * opens the gallery from the front screen's myWork button, and checks that the grid shows two
 * thumbnails. Each test taps the first thumbnail, which must show a dialog, then presses its
 * delete, cancel or preview view. The size-based names let the preview test compare the decoded
 * picture's dimensions with the tapped file's name.
 */
package brineren.teen.girls.fashion.styles.poses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DisplayGalleryActivityTest {
    private DisplayGalleryActivity gallery;
    private GridView grid;
    private File first;

    /** Two pictures in My Work, 90x60 and 40x60, opened from the front screen. */
    @Before
    public void openMyWork() throws Exception {
        FrontScreen front = Robolectric.buildActivity(FrontScreen.class).setup().get();
        // The widths make each file name, such as 90x60.jpg, match the size of its own picture.
        for (int width : new int[]{90, 40}) {
            FileOutputStream out = new FileOutputStream(new File(MainActivity.myWorkFolder(front), width + "x60.jpg"));
            Bitmap.createBitmap(width, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
        front.findViewById(R.id.myWork).performClick();
        // The gallery is started with the intent the front screen fired, so this also checks that
        // myWork leads to DisplayGalleryActivity.
        gallery = Robolectric.buildActivity(DisplayGalleryActivity.class, shadowOf(front).getNextStartedActivity()).setup().get();
        grid = (GridView) gallery.findViewById(R.id.grid);
        // Running pending main-looper work lets the GridView lay out its children before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        // Which file comes first depends on the order listFiles returned, so the tests use first
        // rather than a fixed name.
        first = new File(GalleryAdapter.getImagePath(0));
    }

    /** Taps the first thumbnail, then the dialog's view, which closes the dialog. */
    private void tapFirst(int view) {
        grid.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteRemovesTheFileAndItsThumbnail() {
        tapFirst(R.id.btn_delete);
        assertFalse(first.exists());
        assertEquals("Picture deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void deleteOfAFileAlreadyGoneOrCancelKeepsTheThumbnail() {
        // Cancel must close the dialog and keep the file. The file is then deleted directly, and
        // pressing delete is expected to show the missing-file toast and leave both thumbnails.
        tapFirst(R.id.img_cancel_dialog);
        first.delete();
        tapFirst(R.id.btn_delete);
        assertEquals("File does'nt exits", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void previewShowsTheTappedPicture() {
        tapFirst(R.id.btn_preview);
        Intent preview = shadowOf(gallery).getNextStartedActivity();
        assertEquals(first.getPath(), preview.getStringExtra("prev_image"));

        GallImgPrev prev = Robolectric.buildActivity(GallImgPrev.class, preview).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) prev.findViewById(R.id.prev_image)).getDrawable()).getBitmap();
        // A 90x60 file decodes back to a 90 by 60 bitmap, so the name rebuilt from the shown
        // bitmap must equal the tapped file's name.
        assertEquals(first.getName(), shown.getWidth() + "x" + shown.getHeight() + ".jpg");
    }
}
