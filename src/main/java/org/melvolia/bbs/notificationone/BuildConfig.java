package org.melvolia.bbs.notificationone;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
