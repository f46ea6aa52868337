/*
 * Shows a receipt photo and lets the user retake it with a camera app or confirm it to the host
 * activity. The current photo lives in photoUri. It is filled from the path argument, from a new
 * temp file before each camera launch, or from saved state, and every display goes through
 * loadPhoto. Before each launch the old value is copied to previousPhotoUri so a cancelled capture
 * can fall back to it. Both values go through saved state, so they survive recreation while the
 * camera is open.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VerifyPhotoFragment extends Fragment {
  /**
   * Matched in onActivityResult to recognise the camera's result.
   */
  public static final int TAKE_PICTURE_ACTIVITY_REQUEST_CODE = 201;
  @BindView(R.id.photo)
  ImageView photo;
  AnalyticsTracker analytics;
  private VerifyPhotoListener listener;
  /**
   * Path passed to newInstance. When it is null, onActivityCreated opens the camera on first
   * creation.
   */
  private String initialPhotoPath;
  /**
   * The string handed to Glide and to the listener: either initialPhotoPath as given, or a "file:"
   * URI of the latest temp file.
   */
  private String photoUri;
  /**
   * The photo shown before the latest camera launch. It is restored into photoUri if that capture
   * is cancelled.
   */
  private String previousPhotoUri;

  public VerifyPhotoFragment() {
    // Required empty public constructor
  }

  /**
   * The path goes into the arguments bundle, which the framework keeps across fragment recreation;
   * onCreate reads it back.
   */
  public static VerifyPhotoFragment newInstance(String photoPath) {
    VerifyPhotoFragment fragment = new VerifyPhotoFragment();
    Bundle args = new Bundle();
    args.putString("reimbursement_photo_path", photoPath);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * createTempFile inserts unique characters between the prefix and ".jpg", so two captures in the
   * same second still get distinct files. photoUri is set here, before the camera runs, because
   * onActivityResult loads it on success and never reads the result intent.
   */
  private File createImageFile() throws IOException {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "receipt" + timeStamp + "_";
    File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    );

    photoUri = "file:" + image.getAbsolutePath();
    return image;
  }

  private void launchCamera() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // If no activity can handle the capture intent, nothing happens and the current photo stays.
    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
      takePictureIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

      // Create the File where the photo should go
      File photoFile = null;
      try {
        // The current photo is saved before createImageFile overwrites photoUri. When there is
        // none yet, an earlier previousPhotoUri is left as it is.
        String previousPhotoUri = photoUri;
        if (previousPhotoUri != null) {
          this.previousPhotoUri = previousPhotoUri;
        }
        photoFile = createImageFile();
      } catch (IOException ex) {
        // On failure photoUri keeps its old value, because createImageFile assigns it only after
        // the file exists, and the camera is not started.
        ex.printStackTrace();
      }
      // Continue only if the File was successfully created
      if (photoFile != null) {
        // EXTRA_OUTPUT makes the camera write the full image into the temp file whose URI is
        // already in photoUri.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(takePictureIntent, TAKE_PICTURE_ACTIVITY_REQUEST_CODE);
      }
    }
  }

  /**
   * Storing the path first means continue and saved state both use it, not just the display.
   */
  private void showPhoto(String photoUri) {
    this.photoUri = photoUri;
    loadPhoto();
  }

  private void loadPhoto() {
    // Glide.with(this) ties the load to this fragment's lifecycle. photoUri may be either a
    // "file:" URI or a plain path.
    com.bumptech.glide.Glide.with(this)
        .load(photoUri)
        .into(photo);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Without a path argument the camera opens at once on first creation. analytics is non-null
    // here because injection happens in onCreateView, which runs first.
    if (initialPhotoPath == null && savedInstanceState == null) {
      analytics.trackEvent("Mail Order",
          "Mail Order",
          "Photo Captured",
          "initial photo");
      launchCamera();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == TAKE_PICTURE_ACTIVITY_REQUEST_CODE) {
      // On success photoUri already points at the file the camera wrote, so it only needs loading.
      if (resultCode == Activity.RESULT_OK) {
        loadPhoto();
      } else if (previousPhotoUri == null) {
        // Initial photo wasn't taken, so the hosting activity is closed.
        getActivity().finish();
      } else {
        // Use the saved photo in case taking new one was cancelled
        photoUri = previousPhotoUri;
        // Reloaded, since the view may have been recreated while the camera was open.
        previousPhotoUri = null;
        if (photo != null) {
          loadPhoto();
        }
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof VerifyPhotoListener) {
      listener = (VerifyPhotoListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnVerifyPhotoFragmentInteractionListener");
    }
  }

  /**
   * photoUri is passed unchanged, and it is null if no photo was ever set.
   */
  @OnClick(R.id.continueButton)
  public void onContinueTapped() {
    if (listener != null) {
      listener.onPhotoConfirmed(photoUri);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read on every creation. Saved state exists only on recreation, and it then
    // supplies the photo values.
    if (getArguments() != null) {
      initialPhotoPath = getArguments().getString("reimbursement_photo_path");
    }
    if (savedInstanceState != null) {
      photoUri = savedInstanceState.getString("photo_uri");
      previousPhotoUri = savedInstanceState.getString("previous_photo_uri");
    }
    setHasOptionsMenu(true);
  }

  /**
   * Both URIs are saved, so a capture that returns after the activity was recreated can still be
   * loaded or fall back.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("photo_uri", photoUri);
    outState.putString("previous_photo_uri", previousPhotoUri);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_mail_order_reimbursement, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_verify_photo, container, false);
    // Binding must come before loadPhoto, which draws into the photo view.
    ButterKnife.bind(this, view);
    ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
    // A restored photoUri takes priority over the argument, so a retaken photo survives recreation
    // instead of reverting to the initial path.
    if (photoUri != null) {
      loadPhoto();
    } else if (initialPhotoPath != null) {
      showPhoto(initialPhotoPath);
    }
    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // With the listener dropped, onContinueTapped does nothing until the next attach.
    listener = null;
  }

  @OnClick(R.id.retakePhotoButton)
  public void onRetakeButtonTapped() {
    // The retake is tracked before launching, so it is counted even if the camera is then
    // cancelled or unavailable.
    analytics.trackEvent("Mail Order",
        "Mail Order",
        "Photo Captured",
        "retake");
    launchCamera();
  }

  /**
   * Implemented by the host activity; onAttach throws if it is not.
   */
  public interface VerifyPhotoListener {
    void onPhotoConfirmed(String photoPath);
  }
}
