package jp.fennoren.telephones;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
