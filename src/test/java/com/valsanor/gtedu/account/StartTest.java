/*
 * Checks the first screen after launch: the login page shows both fields, the agreement box starts
 * unticked, and the tip is hidden.
 */
package com.valsanor.gtedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.valsanor.gtedu.R;

import org.junit.Test;

public class StartTest extends PortalTestBase {

    @Test
    public void launchOpensLoginFormWithAgreementUnchecked() {
        LoginV1Activity page = startApp();
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(page.findViewById(R.id.et_username).isShown());
        assertTrue(page.findViewById(R.id.et_password).isShown());
        assertFalse(((CheckBox) page.findViewById(R.id.cb_agree)).isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.gouxuantongyi).getVisibility());
    }
}
