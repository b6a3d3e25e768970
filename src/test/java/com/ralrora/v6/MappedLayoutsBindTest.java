/*
 * mappedLayouts walks the app's data binding mapper and its dependencies breadth-first, collecting
 * each layout id with the mapper whose static table lists it. For each id, the test inflates the
 * layout twice inside a themed AppCompat activity. First it goes through DataBindingUtil, then as
 * plain views that are handed to the collected mapper. It then compares the two binding classes
 * and checks the public view fields. Every failure goes to the ErrorCollector, so one bad layout
 * does not hide the others.
 */
package com.ralrora.v6;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ErrorCollector;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * Every layout the app's data binding mappers map (DataBinderMapperImpl and those reached through
 * collectDependencies(), read from their layout tables) inflates through DataBindingUtil.inflate in
 * an AppCompat activity and gets the binding its own module's mapper makes, with its views bound and
 * the binding tagged on its root. One error per failing layout.
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsBindTest {
    @Rule
    public ErrorCollector errors = new ErrorCollector();

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because AppCompat widgets in the layouts need an
        // AppCompat theme when they are created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        Map<Integer, DataBinderMapper> layouts = mappedLayouts();
        // Guards against the reflection finding no tables, which would let the loop pass with
        // nothing checked.
        assertFalse(layouts.isEmpty());
        for (Map.Entry<Integer, DataBinderMapper> layout : layouts.entrySet()) {
            int id = layout.getKey();
            String name = activity.getResources().getResourceEntryName(id);
            try {
                // Inflating into a fresh parent with attach set also lets layouts whose root is a
                // merge tag inflate, since LayoutInflater requires a parent for those.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), true);
                assertNotNull(name, binding);
                assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
                FrameLayout plain = new FrameLayout(activity);
                // A plain inflation gives views with no binding attached, so the mapper below
                // builds its binding from scratch.
                inflater.inflate(id, plain, true);
                View[] roots = new View[plain.getChildCount()];
                for (int i = 0; i < roots.length; i++) {
                    roots[i] = plain.getChildAt(i);
                }
                // A layout with several root views, as a merge layout can have, uses the array
                // overload; a null component is passed.
                ViewDataBinding own = roots.length == 1 ? layout.getValue().getDataBinder(null, roots[0], id)
                        : layout.getValue().getDataBinder(null, roots, id);
                // Equal classes show that DataBindingUtil routed the layout to the binding of the
                // module whose table lists it.
                assertEquals(name, own.getClass(), binding.getClass());
                // getFields returns only public fields, including inherited ones. Static fields
                // are skipped. Fields holding nested bindings are checked along with views.
                for (Field field : binding.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable also records inflation exceptions and failed asserts, each
                // prefixed with the layout's entry name.
                errors.addError(new AssertionError(name + ": " + t, t));
            }
        }
    }

    /** Layout id -> the mapper whose layout table holds it, over the app's mapper and its dependencies. */
    private static Map<Integer, DataBinderMapper> mappedLayouts() throws IllegalAccessException {
        // Insertion order keeps the app's own mapper's layouts first, so errors follow the order
        // of discovery.
        Map<Integer, DataBinderMapper> layouts = new LinkedHashMap<>();
        Set<Class<?>> seen = new HashSet<>();
        Deque<DataBinderMapper> pending = new ArrayDeque<>();
        pending.add(new DataBinderMapperImpl());
        while (!pending.isEmpty()) {
            DataBinderMapper mapper = pending.poll();
            // Tracked by class: a mapper reached through several dependents is read only once, and
            // a dependency cycle ends.
            if (!seen.add(mapper.getClass())) {
                continue;
            }
            // Queued before its tables are read; the queue gives breadth-first order, nearest
            // dependencies first.
            pending.addAll(mapper.collectDependencies());
            for (Field field : mapper.getClass().getDeclaredFields()) {
                // The layout tables are the static SparseIntArray fields, whose keys are layout
                // ids.
                if (field.getType() == SparseIntArray.class && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    SparseIntArray table = (SparseIntArray) field.get(null);
                    for (int i = 0; i < table.size(); i++) {
                        // If two tables list the same id, the mapper found first keeps it.
                        layouts.putIfAbsent(table.keyAt(i), mapper);
                    }
                }
            }
        }
        return layouts;
    }
}
