/*
 * Checks, under Robolectric, the resources the way the host launcher reads them. Each constant in
 * R's nested classes must map back to a resource of the same type and entry name. Each name in the
 * three arrays must resolve to a drawable, and so must its _thumb variant. The shortcut selector
 * must list its pressed state before its focused one.
 */
package com.brisatec.rbw2.golauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources as the launcher reads them: by R's ids, and by the names in the three lists. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyConstantOfRNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so getInt takes null as its receiver.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void everyListEntryAndItsThumbIsADrawable() {
        for (int list : new int[] {R.array.wallpaperlist, R.array.backgroundlist, R.array.dock_backgroundlist}) {
            for (String name : res.getStringArray(list)) {
                for (String drawable : new String[] {name, name + "_thumb"}) {
                    // getIdentifier returns 0 when no drawable has that name, and the name is the
                    // failure message, so a missing foo_thumb is reported as foo_thumb.
                    assertNotEquals(drawable, 0, res.getIdentifier(drawable, "drawable", "com.brisatec.rbw2.golauncher"));
                }
            }
        }
    }

    @Test
    public void shortcutSelectorShowsPressedThenFocused() {
        StateListDrawable selector = (StateListDrawable) res.getDrawable(R.drawable.shortcut_selector, null);
        // findStateDrawableIndex returns the first matching item, so expecting 0 for pressed and 1
        // for focused requires the pressed item to come first.
        assertEquals(0, selector.findStateDrawableIndex(new int[] {android.R.attr.state_pressed}));
        assertEquals(1, selector.findStateDrawableIndex(new int[] {android.R.attr.state_focused}));
    }
}
