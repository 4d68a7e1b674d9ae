/*
 * Robolectric tests for Defaultdata, which picks rate, publisher and privacy links from the static
 * channel id cid when store(context) runs. Each check sets cid, calls store, then reads the static
 * RateUrl, defaultUrl and privacyUrl fields. Installed packages are faked through Robolectric's
 * shadow package manager, so installation checks can be steered.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultdataTest
{
    Context context = RuntimeEnvironment.getApplication();
    /**
     * Expected store links embed the test application's own package name.
     */
    String id = context.getPackageName();

    /**
     * Registers a bare PackageInfo so Defaultdata's installation lookups find this name.
     */
    void install(String packageName)
    {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * cid must be set before store, which reads the channel from that field.
     */
    void store(int cid)
    {
        Defaultdata.cid = cid;
        Defaultdata.store(context);
    }

    @Test
    public void googlePlayLinksKeptByOtherChannel()
    {
        // Seeding "old" proves that storing channel 7 overwrites defaultUrl with an empty string.
        Defaultdata.defaultUrl = "old";
        store(2001);
        store(7);
        assertEquals("", Defaultdata.defaultUrl);
        assertEquals("https://play.google.com/store/apps/details?id=" + id, Defaultdata.RateUrl);
        assertEquals("https://publisher.example/2018/09/18/privacy-policy/", Defaultdata.privacyUrl);
    }

    @Test
    public void slideMeLinksWithAndWithoutSam()
    {
        store(104);
        assertEquals("http://slideme.org/app/" + id, Defaultdata.RateUrl);
        assertEquals("http://slideme.org/user/ExamplePublisher", Defaultdata.defaultUrl);
        install("com.slideme.sam.manager");
        store(104);
        assertEquals("sam://details?id=" + id, Defaultdata.RateUrl);
        assertEquals("sam://search?q=pub:ExamplePublisher", Defaultdata.defaultUrl);
    }

    @Test
    public void installedOnlyByExactName()
    {
        install("com.example.app");
        assertTrue(Defaultdata.isApplicationIstalledByPackageName("com.example.app", context));
        assertFalse(Defaultdata.isApplicationIstalledByPackageName("com.example.other", context));
        // A null name yields false rather than an exception.
        assertFalse(Defaultdata.isApplicationIstalledByPackageName(null, context));
    }
}
