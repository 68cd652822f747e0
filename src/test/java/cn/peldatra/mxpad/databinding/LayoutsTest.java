/*
 * Checks every layout resource against the generated data-binding mapper. Each layout is inflated
 * plainly, and its root tag "layout/<name>_0" must be present exactly when the mapper maps that
 * tag to the same layout id. Each mapped layout is then inflated through DataBindingUtil, and the
 * binding class it yields must be named after the layout in CamelCase plus "BindingImpl". The test
 * also counts the mapped layouts.
 */
package cn.peldatra.mxpad.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import cn.peldatra.mxpad.DataBinderMapperImpl;
import cn.peldatra.mxpad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout inflates; each one carrying a binding tag is known to the mapper and gives its own binding class. */
    @Test
    public void everyLayoutInflatesAndBindingLayoutsGiveTheirOwnBinding() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Wrapping the application in its manifest theme lets layouts that use theme attributes
        // resolve them during inflation.
        Context context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            View plain = inflater.inflate(id, new FrameLayout(context), false);
            String tag = "layout/" + name + "_0";
            // A layout counts as mapped only if the mapper returns this exact id for the tag.
            boolean known = mapper.getLayoutId(tag) == id;
            // Fails in either direction: a tag the mapper does not know, or a mapped layout
            // without its tag.
            assertEquals(name, tag.equals(plain.getTag()), known);
            if (!known) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            StringBuilder camel = new StringBuilder();
            // Capitalises each underscore-separated part, so "activity_main" becomes
            // "ActivityMain", and the expected class is "ActivityMainBindingImpl".
            for (String part : name.split("_")) camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(camel + "BindingImpl", binding.getClass().getSimpleName());
            bound++;
        }
        // The exact number of binding layouts; adding or removing one changes this count.
        assertEquals(42, bound);
    }
}
