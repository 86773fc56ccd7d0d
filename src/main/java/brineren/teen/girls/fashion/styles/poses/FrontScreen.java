/*
 * Front screen that sends the user to the camera editor, the saved-pictures gallery or a privacy
 * policy dialog, and shows a preloaded interstitial ad after each navigation if one is ready.
 * onCreate creates the ad and starts loading it before inflating the layout and wiring the three
 * clickable views to onClick. On newer platform versions, starting the editor first checks the
 * camera permission. When that permission is missing, the answer comes back through
 * onRequestPermissionsResult, which repeats the same start-and-ad step. Pressing back asks for
 * confirmation, and both answers close the screen; the class-level suppression covers deprecated
 * calls such as Html.fromHtml.
 */
package brineren.teen.girls.fashion.styles.poses;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class FrontScreen extends Activity implements View.OnClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    ProgressDialog mProgressDialog;
    int value;
    ImageView start = null, work = null, play = null;


    public static final String MyPREFERENCES = "MyPrefs";
    public static final String FRAMECOUNT = "framecountkey";

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor edit;
    /**
     * Created and loaded once in onCreate; each navigation branch shows it only if that load has
     * finished.
     */
    InterstitialAd inter;

    TextView _tv_privacy_policy;

    AdRequest adrequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad load is requested before the layout is set, so loading is already under way by
        // the time any button can be clicked.
        inter = new InterstitialAd(this);
        inter.setAdUnitId(getString(R.string.inter_ad_unit_id));
        requestNewInterstitial();

        // Only onAdClosed is overridden, and it is empty, so closing the ad requests no new one
        // and later clicks find no loaded ad until the activity is created again.
        inter.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Nothing to do once the ad is closed
            }
        });

        setContentView(R.layout.frntscreen);

        start = findViewById(R.id.start);
        start.setOnClickListener(this);

        work = findViewById(R.id.myWork);
        work.setOnClickListener(this);

        _tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        _tv_privacy_policy.setOnClickListener(this);
    }

    /**
     * Builds a default request with no extra options and starts an asynchronous load; it is called
     * only from onCreate.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        inter.loadAd(adRequest);

    }

    @Override
    public void onClick(View view) {

        // Dispatches on the id of the clicked view, matching the three views registered in
        // onCreate; any other id does nothing.
        switch (view.getId()) {
            case R.id.start:

                // Above LOLLIPOP the camera permission is checked before the editor opens, and a
                // missing permission triggers the request with code 1002; on LOLLIPOP and below
                // the editor opens directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        // The editor is started first, and the ad is shown afterwards only if its
                        // load has completed, so an unloaded ad never holds up navigation.
                        Intent start = new Intent(FrontScreen.this, MainActivity.class);
                        startActivity(start);

                        //Call Interstitial Ads code
                        if (inter.isLoaded()) {
                            inter.show();
                        }
                    } else {
                        // Requesting the permission
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                    }
                } else {
                    Intent start = new Intent(FrontScreen.this, MainActivity.class);
                    startActivity(start);

                    //Call Interstitial Ads code
                    if (inter.isLoaded()) {
                        inter.show();
                    }
                }
                break;
            case R.id.myWork:
                // Opening the gallery needs no permission check and uses the same conditional ad
                // step.
                Intent myWork = new Intent(FrontScreen.this, DisplayGalleryActivity.class);
                startActivity(myWork);

                //Call Interstitial Ads code
                if (inter.isLoaded()) {
                    inter.show();
                }
                break;
            case R.id.tv_privacy_policy:
                openPrivacyDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Replaces the default back action with a confirmation dialog. The buttons close the screen
     * through FrontScreen.super.onBackPressed, because calling this class's onBackPressed would
     * just open the dialog again.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder ad = new AlertDialog.Builder(FrontScreen.this);
        ad.setIcon(android.R.drawable.ic_dialog_alert);
        ad.setTitle(getString(R.string.please_confirm));
        ad.setMessage(getString(R.string.youwantexit));
        ad.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // With a connection, Yes first opens a store listing built from the acc_name
                // string in whatever viewer handles the URI; without a connection it only exits.
                if (isNetworkAvailable()) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.acc_name));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                FrontScreen.super.onBackPressed();
            }
        });
        ad.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No also closes the screen, just without opening the listing.
                FrontScreen.super.onBackPressed();
            }
        });
        ad.show();
    }

    /**
     * Shows policyText converted from HTML to styled text; the button only dismisses the dialog.
     */
    private void openPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FrontScreen.this);
        builder.setMessage(Html.fromHtml(policyText()));
        builder.setPositiveButton("OKEY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns fixed HTML markup, so any edit must keep to tags that Html.fromHtml can render, such
     * as headings, paragraphs, bold, underline and line breaks.
     */
    private String policyText() {
        return "<h1><strong>PRIVACY POLICY:</strong></h1>\n" +
                "<p><strong><u>Personal and Sensitive Information: </u></strong></p>\n" +
                "<p>This App is for entertainment. You change/edit your photo using this app. You draw a photo from your mobile phone camera or select a photo from your gallery.</p>\n" +
                "<p>This App does not allow or give access to anyone to use your personal and sensitive data saved in your mobile phone. This app is secure.</p>\n" +
                "<p><strong><br />\n" +
                "<u>Prominent Disclosure Requirement:</u></strong></p>\n" +
                "<p>The Apps’ functionality does not require collecting any data. A user only uses his/her data from mobile phone, saves in his/her own phone’s memory and shares with his/her contacts.</p>\n" +
                "<p>The App treats a user’s phone or contact book data as personal or sensitive user data and complies with the Privacy Policy, Secure Transmission, and Prominent Disclosure requirements.</p>\n" +
                "<p>The app does not handle non-public phone book or contact information.</p>\n" +
                "<p>The app does not contain anti-virus or security functionality.</p>\n" +
                "<p><strong><br />\n" +
                "<u>Device and Network Abuse:</u></strong></p>\n" +
                "<p>This Apps does not  interfere with, disrupt, damage, or access in an unauthorized manner the user’s device, other devices or computers, servers, networks, application programming interfaces (APIs), or services, including but not limited to other apps on the device, any Google service, or an authorized carrier’s network.</p>\n" +
                "<p>This App complies with the default Android system optimization requirements on Google Play.</p>\n" +
                "<p>This App does not block or interfere with another app displaying ads.</p>\n" +
                "<p>This is not a game cheating app that affects the game play of other apps.</p>\n" +
                "<p>This App does not facilitate or provide instructions on how to hack services, software or hardware, or circumvent security protections.</p>\n" +
                "<p>This App does not access or use a service or API in a manner that violates its terms of service.</p>\n" +
                "<p><strong><u>Malicious Behavior:</u></strong></p>\n" +
                "<p>This App does not steal data, secretly monitor or harm users, or are otherwise malicious.</p>\n" +
                "<p>This App complies with the User Data policy and fully discloses its functions.</p>";
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1002 is the request code passed to requestPermissions in onClick; results for any other
        // code are ignored.
        if (requestCode == 1002) {
            // Only the first result is checked, and it belongs to the camera because camera is
            // first in the requested array; an empty result array, as when the request is
            // interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent start = new Intent(FrontScreen.this, MainActivity.class);
                startActivity(start);

                //Call Interstitial Ads code
                if (inter.isLoaded()) {
                    inter.show();
                }
            } else {
                Toast.makeText(this, "Permission denied...", Toast.LENGTH_SHORT)
                        .show();
                // After a denial the toast is shown and this screen closes.
                finish();
            }
        }
    }
}
