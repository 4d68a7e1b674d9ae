/*
 * Fills the static link fields (rate page, publisher page, privacy policy) according to the
 * channel id in cid. store must run with a Context before the fields are read; until then they are
 * empty strings. For channel 104 it checks whether a store client package is installed and picks
 * app-scheme links or web links.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class Defaultdata
{

    /**
     * Only 2001 and 104 match a case in store; any other value leaves all three URL fields
     * unchanged.
     */
    public static int cid = 2001;
    public static String defaultUrl = "", RateUrl ="", privacyUrl = "";

    /////////////// Game id
    public static int pid_game = 18;


    public static void store(Context activity)
    {
        switch (cid) {

            case 2001:
                defaultUrl = "";
                RateUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                privacyUrl = "https://publisher.example/2018/09/18/privacy-policy/";
                break;

            // privacyUrl is not set in this branch, so it keeps its previous value.
            case 104:
                if (isApplicationIstalledByPackageName("com.slideme.sam.manager", activity)) {
                    RateUrl = "sam://details?id=" + activity.getPackageName();
                    defaultUrl = "sam://search?q=pub:ExamplePublisher";
                } else {
                    RateUrl = "http://slideme.org/app/" + activity.getPackageName();
                    defaultUrl = "http://slideme.org/user/ExamplePublisher";
                }
                break;
        }
    }

    public static boolean isApplicationIstalledByPackageName(String packageName,Context activity) {
        PackageManager pm = activity.getPackageManager();
        // Flag 0 asks for basic package info only; the loop stops at the first package whose name
        // matches.
        List<PackageInfo> installedApplications = pm.getInstalledPackages(0);
        boolean isApplicationAvailiable = false;
        if (installedApplications != null) {
            for (PackageInfo installAppObj : installedApplications) {
                // A null packageName never matches, so the method returns false.
                if (packageName != null && packageName.equals(installAppObj.packageName)) {
                    isApplicationAvailiable = true;
                    break;
                }
            }
        }
        return isApplicationAvailiable;
    }

}
