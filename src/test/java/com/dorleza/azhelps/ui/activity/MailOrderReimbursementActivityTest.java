/*
 * Robolectric tests that drive the mail-order reimbursement activity through its fragment screens,
 * from the welcome page to the success page. openCamera registers a fake camera app and media
 * provider, starts the activity and walks it to the photo step. It stores the controller, the
 * activity and the camera intent in the shared fields. takePhoto must run after it, because it
 * writes the photo to the path named in that intent. The tests then check the address form, the
 * submission and history, a reply that arrives after the screen is recreated, and the exit dialog.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.SavingsHistory;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.fragment.InformationFragment;
import com.dorleza.azhelps.ui.fragment.MailOrderReimbursementPhotoQualityFragment;
import com.dorleza.azhelps.ui.fragment.MailOrderReimbursementSuccessFragment;
import com.dorleza.azhelps.ui.fragment.ReimbursementVerifyFragment;
import com.dorleza.azhelps.ui.fragment.VerifyPhotoFragment;
import com.dorleza.azhelps.ui.fragment.WelcomeMailOrderReimbursementFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class MailOrderReimbursementActivityTest extends UserAppTest {

    /**
     * Set by openCamera; the recreation test uses it to rebuild the activity.
     */
    private ActivityController<MailOrderReimbursementActivity> controller;
    private MailOrderReimbursementActivity claim;
    /**
     * The intent the photo step started for a result; takePhoto reads its output URI and answers
     * it.
     */
    private Intent camera;

    /**
     * Returns whatever fragment sits in fragment_container, or null when there is none; the tests
     * compare it with instanceof.
     */
    private Fragment current() {
        return claim.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Idling the main looper after the click runs posted work such as fragment transactions, so
     * the next assertion sees the new screen.
     */
    private void click(int id) {
        claim.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling the looper; the address test idles after its radio click,
     * before it checks the continue button.
     */
    private void type(int id, String text) {
        ((TextView) claim.findViewById(id)).setText(text);
    }

    /** The media store, which files the photo's file URI before the camera gets it (the app
     *  targets below 30); it hands back the file's own URI here. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Ignores the method name and the extras, reads the path argument as a file path and
         * returns that file's URI under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        /**
         * Returning true reports the provider as loaded; the other overrides are empty stubs.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A device with a camera app; the claim goes from the welcome page through the photo tips to it. */
    private void openCamera() throws Exception {
        // Declares a camera feature and an activity that answers IMAGE_CAPTURE, so the photo step
        // can find a camera app.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        packages.addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Android resolves implicit intents from startActivity only against filters that include
        // CATEGORY_DEFAULT.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(cameraApp, capture);
        // Registers the stub provider under the "media" authority, which is MediaStore's
        // authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        controller = Robolectric.buildActivity(MailOrderReimbursementActivity.class).setup();
        claim = controller.get();
        // The welcome fragment can appear after setup returns, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> current() instanceof WelcomeMailOrderReimbursementFragment);
        click(R.id.buttonContinue);
        assertTrue(current() instanceof MailOrderReimbursementPhotoQualityFragment);
        click(R.id.buttonContinuePhotoQuality);
        assertTrue(current() instanceof VerifyPhotoFragment);
        // Reaching the verify-photo screen should have launched the camera for a result; the test
        // keeps that intent for takePhoto.
        camera = shadowOf(claim).getNextStartedActivityForResult().intent;
    }

    /** The camera app writes a receipt photo and the user keeps it. */
    private void takePhoto() throws Exception {
        // The output URI is read as a file URI: its path is used directly as the file to write.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40 by 30 black JPEG stands in for the receipt photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(photo.getPath()));
        // Answers RESULT_OK with no data intent, so the file written above is the only photo
        // passed back.
        shadowOf(claim).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        click(R.id.continueButton);
    }

    @Test
    public void aReceiptPhotoAndAnAddressMakeAClaimTheServerListsAsPending() throws Exception {
        // The member id is read before the claim so that the server's history for that member can
        // be queried afterwards.
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();
        openCamera();
        takePhoto();

        assertTrue(current() instanceof InformationFragment);
        // Waiting until the form shows the first name Ann means it has loaded the stored user
        // before the test types into other fields.
        waitFor(() -> "Ann".equals(((TextView) claim.findViewById(R.id.first_name)).getText().toString()));
        type(R.id.street_1, "100 Oak Street");
        type(R.id.city, "Springfield");
        type(R.id.state, "IL");
        type(R.id.phone, "(217) 555-0199");
        ((android.widget.RadioGroup) claim.findViewById(R.id.radio_group_phone_type)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test enables continue only after street, city, state, phone and phone type are all
        // set.
        assertTrue(claim.findViewById(R.id.button_continue).isEnabled());
        click(R.id.button_continue);
        assertTrue(current() instanceof ReimbursementVerifyFragment);
        click(R.id.submitButton);
        waitFor(() -> current() instanceof MailOrderReimbursementSuccessFragment);

        // The address typed in the form has been saved to the stored user in Realm.
        assertEquals("100 Oak Street", realm().where(User.class).findFirst().getAddress1());
        // The one-element array lets the subscriber lambda hand its result back to the test
        // thread.
        List<?>[] history = new List<?>[1];
        new UserService(retrofit(), realm()).getUserSavingsHistory(memberId).subscribe(list -> history[0] = list);
        waitFor(() -> history[0] != null);
        // The test expects the new claim to be the first entry in the returned history.
        SavingsHistory entry = (SavingsHistory) history[0].get(0);
        assertEquals(SavingsHistory.Status.PENDING, entry.getStatus());
        assertEquals("Mail-Order", entry.getType());
        click(R.id.reimbursementHistoryButton);
        assertEquals(SavingsHistoryActivity.class.getName(), shadowOf(claim).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Writes a complete address for the stored user in one transaction; a user must already exist,
     * or findFirst returns null.
     */
    private void storeAddress() {
        Realm realm = realm();
        realm.beginTransaction();
        User user = realm.where(User.class).findFirst();
        user.setAddress1("100 Oak Street");
        user.setCity("Springfield");
        user.setState("IL");
        user.setPhone("(217) 555-0199");
        realm.commitTransaction();
    }

    @Test
    public void anAddressOnFileSkipsTheAddressStepAndAnotherClaimSkipsTheWelcome() throws Exception {
        startedApp(true);
        storeAddress();
        openCamera();
        takePhoto();

        // With an address on file, the photo leads straight to the verify screen and the address
        // form is skipped.
        assertTrue(current() instanceof ReimbursementVerifyFragment);
        click(R.id.submitButton);
        waitFor(() -> current() instanceof MailOrderReimbursementSuccessFragment);
        click(R.id.submitAnotherClaimButton);
        // A second claim starts at the photo tips, not at the welcome page.
        waitFor(() -> current() instanceof MailOrderReimbursementPhotoQualityFragment);
    }

    @Test
    public void theAnswerToAClaimSentBeforeTheScreenWasRecreatedIsDropped() throws Exception {
        // Recording starts before the app, so the claim's POST is captured.
        List<String> requests = recordRequests();
        startedApp(true);
        storeAddress();
        openCamera();
        takePhoto();
        click(R.id.submitButton);
        // Waits until the POST has been sent, so its answer can only come back after the
        // recreation below.
        waitFor(() -> requests.stream().anyMatch(request -> request.startsWith("POST /v1/mail_order_reimbursement")));

        // Errors in main-thread Rx subscribers go to the thread's handler, not to the caller.
        Throwable[] crash = new Throwable[1];
        // The old handler is saved so it can be restored after the recreation.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        claim = controller.recreate().get();
        // The sleep gives the pending answer time to arrive and reach the old activity's
        // subscriber.
        Thread.sleep(1000);
        waitFor(() -> current() instanceof MailOrderReimbursementPhotoQualityFragment);
        // The handler is restored before the assertion, so a failing test still leaves the
        // thread's handler as it was.
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // The assertion message is the captured throwable's text, so a failure shows the error it
        // caught.
        assertNull(String.valueOf(crash[0]), crash[0]);
    }

    /**
     * Chooses Exit from the options menu, presses the given button on the newest dialog and runs
     * the resulting work.
     */
    private void exitAndAnswer(int button) {
        shadowOf(claim).clickMenuItem(R.id.action_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancellingAfterThePhotoStepAsksFirst() throws Exception {
        startedApp(true);
        openCamera();

        // The negative answer keeps the activity open; only the positive answer finishes it.
        exitAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(claim.isFinishing());
        exitAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(claim.isFinishing());
    }
}
