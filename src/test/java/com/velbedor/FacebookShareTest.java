/*
 * Shares a link, a photo and a game invite through shareContent, answers the dialog each opens,
 * and reads what the share callback logs under Config.TAG: Success!, Canceled or the error.
 * External storage is mounted because the photo share copies its file there.
 */
package com.velbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.facebook.AccessToken;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class FacebookShareTest extends AppTest {

    @Before
    public void mountExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void shareLinkOpensDialogWithTitleAndDescription() {
        login();
        // The third and fourth arguments are the title and description; no link is passed, yet the
        // dialog gets the fixed URL checked below.
        facebook.shareContent(0, Config.FBSHARE_LINK, "Title", "Text", null, null, null);
        Intent screen = answerScreen(Activity.RESULT_OK, new Intent());

        assertEquals(ShareDialog.ACTION_SHARE, screen.getAction());
        assertEquals("Title", screen.getStringExtra("title"));
        assertEquals("Text", screen.getStringExtra("description"));
        assertEquals(Uri.parse("http://developers.facebook.com/docs/android"), screen.getParcelableExtra("url"));
        assertTrue(logs(Config.TAG).contains("Success!"));
    }

    @Test
    public void sharePhotoCopiesAndSharesIt() throws Exception {
        login();
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // A 4 by 3 PNG in the files folder; the share is given "/game/shot.png", but only the name
        // counts: shot.png is found here and copied to the external storage root under that name.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "shot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        facebook.shareContent(0, Config.FBSHARE_PHOTO, "/game/shot.png", null, null, null, null);
        // The CallbackManager stub turns the error extra into a FacebookException with that
        // message, logged as "Error: " and the exception.
        Intent screen = answerScreen(Activity.RESULT_OK, new Intent().putExtra("error", "no network"));

        File copy = new File(Environment.getExternalStorageDirectory(), "shot.png");
        // Files.mismatch gives -1 for identical files, so the copy must match byte for byte.
        assertTrue(Files.mismatch(copy.toPath(), new File(activity.getFilesDir(), "shot.png").toPath()) < 0);
        // The shared bitmap is read back from the file, 4 pixels wide.
        Bitmap shared = (Bitmap) screen.getParcelableArrayListExtra("photos").get(0);
        assertEquals(4, shared.getWidth());
        assertTrue(logs(Config.TAG).contains("Error: com.facebook.FacebookException: no network"));
    }

    @Test
    public void shareGameOpensAppInvite() {
        login();
        facebook.shareContent(0, Config.FBSHARE_GAME, null, null, null, null, null);
        Intent screen = answerScreen(Activity.RESULT_CANCELED, null);

        assertEquals(AppInviteDialog.ACTION_APP_INVITE, screen.getAction());
        // The invite's app link and preview image are fixed URLs, not taken from the arguments,
        // which are all null here.
        assertEquals("http://hosting-rps.parseapp.com/applink.html", screen.getStringExtra("applink_url"));
        assertEquals("http://hosting-rps.parseapp.com/rps-preview-image.png", screen.getStringExtra("preview_image_url"));
        assertTrue(logs(Config.TAG).contains("Canceled"));
    }

    @Test
    public void sharesWithCachedTokenReachTheirCallbacks() {
        // The token is set with no login while startApp nulled callbackManager, so these shares
        // must still register callbacks for Success! and Canceled to be logged.
        AccessToken.setCurrentAccessToken(new AccessToken("cached"));
        facebook.shareContent(0, Config.FBSHARE_LINK, "Title", "Text", null, null, null);
        answerScreen(Activity.RESULT_OK, new Intent());
        facebook.shareContent(0, Config.FBSHARE_GAME, null, null, null, null, null);
        answerScreen(Activity.RESULT_CANCELED, null);

        assertTrue(logs(Config.TAG).containsAll(List.of("Success!", "Canceled")));
    }

    @Test
    public void nothingOpensWithoutParamsPhotoOrLogin() {
        facebook.shareContent(0, Config.FBSHARE_GAME, null, null, null, null, null);
        login();
        // A link with no description, a photo with no path, and a game share before login all open
        // nothing; the first two log that the param is null.
        facebook.shareContent(0, Config.FBSHARE_LINK, "Title", null, null, null, null);
        facebook.shareContent(0, Config.FBSHARE_PHOTO, null, null, null, null, null);
        facebook.shareContent(0, Config.FBSHARE_PHOTO, "missing.png", null, null, null, null);
        // Robolectric's native decodeFile leaves an empty file behind for a missing one.
        new File("missing.png").delete();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(logs(Config.TAG).contains("share link, param is null."));
        assertTrue(logs(Config.TAG).contains("share photo, param is null."));
        // copyPhoto gives a path's last part, even for a missing file, and an empty string for
        // null.
        assertEquals("missing.png", Utils.copyPhoto(activity, "/a/missing.png"));
        assertEquals("", Utils.copyPhoto(activity, null));
    }
}
