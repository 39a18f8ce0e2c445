/*
 * Fingerprints the app's signing certificate: it reads the first certificate's bytes through the
 * package manager, hashes them with SHA-1 and writes the digest as colon-joined uppercase hex
 * pairs.
 */
package com.syvora.game.ad;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class SignCheck {
    /** The SHA-1 of the app's signing certificate as keytool prints it. */
    public static String getSignString(Activity activity) throws Exception {
        byte[] cert = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(cert)) {
            // A colon goes before every pair but the first, so the 20 digest bytes give 59
            // characters.
            sign.append(sign.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        return sign.toString();
    }
}
