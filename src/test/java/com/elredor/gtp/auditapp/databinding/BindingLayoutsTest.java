package com.elredor.gtp.auditapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class BindingLayoutsTest extends AppTestBase {

    @Test
    public void layoutsBindTheirViewsThroughTheAppMapper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAuditBinding audit = DataBindingUtil.setContentView(activity, R.layout.activity_audit);
        assertEquals(R.id.toolbar, audit.toolbar.getId());
        assertSame(audit.fragmentContainer, activity.findViewById(R.id.fragment_container));

        FragmentChapterListBinding chapters = FragmentChapterListBinding.inflate(LayoutInflater.from(activity));
        assertSame(chapters, DataBindingUtil.getBinding(chapters.getRoot()));
        assertSame(chapters.progressBar.progressLabel, chapters.getRoot().findViewById(R.id.progress_label));

        ItemAuditBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_audit, null, false);
        assertEquals(ItemAuditBindingImpl.class, row.getClass());
        assertSame(row.archiveButton, row.getRoot().findViewById(R.id.archive_button));
    }

    @Test
    @Config(qualifiers = "w800dp")
    public void wideScreensGetTheW600dpBindings() {
        ItemAuditBinding row = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), R.layout.item_audit, null, false);
        assertEquals(ItemAuditBindingW600dpImpl.class, row.getClass());
    }
}
