/*
 * Runs DrawerFolderSelectFragmentTest's shared pick-and-save and toggle checks against
 * DrawerTabSelectFragment, so both pages must use the same argument key, result key and row order.
 */
package projekt.launcher.fragments.layout.pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTabSelectFragmentTest {

    @Test
    public void preselectedAppStaysAndTappedAppIsSaved() throws Exception {
        DrawerFolderSelectFragmentTest.pickAndSave(DrawerTabSelectFragment.class);
    }

    @Test
    public void negativePositionIsIgnoredAndSecondTapRestores() throws Exception {
        DrawerFolderSelectFragmentTest.toggleRule(DrawerTabSelectFragment.class);
    }
}
