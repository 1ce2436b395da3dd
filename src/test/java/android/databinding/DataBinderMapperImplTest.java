/*
 * Checks, under Robolectric with the app's real layouts, how DataBinderMapperImpl turns an
 * inflated view and a layout id into a binding, and a tag string into a layout id. One test binds
 * activity_gmain and reaches views inside its included toolbar and drawer layouts. The other puts
 * a wrong tag and then no tag on toolbar_layout to get two distinct failures, and checks that an
 * unbindable layout id yields null and that unknown or null tags yield 0.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import com.garsara.mybasket.R;
import com.garsara.mybasket.databinding.ActivityGmainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

/** The mapper's tag rules, on the app's real layouts. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private static View inflate(int layout) {
        // Inflated with no parent, as the mapper would receive it; the root keeps the layout tag
        // the mapper checks.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    @Test
    public void rightTagBindsTheLayoutWithItsIncludesAndTaggedViews() {
        View root = inflate(R.layout.activity_gmain);
        ActivityGmainBinding binding = (ActivityGmainBinding) mapper.getDataBinder(null, root, R.layout.activity_gmain);
        assertSame(root, binding.getRoot());
        // navDrawer is the root itself, so the id'd outermost view fills the root's place rather
        // than a child.
        assertSame(root, binding.navDrawer);
        // toolbar and drawer are bindings of included layouts, reached through the parent
        // binding's fields.
        assertEquals(R.id.imgBack, binding.toolbar.imgBack.getId());
        assertEquals(R.id.relLogout, binding.drawer.relLogout.getId());
        assertEquals(R.layout.activity_gmain, mapper.getLayoutId("layout/activity_gmain_0"));
    }

    @Test
    public void wrongOrMissingTagFailsAndAnUnknownTagOrLayoutGivesNothing() {
        View root = inflate(R.layout.toolbar_layout);
        // Another layout's tag on this root makes the mapper throw IllegalArgumentException naming
        // the expected layout and the tag received.
        root.setTag("layout/activity_otp_0");
        try {
            mapper.getDataBinder(null, root, R.layout.toolbar_layout);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for toolbar_layout is invalid. Received: layout/activity_otp_0", e.getMessage());
        }
        // With the tag removed, the failure is a RuntimeException with a different message.
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.toolbar_layout);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // For this layout id the mapper returns null instead of throwing, even though the root now
        // has no tag.
        assertNull(mapper.getDataBinder(null, root, R.layout.item_custome_info_window_layout));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
