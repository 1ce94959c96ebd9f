/*
 * Inflates every view binding class reflectively so each layout is checked against the views its
 * binding needs. A second test checks that a custom view reads its own attributes and that an
 * animation id resolves to its resource name. Both tests set the app theme first so theme
 * attributes used in layouts resolve.
 */
package com.belroren.wuwei;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belroren.wuwei.databinding.ActivityDevDetailsBinding;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates through its binding class, with every view the binding needs. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_WuWei);
        LayoutInflater inflater = LayoutInflater.from(app);
        ViewGroup parent = new FrameLayout(app);
        // Binding classes are found by listing this source folder, so the test must run with the
        // module root as working directory; each file name minus .java is taken as a class name.
        File dir = new File("src/main/java/com/belroren/wuwei/databinding");
        int count = 0;
        for (String file : dir.list()) {
            Class<?> binding = Class.forName("com.belroren.wuwei.databinding." + file.replace(".java", ""));
            // Each binding class must declare a static inflate(LayoutInflater, ViewGroup,
            // boolean); getMethod throws otherwise. attachToParent is false, so the shared parent
            // stays empty across iterations.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // A view the binding requires but the layout lacks makes inflate throw, so the invoke
            // itself is the main check; the file name labels a null result.
            assertNotNull(file, inflate.invoke(null, inflater, parent, false));
            count++;
        }
        // Confirms the loop visited every listed file.
        assertEquals(dir.list().length, count);
    }

    /** attr and anim keep R.java's ids: a view's own attributes are read through R.styleable. */
    @Test
    public void customAttributesAreReadThroughRStyleable() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_WuWei);
        ActivityDevDetailsBinding binding = ActivityDevDetailsBinding.inflate(LayoutInflater.from(app));
        TextView title = binding.tvDevInfo.findViewById(R.id.tv_title_name);
        assertEquals("设备信息", title.getText().toString());
        // Resolving the id back to its entry name shows R.anim's id still points at the
        // pop_enter_anim resource.
        assertEquals("pop_enter_anim", app.getResources().getResourceEntryName(R.anim.pop_enter_anim));
    }
}
