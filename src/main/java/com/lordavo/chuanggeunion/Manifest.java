/*
 * Holds the app's custom permission name as a string constant.
 */
package com.lordavo.chuanggeunion;

public final class Manifest {
    public static final class permission {
        public static final String chuanggeunion = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.lordavo.chuanggeunion";

    }
}
