// Stand-in for the Trustlook cloud-scan SDK: scans locally instead. Each installed non-system
// app's APK md5 and first signing-certificate sha1 are computed on a background thread; an md5
// listed in the known-bad file scores 8 (malware), any other app 0, and so does an app whose APK
// cannot be read (its md5 is then empty). Callbacks arrive on the main looper.
package com.trustlook.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import com.trustlook.sdk.data.AppInfo;
import com.trustlook.sdk.data.Region;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import scan.ScanCallback;

public class CloudScanClient {
    /** The known-bad md5 list, relative to the working directory (the project root). */
    public static volatile String knownBadMd5File = "stubs/com/trustlook/sdk/known_bad_md5.txt";

    private static final int SCORE_MALWARE = 8;
    private static final int ERROR_KNOWN_BAD_LIST = 1;

    private final Context context;

    private CloudScanClient(Context context) {
        this.context = context;
    }

    /**
     * Judges each app only by matching its APK md5 against a local list, rather than asking the
     * Trustlook cloud. An unreadable list ends the scan with onScanError code 1, after
     * onScanStarted.
     */
    public void scan(ScanCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            main.post(callback::onScanStarted);
            Set<String> knownBad;
            try {
                knownBad = readKnownBad();
            } catch (IOException e) {
                main.post(() -> callback.onScanError(ERROR_KNOWN_BAD_LIST, e.toString()));
                return;
            }
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> apps = new ArrayList<>();
            for (PackageInfo p : pm.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
                if (p.applicationInfo != null && (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.add(p);
                }
            }
            List<AppInfo> results = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                AppInfo info = check(pm, apps.get(i), knownBad);
                results.add(info);
                int current = i + 1;
                main.post(() -> callback.onScanProgress(current, apps.size(), info));
            }
            main.post(() -> callback.onScanFinished(results));
        }).start();
    }

    private static Set<String> readKnownBad() throws IOException {
        Set<String> md5s = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(knownBadMd5File), StandardCharsets.UTF_8)) {
            line = line.trim().toLowerCase();
            if (!line.isEmpty() && !line.startsWith("#")) {
                md5s.add(line);
            }
        }
        return md5s;
    }

    private static AppInfo check(PackageManager pm, PackageInfo p, Set<String> knownBad) {
        String md5 = fileMd5(p.applicationInfo.sourceDir);
        String certSha1 = "";
        Signature[] signatures = p.signatures;
        if (signatures != null && signatures.length > 0) {
            certSha1 = hex(digest("SHA-1").digest(signatures[0].toByteArray()));
        }
        String appName = pm.getApplicationLabel(p.applicationInfo).toString();
        int score = knownBad.contains(md5) ? SCORE_MALWARE : 0;
        return new AppInfo(appName, p.packageName, md5, certSha1, score);
    }

    /** The file's md5, or "" when it cannot be read. */
    private static String fileMd5(String path) {
        if (path == null) {
            return "";
        }
        MessageDigest md5 = digest("MD5");
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                md5.update(buffer, 0, read);
            }
        } catch (IOException e) {
            return "";
        }
        return hex(md5.digest());
    }

    private static MessageDigest digest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The local scan uses no server, so region and timeouts have no effect. */
        public Builder setRegion(Region region) {
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(context);
        }
    }
}
