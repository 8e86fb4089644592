// Stand-in for the Trustlook SDK: the scan result of one app. A score of 8 or more is malware.
package com.trustlook.sdk.data;

public class AppInfo {
    private final String appName;
    private final String packageName;
    private final String md5;
    private final String certSha1;
    private final int score;

    public AppInfo(String appName, String packageName, String md5, String certSha1, int score) {
        this.appName = appName;
        this.packageName = packageName;
        this.md5 = md5;
        this.certSha1 = certSha1;
        this.score = score;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getMd5() {
        return md5;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public int getScore() {
        return score;
    }
}
