// Stand-in for the Baidu push service's PushManager: startWork answers at once with a bind
// broadcast to the app's receiver.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.Random;

/**
 * Unlike the Baidu SDK, which binds through its push server, startWork here at once broadcasts a
 * successful bind with random numeric ids.
 */
public class PushManager {
    private static final Random RANDOM = new Random();

    public static void startWork(Context context, int loginType, String apiKey) {
        Intent intent = new Intent(PushConstants.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND);
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushConstants.EXTRA_APP_ID, apiKey);
        intent.putExtra(PushConstants.EXTRA_USER_ID, randomDigits(18));
        intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, randomDigits(19));
        intent.putExtra(PushConstants.EXTRA_REQUEST_ID, randomDigits(10));
        context.sendBroadcast(intent);
    }

    private static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + RANDOM.nextInt(9));
        while (sb.length() < length) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
