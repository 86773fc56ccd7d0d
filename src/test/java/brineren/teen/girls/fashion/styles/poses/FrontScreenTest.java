/*
 * Robolectric tests for FrontScreen, the launcher screen. They cover its layout and privacy link,
 * the start button with and without camera permission, the permission result, the privacy dialog,
 * and the back-press dialog both online and offline. Each test gets a fresh screen from the field
 * initialisers. nextStarted and press read the shadow's started-intent queue and the latest alert
 * dialog.
 */
package brineren.teen.girls.fashion.styles.poses;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrontScreenTest {
    /**
     * The platform class is fully qualified here so that the app's own Application class, checked
     * with instanceof below, can keep the short name.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private final FrontScreen screen = Robolectric.buildActivity(FrontScreen.class).setup().get();
    /**
     * The order matters because the request test compares arrays element by element. The result
     * arrays below pass 0, which is PERMISSION_GRANTED, for both storage entries and vary only
     * CAMERA.
     */
    private final String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private String nextStarted() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // This returns null when nothing was started, so tests can assert that no screen opened,
        // and each call consumes one intent from the queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    private AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper lets the dismissal and any work the click posted run before the
        // caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void launcherShowsStartMyWorkAndPrivacyLink() {
        assertTrue(app instanceof Application);
        assertEquals(FrontScreen.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        assertNotNull(screen.findViewById(R.id.start).getBackground());
        assertNotNull(screen.findViewById(R.id.myWork).getBackground());
        assertEquals("Privacy Policy", ((TextView) screen.findViewById(R.id.tv_privacy_policy)).getText().toString());
    }

    @Test
    public void startWithCameraGrantedOpensMainActivityAndShowsTheAd() {
        // Granting only CAMERA is enough for start to open MainActivity with no permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        // InterstitialAd.show() clears the loaded flag, and the test reads false as the ad having
        // been shown.
        assertFalse(screen.inter.isLoaded());
    }

    @Test
    public void startWithoutPermissionRequestsItAndAGrantOpensMainActivity() {
        screen.findViewById(R.id.start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // 1002 is the request code the screen uses, and the results below are passed back under
        // it.
        assertEquals(1002, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
        // A permission request is recorded as a started activity with this action, so it is
        // consumed here before the grant's MainActivity intent is read.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());

        screen.onRequestPermissionsResult(1002, permissions, new int[]{PackageManager.PERMISSION_GRANTED, 0, 0});
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void deniedPermissionToastsAndFinishes() {
        // A denied first entry, CAMERA, is enough for the toast and the finish, and nothing is
        // started.
        screen.onRequestPermissionsResult(1002, permissions, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals("Permission denied...", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void privacyLinkShowsThePolicyUntilOkey() {
        screen.findViewById(R.id.tv_privacy_policy).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("PRIVACY POLICY:"));
        assertFalse(press(BUTTON_POSITIVE).isShowing());
    }

    @Test
    public void backYesOnlineOpensTheStorePageAndFinishes() {
        screen.onBackPressed();
        press(BUTTON_POSITIVE);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must end with ?id= followed by the acc_name string resource.
        assertTrue(store.getDataString().endsWith("?id=" + screen.getString(R.string.acc_name)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backYesOfflineOrNoOnlyFinishes() {
        // A null active network makes the device look offline, so Yes only finishes.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.onBackPressed();
        press(BUTTON_POSITIVE);
        assertNull(nextStarted());
        assertTrue(screen.isFinishing());

        // A second screen is needed because the first is already finishing, and it tests the No
        // button.
        FrontScreen other = Robolectric.buildActivity(FrontScreen.class).setup().get();
        other.onBackPressed();
        press(BUTTON_NEGATIVE);
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }
}
