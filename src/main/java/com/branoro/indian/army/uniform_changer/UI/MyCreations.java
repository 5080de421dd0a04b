/*
 * Shows the images saved in the app's gallery folder as a two-column grid, newest first, and lets
 * the user open, select and delete them. Storage access is checked on create, and the grid is
 * built only once it is granted, either at once or from the permission result. The menu switches
 * between a delete item and a done item, following the adapter's selection mode. Returning from
 * the image viewer re-lists the folder and rebuilds the grid when files are gone.
 */
package com.branoro.indian.army.uniform_changer.UI;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.BaseActivity;
import app.uniform.changer.core.common.adapter.GalleryAdapter;
import app.uniform.changer.core.common.util.GridSpacingDecoration;

import app.sticker.listener.MyCreationsAdListener;
import app.sticker.storage.FolderType;
import app.sticker.storage.StorageHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branoro.indian.army.uniform_changer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyCreations extends BaseActivity
        implements View.OnClickListener {
  public LinearLayout emptyLayout;
  public GalleryAdapter galleryAdapter;
  /**
   * Replaced by a new list on each setupGallery call, but cleared and refilled in place after the
   * viewer returns.
   */
  public List<File> files = new ArrayList<>();
  /**
   * File count at the last grid build, used after the viewer returns to notice removed files.
   */
  public int previousCount = 0;
  /**
   * Set to 0 before the create action and 1 before the delete action, just before an ad is
   * requested.
   */
  public int pendingAction;

  /**
   * Lists the gallery folder, builds a new adapter over that list and records its size; the
   * empty-state view is shown when the folder has no files.
   */
  public void setupGallery() {
    files = listSortedFiles(new File(StorageHelper.getInstance(this).getFolderPath(FolderType.GALLERY)));
    int itemSpacing =
            getResources().getDimensionPixelSize(R.dimen.item_ofset_bg);
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    RecyclerView galleryView = findViewById(R.id.rvGallery);
    galleryView.setLayoutManager(manager);
    // The spacing is added with the first adapter only; a rebuild keeps it rather than adding more.
    if (galleryAdapter == null) galleryView.addItemDecoration(new GridSpacingDecoration(itemSpacing));
    galleryAdapter = new GalleryAdapter(this, files);
    galleryAdapter.onItemClickListener = this;
    galleryView.setAdapter(galleryAdapter);
    previousCount = files.size();
    if (previousCount == 0)
      emptyLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    ExitDialogHelper.handleBack(this);
  }

  @Override
  public void onClick(View v) {
    // While items are being picked for deletion, taps are left to the adapter and do not open the
    // viewer.
    if (galleryAdapter.selectionMode) {
      return;
    }
    // The tag holds the tapped item's position, passed to the viewer; request code 1 is the one
    // onActivityResult answers.
    int position = (int) v.getTag();
    Intent i = new Intent(this, Activity_ShowSaveImage.class);
    i.putExtra("image_position", position);
    startActivityForResult(i, 1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_idain_creations);
    emptyLayout = findViewById(R.id.ll_create);
    emptyLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pendingAction = 0;
        // Whether the ad step takes over: if it does, the start screen opens once the ad closes,
        // otherwise it opens right away, so it opens once either way.
        boolean shouldContinue =
                showAdThen(true, new AdListener() {
                  @Override
                  public void onAdClosed() {
                    startActivity(new Intent(MyCreations.this, Activity_Start.class));
                  }
                });
        if (!shouldContinue) {
          startActivity(new Intent(MyCreations.this, Activity_Start.class));
        }

      }
    });
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    //------Admob Banner------
    AdView adView = findViewById(R.id.adView);
    if (adView != null) {
      adView.loadAd(new AdRequest.Builder().build());
      adView.setAdListener(new MyCreationsAdListener(this, adView));
    }

    // Storage permissions are checked at runtime from API 23 on
    boolean hasPermissions = true;
    // Below API 23 the flag stays true and the gallery is built at once; from API 23 on both read
    // and write must be granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
      for (String permission : permissions) {
        hasPermissions = hasPermissions && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
      }
    }
    // Request code 1 is matched in onRequestPermissionsResult, which builds the gallery if access
    // is granted.
    if (hasPermissions) setupGallery();
    else ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_delete, menu);
    // Also runs again after each invalidateOptionsMenu call, so the visible item follows the
    // adapter's current selection mode.
    if (galleryAdapter != null && galleryAdapter.selectionMode) {
      MenuItem deleteItem = menu.findItem(R.id.action_delete);
      MenuItem doneItem = menu.findItem(R.id.action_done);
      deleteItem.setVisible(false);
      doneItem.setVisible(true);
    } else {
      MenuItem deleteItem = menu.findItem(R.id.action_delete);
      MenuItem doneItem = menu.findItem(R.id.action_done);
      deleteItem.setVisible(true);
      doneItem.setVisible(false);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      case R.id.action_delete:
        // Without a gallery yet, e.g. after storage was denied, there is nothing to select.
        if (galleryAdapter == null) break;
        galleryAdapter.setSelectionMode(true);
        invalidateOptionsMenu();
        break;
      case R.id.action_done:
        // With nothing selected, done just leaves selection mode; otherwise deletion waits for the
        // user to confirm.
        if (galleryAdapter.selectedItems.size() > 0) {
          AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
          builder.setMessage("Are you sure you want to delete these files?");
          builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              pendingAction = 1;
              dialog.dismiss();
              // As with the create action, deletion runs either after the ad closes or at once,
              // never both.
              boolean shouldContinue =
                      showAdThen(false, new AdListener() {
                        @Override
                        public void onAdClosed() {
                          galleryAdapter.deleteSelected();
                          invalidateOptionsMenu();
                        }
                      });
              if (!shouldContinue) {
                galleryAdapter.deleteSelected();
                invalidateOptionsMenu();
              }
            }
          });
          builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });
          builder.create().show();
        } else {
          galleryAdapter.setSelectionMode(false);
          invalidateOptionsMenu();
        }
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Copies the folder's entries into a list and sorts them by last-modified time, newest first.
   */
  public final List<File> listSortedFiles(File f) {
    List<File> sortedList = new ArrayList<>();
    File[] filesArray = f.listFiles();
    for (File file : filesArray) {
      sortedList.add(file);
    }
    // Newest files first
    Collections.sort(sortedList, new Comparator<File>() {
      @Override
      public int compare(File o1, File o2) {
        long difference = o1.lastModified() - o2.lastModified();
        // The sign of the long difference is returned instead of casting it, so large time gaps
        // cannot wrap around in an int; e.g. o1 at 2000 ms and o2 at 1000 ms give 1000, so -1 puts
        // o1 first.
        return (difference > 0) ? -1 : (difference == 0) ? 0 : 1;
      }
    });
    return sortedList;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      files.clear();
      files.addAll(listSortedFiles(new File(StorageHelper.getInstance(this).getFolderPath(FolderType.GALLERY))));
      // Reload the whole gallery only when files were removed
      if (files.size() < previousCount) {
        setupGallery();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1) {
      // Only the first result is checked, which is read access, the first permission in the
      // request.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        setupGallery();
      } else {
        Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
