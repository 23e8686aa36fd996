// Stand-in for the Hyphenate IM SDK's error codes (com.hyphenate.EMError). The values are this
// stand-in's own; callers only compare against the names.
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 2;
    public static final int USER_NOT_LOGIN = 3;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 4;
    public static final int USER_REMOVED = 5;
    public static final int SERVER_SERVICE_RESTRICTED = 6;
}
