/*
 * Runs the location permission flow for CarLocationActivity: startLocation runs only when
 * ACCESS_FINE_LOCATION is held; otherwise the activity shows a rationale or the system request is
 * made. The system's answer comes back through onRequestPermissionsResult. On a grant that method
 * calls startLocation, and otherwise it picks between the never-ask and denied handlers. The
 * rationale dialog gets a request object whose proceed and cancel continue or end the flow.
 */
package com.lordavo.chuanggeunion.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CarLocationActivityPermissionsDispatcher {
    private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Request code matched in onRequestPermissionsResult; other codes are ignored.
     */
    private static final int REQUEST_STARTLOCATION = 0;

    private CarLocationActivityPermissionsDispatcher() {
    }

    static void startLocationWithPermissionCheck(@NonNull CarLocationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
            target.startLocation();
        } else {
            // True after an earlier refusal without never-ask, so the user is shown why before
            // being asked again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                target.showRationaleForLocation(new CarLocationActivityStartLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull CarLocationActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOCATION:
                // Every entry in grantResults must be a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocation();
                } else {
                    // After a refusal, no rationale means the user chose never ask again, so the
                    // never-ask dialog is shown instead of the plain denial message.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                        target.showNeverAskForLocation();
                    } else {
                        target.showDeniedForLocation();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class CarLocationActivityStartLocationPermissionRequest implements PermissionRequest {
        /**
         * Weak so a rationale dialog left open does not keep a finished activity alive; if the
         * activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<CarLocationActivity> weakTarget;

        private CarLocationActivityStartLocationPermissionRequest(@NonNull CarLocationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CarLocationActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
        }

        @Override
        public void cancel() {
            CarLocationActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForLocation();
        }
    }
}
