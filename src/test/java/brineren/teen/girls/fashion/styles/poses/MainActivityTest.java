/*
 * Robolectric tests for MainActivity that deliver fake camera and gallery results and then check
 * the photo view, the toasts and the files in My Work. tap clicks a control and returns the intent
 * it started, which is the key receiveResult needs to route a result back. The gallery path is fed
 * PNG bytes registered on the shadow ContentResolver, so both decode branches run without a real
 * camera or media store.
 */
package brineren.teen.girls.fashion.styles.poses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(main);
    private final File myWork = MainActivity.myWorkFolder(main);

    private Intent tap(int control) {
        main.findViewById(control).performClick();
        // The returned intent lets receiveResult deliver to the request code that the tap used.
        return shadow.getNextStartedActivityForResult().intent;
    }

    @Test
    public void cameraAndGalleryPhotosAreShownAndSavedIntoMyWork() {
        Intent camera = tap(R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The 40x30 bitmap goes in the "data" extra, where a camera app puts its thumbnail.
        shadow.receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals("Saved to My Work", ShadowToast.getTextOfLatestToast());

        Intent gallery = tap(R.id.gallery);
        assertEquals("image/*", gallery.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/picked/1");
        // The shadow ContentResolver serves these PNG bytes for the URI, giving the gallery branch
        // a stream to decode.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        assertNotNull(((ImageView) main.findViewById(R.id.photo)).getDrawable());
        // Two files are expected because createTempFile gives the second save its own name.
        assertEquals(2, myWork.list().length);
        for (File file : myWork.listFiles()) {
            assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    @Test
    public void cancelledOrUnreadablePhotoSavesNothing() {
        // The first two results are cancelled and return before any toast, so the toast checked
        // below comes from the third.
        shadow.receiveResult(tap(R.id.camera), Activity.RESULT_CANCELED, null);
        shadow.receiveResult(tap(R.id.gallery), Activity.RESULT_CANCELED, new Intent());
        // No stream is registered for this URI, and the test expects opening it to fail with
        // nothing saved.
        shadow.receiveResult(tap(R.id.gallery), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/gone")));
        assertEquals("Picture not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myWork.list().length);
    }
}
