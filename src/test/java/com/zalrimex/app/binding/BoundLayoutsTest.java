/*
 * Checks every data-bound layout of five binder mappers by inflating it and comparing the binding
 * it yields with the class the mapper's own source constructs for that layout's tag. Layout ids
 * come from each mapper's static SparseIntArray tables, or from getLayoutId when a mapper has
 * none. The expected class names come from scanning the mapper's Java source with two regular
 * expressions. All mismatches and exceptions are gathered and reported together in one assertion
 * rather than stopping at the first. Two further tests bind a model into a single layout and check
 * one view property it sets.
 */
package com.zalrimex.app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.item.VoteItemViewModel;

import io.pritatec.viewmodel.binding.RecyclerPopupWindowBinding;
import io.pritatec.viewmodel.common.RecyclerViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout of the binder mappers, taken from their own layout tables, inflates through
 * DataBindingUtil into the binding class that its mapper names for it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {
    /**
     * Each mapper listed here must load through Class.forName and have its source file under
     * src/main/java.
     */
    private static final String[] MAPPERS = {
            "com.zalrimex.app.DataBinderMapperImpl",
            "io.pritatec.viewmodel.DataBinderMapperImpl",
            "io.pritatec.library.DataBinderMapperImpl",
            "io.pritatec.rxjava.DataBinderMapperImpl",
            "io.pritatec.vmodel.DataBinderMapperImpl",
    };
    /**
     * For a tag test such as "layout/foo_0".equals(tag) this captures foo; only the _0 form of a
     * tag is matched.
     */
    private static final Pattern TAG = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)");
    /**
     * Captures the class name, simple or qualified, that follows a return new.
     */
    private static final Pattern NEW = Pattern.compile("return new ([\\w.]+)\\(");

    @BeforeClass
    public static void agent() {
        // Sets the HTTP agent property only when it is absent, so a value given to the test JVM is
        // kept.
        if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsMappedBinding() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The parent only supplies layout params to inflate; attachToParent is false, so views
        // never pile up in it.
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String mapperName : MAPPERS) {
            Class<?> mapperClass = Class.forName(mapperName);
            Map<String, String> named = namedBindings(mapperClass);
            Set<Integer> layoutIds = new LinkedHashSet<>();
            for (Field field : mapperClass.getDeclaredFields()) {
                // Only static SparseIntArray fields are read. Their keys are layout ids, and the
                // set drops any id that appears in more than one table.
                if (field.getType() == SparseIntArray.class && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    SparseIntArray lookup = (SparseIntArray) field.get(null);
                    for (int i = 0; i < lookup.size(); i++) layoutIds.add(lookup.keyAt(i));
                }
            }
            if (layoutIds.isEmpty()) {
                // a mapper without a table answers its layouts through getLayoutId
                DataBinderMapper mapper = (DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance();
                // Each layout name found in the source is turned back into an id through the same
                // tag string the mapper matches.
                for (String layout : named.keySet()) layoutIds.add(mapper.getLayoutId("layout/" + layout + "_0"));
            }
            for (int layoutId : layoutIds) {
                // The id's resource entry name is the layout name, which keys into the map built
                // from the source.
                String layout = activity.getResources().getResourceEntryName(layoutId);
                String expected = named.get(layout);
                // Every id is counted, whether it passes or fails, for the summary message.
                checked++;
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                    // A layout that inflated but has no class found for it in the source still
                    // counts as a failure.
                    if (expected == null) {
                        failures.add(layout + ": " + mapperName + " names no binding class for it");
                    } else if (binding == null || !Class.forName(expected).isInstance(binding)) {
                        // isInstance also accepts a subclass of the expected class, while a null
                        // binding fails.
                        failures.add(layout + ": expected " + expected + " but got "
                                + (binding == null ? "null" : binding.getClass().getName()));
                    }
                } catch (Throwable e) {
                    // Throwable is caught so that errors such as linkage failures in a binding
                    // class are recorded with their trace instead of ending the loop.
                    StringWriter trace = new StringWriter();
                    e.printStackTrace(new PrintWriter(trace));
                    failures.add(layout + " (" + expected + "): " + trace);
                }
            }
        }
        // Each failure is also printed, so it shows in the test output apart from the assertion
        // message.
        for (String failure : failures) System.out.println("FAILED " + failure);
        assertTrue(failures.size() + " of " + checked + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** An option of a poll the user has voted in shows its title dark, though no option is picked any more. */
    @Test
    public void votedPollOptionShowsItsTitleDark() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoteItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_round_table_detail_vote, null, false);
        binding.setViewModel(new VoteItemViewModel(0, 1, true, false, new VoteItemEntity()));
        // executePendingBindings applies the view model now instead of waiting for the next frame,
        // so the colour can be read straight after.
        binding.executePendingBindings();
        assertEquals(activity.getColor(R.color.color_333333), binding.titleText.getCurrentTextColor());
    }

    /** A recycler bound into the popup window's layout takes its model's layout manager and adapter. */
    @Test
    public void popupRecyclerTakesItsModelsLayoutManagerAndAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerPopupWindowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                io.pritatec.viewmodel.R.layout.include_recycler_popupwindow, null, false);
        // A vertical linear model that creates its own layout manager and adapter.
        RecyclerViewModel<?, ?> model = RecyclerViewModel.createLinear(activity, RecyclerView.VERTICAL);
        binding.setViewModel(model);
        binding.executePendingBindings();
        // assertSame requires the very objects the model holds, not just objects of the same type.
        assertSame(model.getLayoutManager(), binding.recyclerView.getLayoutManager());
        assertSame(model.getAdapter(), binding.recyclerView.getAdapter());
    }

    /** Layout name to the binding class that the mapper's source builds for that layout's tag. */
    private static Map<String, String> namedBindings(Class<?> mapperClass) throws Exception {
        // The source path is resolved against basedir, or against the working directory when that
        // property is unset; a missing file throws and fails the test.
        String source = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir", "."), "src/main/java",
                mapperClass.getName().replace('.', '/') + ".java")), StandardCharsets.UTF_8);
        Map<String, String> named = new LinkedHashMap<>();
        Matcher tag = TAG.matcher(source);
        while (tag.find()) {
            // A new matcher searches from the end of each tag, so the class taken is the first
            // return new after that tag.
            Matcher built = NEW.matcher(source);
            // A tag with no return new anywhere after it is skipped.
            if (!built.find(tag.end())) continue;
            // putIfAbsent keeps the first class found for a layout name when the source tests the
            // same tag more than once.
            named.putIfAbsent(tag.group(1), qualified(source, mapperClass, built.group(1)));
        }
        return named;
    }

    private static String qualified(String source, Class<?> mapperClass, String name) {
        // A name that already contains a dot is taken as fully qualified.
        if (name.contains(".")) return name;
        Matcher imported = Pattern.compile("import ([\\w.]+)\\." + name + ";").matcher(source);
        // A simple name is resolved through its import line in the source; without one, it is
        // assumed to be in the mapper's own package.
        return imported.find() ? imported.group(1) + "." + name : mapperClass.getPackage().getName() + "." + name;
    }
}
