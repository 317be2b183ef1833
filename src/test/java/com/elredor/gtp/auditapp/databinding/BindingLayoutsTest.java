/*
 * Inflates item_audit under an 800dp-wide configuration and checks that data binding chose the
 * binding class generated for the w600dp layout variant, since 800dp meets the w600dp qualifier.
 */
package com.elredor.gtp.auditapp.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class BindingLayoutsTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w800dp")
    public void wideScreensGetTheW600dpBindings() {
        // ContextThemeWrapper applies AppTheme so theme attributes resolve during inflation; there
        // is no parent, so the row is not attached.
        ItemAuditBinding row = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), R.layout.item_audit, null, false);
        assertEquals(ItemAuditBindingW600dpImpl.class, row.getClass());
    }
}
