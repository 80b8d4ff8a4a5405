/*
 * Routes the SEND_SMS permission check for UserInfoActivity through the PermissionsDispatcher
 * library. startSendSmsWithPermissionCheck either sends at once, shows the rationale or asks the
 * system, and onRequestPermissionsResult, fed from the activity's own override, finishes the flow
 * on the system's answer. Every path ends in startSendSms or in one of the activity's rationale,
 * denied or never-ask handlers.
 */
package com.lordavo.chuanggeunion.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoActivityPermissionsDispatcher {
    /**
     * Request code tying requestPermissions to the result callback; results with any other code
     * fall to default and are ignored.
     */
    private static final int REQUEST_STARTSENDSMS = 2;

    private static final String[] PERMISSION_STARTSENDSMS = new String[] {"android.permission.SEND_SMS"};

    private UserInfoActivityPermissionsDispatcher() {
    }

    static void startSendSmsWithPermissionCheck(@NonNull UserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSENDSMS)) {
            target.startSendSms();
        } else {
            // True after an earlier refusal without "don't ask again", so the rationale dialog
            // gets its turn before the system prompt.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSENDSMS)) {
                target.showRationaleForSendSms(new UserInfoActivityStartSendSmsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STARTSENDSMS, REQUEST_STARTSENDSMS);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull UserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSENDSMS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startSendSms();
                } else {
                    // After a refusal, false here means the system will no longer prompt, so the
                    // never-ask handler runs; true means a plain refusal.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSENDSMS)) {
                        target.showNeverAskForSendSms();
                    } else {
                        target.showDeniedForSendSms();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class UserInfoActivityStartSendSmsPermissionRequest implements PermissionRequest {
        /**
         * Weak reference so a pending rationale dialog does not keep a destroyed activity alive;
         * once it is collected, proceed and cancel do nothing.
         */
        private final WeakReference<UserInfoActivity> weakTarget;

        private UserInfoActivityStartSendSmsPermissionRequest(@NonNull UserInfoActivity target) {
            this.weakTarget = new WeakReference<UserInfoActivity>(target);
        }

        @Override
        public void proceed() {
            UserInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTSENDSMS, REQUEST_STARTSENDSMS);
        }

        @Override
        public void cancel() {
            UserInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForSendSms();
        }
    }
}
