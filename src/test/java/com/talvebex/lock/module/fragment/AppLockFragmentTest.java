/*
 * Checks under Robolectric that the main screen's app-lock tab splits installed packages into a
 * system page and a third-party page. The test first records the labels the emulated package
 * manager already reports, sorted by FLAG_SYSTEM. It then installs three system packages and one
 * user package through the shadow package manager, so the expected lists are those baselines plus
 * the new labels in install order. Finally it starts MainActivity and compares each tab title,
 * which carries a count, and each page's list rows with the expected lists.
 */
package com.talvebex.lock.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvebex.lock.R;
import com.talvebex.lock.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLockFragmentTest {

    /**
     * Registers a fake package labelled name, with package name test. plus name; system sets
     * FLAG_SYSTEM and nothing else, otherwise flags stay zero.
     */
    private static void install(PackageManager pm, String name, boolean system) {
        PackageInfo p = new PackageInfo();
        p.packageName = "test." + name;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.nonLocalizedLabel = name;
        p.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(pm).installPackage(p);
    }

    /**
     * Collects the text of the rows currently attached to the list in the page fragment at index
     * page, taking each row view to be a TextView itself.
     */
    private static List<String> labels(ViewPager pager, int page) {
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView()
                .findViewById(R.id.rcl_appList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void pagesSplitInstalledAppsIntoSystemAndThirdParty() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> sys = new ArrayList<>();
        List<String> user = new ArrayList<>();
        // Packages the emulated environment already holds must show up on the pages too, so they
        // are sorted by the same flag test before the fake ones are added.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            String label = info.loadLabel(pm).toString();
            ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? sys : user).add(label);
        }
        install(pm, "SysOne", true);
        install(pm, "SysTwo", true);
        install(pm, "SysThree", true);
        install(pm, "UserOne", false);
        sys.addAll(Arrays.asList("SysOne", "SysTwo", "SysThree"));
        user.add("UserOne");

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs everything posted to the main thread during setup, so the tabs and lists are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The title puts the count in parentheses; for example, with no baseline system apps and
        // the three fake ones, it reads 系统应用 (3).
        assertEquals("系统应用 (" + sys.size() + ")", tabs.getTabAt(0).getText().toString());
        assertEquals("第三方应用 (" + user.size() + ")", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // List equality is order-sensitive, so rows must come in baseline order followed by
        // install order.
        assertEquals(sys, labels(pager, 0));
        assertEquals(user, labels(pager, 1));
        // The pages belong to the tab's fragment, not to the activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager()
                .getFragments().contains(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)));
    }
}
