package com.ml.custom.icon.db;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pinyin.model.PinyinItem;

/**
 * One launcher app in the app picker. The constructor takes everything AppListDialog reads from
 * the package, but only the values the app list shows or hands on are kept. The pinyin values are
 * filled afterwards by AppInfoIndexer from zh(), the app name.
 */
public class AppInfo implements PinyinItem {
    /**
     * These stay fixed once built. Only the pinyin values change afterwards.
     */
    private final String appName;
    private final String packageName;
    @Nullable
    private final String className;
    private final Drawable appIcon;

    private char firstChar;
    private String firstChars = "";
    private String pinyins = "";
    /**
     * Stays 0 until setPinyinsTotalLength is called.
     */
    private int pinyinsTotalLength;

    public AppInfo(String appName, String packageName, @Nullable String versionName,
                   @Nullable String className, long versionCode, Drawable appIcon,
                   boolean isSystemApp, int minSdk, int targetSdk, String sourceDir,
                   String dataDir, String apkPath) {
        this.appName = appName;
        this.packageName = packageName;
        // className may be null, and getClassName hands that null on.
        this.className = className;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The launcher activity's name; null when the resolved entry carried no activity.
     */
    @Nullable
    public String getClassName() {
        return className;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    /**
     * Upper-case first pinyin letter for a Chinese first character, otherwise the first character
     * itself; '\0' until the item is indexed or when the name is empty.
     */
    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public void setFirstChar(char firstChar) {
        this.firstChar = firstChar;
    }

    @Override
    public void setFirstChars(@NonNull String firstChars) {
        this.firstChars = firstChars;
    }

    @NonNull
    @Override
    public String getPinyins() {
        return pinyins;
    }

    @Override
    public void setPinyins(@NonNull String pinyins) {
        this.pinyins = pinyins;
    }

    @Override
    public void setPinyinsTotalLength(int length) {
        this.pinyinsTotalLength = length;
    }

    @NonNull
    @Override
    public String zh() {
        return appName;
    }
}
