/*
 * Runs aapt on the built APK to check that every R field's ID appears in its resource table, that
 * the progress dialog nests the message TextView after the body LinearLayout, and that badging
 * reports the expected label, icon and banner.
 */
package com.belvirio.bubbleshooterhappybird;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest {
    private static String aapt(String dump) throws Exception {
        // Only standard output is read; the exit code and standard error are not checked.
        return new String(Runtime.getRuntime().exec("aapt dump " + dump).getInputStream().readAllBytes());
    }

    @Test
    public void everyIdResolvesAndDialogHoldsMessageInBody() throws Exception {
        // Dots become underscores in the package and resource names alike, matching how R field
        // names spell them.
        String dump = aapt("resources target/app.apk").replace('.', '_');
        for (var type : R.class.getClasses()) {
            for (var f : type.getFields()) {
                assertTrue(f.getName(), dump.contains(String.format("0x%x com_belvirio_bubbleshooterhappybird:%s/%s:",
                        f.getInt(null), type.getSimpleName(), f.getName())));
            }
        }
        assertTrue(aapt("xmltree target/app.apk res/layout/progress_dialog.xml").matches(String.format(
                "(?s).*LinearLayout.*@0x%x.*TextView.*@0x%x.*", R.id.body, R.id.message)));
    }

    @Test
    public void badgingShowsLabelIconAndBanner() throws Exception {
        assertTrue(aapt("badging target/app.apk").contains("label='Bubble Shooter' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
    }
}
