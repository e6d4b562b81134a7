package com.karumi.dexter.listener.multi;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Always calls token.continuePermissionRequest() without looking at the list; the checked report is ignored.
 */
public class BaseMultiplePermissionsListener implements MultiplePermissionsListener {
  @Override
  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    token.continuePermissionRequest();
  }

  @Override
  public void onPermissionsChecked(MultiplePermissionsReport report) {
          /* No-op */
  }
}
