/*
 * Exercises the multi-type RecyclerView adapter whose holder factory maps model classes to holder
 * classes, both alone and wrapped in HeaderAndFooterRecyclerViewAdapter. Each test fills a
 * TableAdapter with small model objects and attaches it, or the wrapper, to a RecyclerView in a
 * bare Activity. It then forces a pass with layout() so holders exist, and reads them through
 * holderAt and textAt. The listener set in setUp appends every adapter-level tap to clicks.
 * TeacherHolder.opened is static, so setUp clears it before each test.
 */
package com.nj.baijiayun.refresh.recycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.recycleview.extend.HeaderAndFooterRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The multi-type list as the generated adapter tables build it: view type and holder by model
 * class, row and inner-view taps, header offsets, tree expansion and the live item list. Test
 * holders and models stand for the first-commit ones until their parts join the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultipleTypeListTest {

    /**
     * A plain model whose name CourseHolder puts in the row's text.
     */
    public static class Course {
        final String name;

        Course(String name) {
            this.name = name;
        }
    }

    /**
     * Not registered itself; it checks that a subclass of Course resolves to CourseHolder and to
     * the same view type.
     */
    public static class SysCourse extends Course {
        SysCourse(String name) {
            super(name);
        }
    }

    /**
     * Mapped to TeacherHolder, which gives the list a second view type.
     */
    public static class Teacher {
    }

    /**
     * A tree node whose children list the tests fill directly. Its single TreeItemExpandAttr keeps
     * the expanded state that ExpandHelper toggles and the asserts read.
     */
    public static class Chapter implements ITreeModel {
        final List<ITreeModel> childs = new ArrayList<>();
        final TreeItemExpandAttr attr = new TreeItemExpandAttr(this);

        @Override
        public List<? extends ITreeModel> getChilds() {
            return childs;
        }

        @Override
        public TreeItemExpandAttr getTreeItemAttr() {
            return attr;
        }
    }

    /**
     * Holder shared by Course, its subclasses and Chapter. It is typed on Object, and bindData
     * shows a course's name or the text "chapter" for any other model.
     */
    public static class CourseHolder extends BaseMultipleTypeViewHolder<Object> {
        public CourseHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int bindLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindData(Object model, int position, BaseRecyclerAdapter adapter) {
            setText(android.R.id.text1, model instanceof Course ? ((Course) model).name : "chapter");
        }
    }

    /** Handles taps on its whole row itself, like the first-commit course-card holders. */
    public static class TeacherHolder extends BaseMultipleTypeViewHolder<Teacher> {
        /**
         * Static so the constructor's lambda can store the tapped model where the test reads it;
         * setUp resets it to null.
         */
        static Teacher opened;

        public TeacherHolder(ViewGroup parent) {
            super(parent);
            // The lambda calls getClickModel at tap time, after bindData has run, so it yields the
            // model bound to this row.
            getConvertView().setOnClickListener(v -> opened = getClickModel());
        }

        @Override
        public int bindLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindData(Teacher model, int position, BaseRecyclerAdapter adapter) {
            setText(android.R.id.text1, "teacher");
            // Sends taps on the text view through itemInnerViewClickCallBack; the test shows these
            // reach the adapter listener with the inner view and the teacher model.
            getView(android.R.id.text1).setOnClickListener(this::itemInnerViewClickCallBack);
        }

        /**
         * Returning true keeps root-row taps inside the holder's own listener, so the adapter
         * listener does not see them and the click count stays at 1.
         */
        @Override
        public boolean isNeedClickRootItemViewInHolder() {
            return true;
        }
    }

    /**
     * Registers three model classes: Course and Teacher get different view types, and Chapter
     * reuses CourseHolder.
     */
    static class TableAdapter extends BaseMultipleTypeRvAdapter {
        TableAdapter(Activity context) {
            super(context);
        }

        @Override
        public MultipleTypeHolderFactory createTypeFactory() {
            return new AbstractMultipleTypeHolderFactoryImpl() {
                @Override
                public void initModelHolderMapData() {
                    modelHolderMap.put(Course.class, CourseHolder.class);
                    modelHolderMap.put(Teacher.class, TeacherHolder.class);
                    modelHolderMap.put(Chapter.class, CourseHolder.class);
                }
            };
        }
    }

    private Activity activity;
    private RecyclerView rv;
    private TableAdapter adapter;
    /**
     * Each entry holds the listener's holder, position, view and item in that order, so tests read
     * [1] for the position, [2] for the view and [3] for the model.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        adapter = new TableAdapter(activity);
        // Records every adapter-level tap. The tree test replaces this listener with one that
        // expands or collapses the tapped item.
        adapter.setOnItemClickListener((holder, position, view, item) -> clicks.add(new Object[]{holder, position, view, item}));
        TeacherHolder.opened = null;
    }

    /**
     * Measures exactly 480 by 2000 and lays out, which binds every row these short lists need.
     * Call it again after a data change before reading holders.
     */
    private void layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
    }

    /**
     * Takes a position in whichever adapter the RecyclerView holds. With the header wrapper,
     * positions count headers first, and a position that is not laid out gives null.
     */
    private BaseViewHolder holderAt(int position) {
        return (BaseViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    private String textAt(int position) {
        return ((TextView) holderAt(position).getView(android.R.id.text1)).getText().toString();
    }

    @Test
    public void modelClassPicksViewTypeAndHolderAndRowTapReachesListener() {
        Course java = new Course("java");
        Teacher teacher = new Teacher();
        SysCourse sys = new SysCourse("sys");
        // true replaces the adapter's items with these three.
        adapter.addAll(Arrays.asList(java, teacher, sys), true);
        rv.setAdapter(adapter);
        layout();

        assertTrue(holderAt(0) instanceof CourseHolder);
        assertTrue(holderAt(1) instanceof TeacherHolder);
        // a subclass of a registered model takes its holder
        assertTrue(holderAt(2) instanceof CourseHolder);
        // sys shares Course's view type because the lookup falls back to the registered
        // superclass.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        assertFalse(adapter.getItemViewType(0) == adapter.getItemViewType(1));
        assertEquals("sys", textAt(2));
        assertSame(sys, ((CourseHolder) holderAt(2)).getClickModel());

        // A root tap on a CourseHolder reaches the adapter listener with position 2 and the sys
        // model.
        holderAt(2).getConvertView().performClick();
        assertEquals(1, clicks.size());
        assertEquals(2, clicks.get(0)[1]);
        assertSame(sys, clicks.get(0)[3]);

        // the teacher row handles its own taps; an inner view reports to the listener
        holderAt(1).getConvertView().performClick();
        // The holder's own listener took the root tap, so the adapter listener saw nothing new.
        assertSame(teacher, TeacherHolder.opened);
        assertEquals(1, clicks.size());
        View inner = holderAt(1).getView(android.R.id.text1);
        inner.performClick();
        assertEquals(2, clicks.size());
        assertSame(inner, clicks.get(1)[2]);
        assertSame(teacher, clicks.get(1)[3]);

        // Adding straight to getAllItems changes the adapter's data with no notify. A String has
        // no registered holder, so asking for its view type throws IllegalArgumentException.
        adapter.getAllItems().add("no holder");
        try {
            adapter.getItemViewType(3);
            fail("an item with no holder has no view type");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void headersShiftPositionsAndInnerChangesAreForwardedShifted() {
        Course a = new Course("a");
        Course b = new Course("b");
        adapter.addAll(Arrays.asList(a, b), true);
        // Two header views in front of two items make four wrapper positions. Headers come first,
        // so item b sits at wrapper position 3.
        HeaderAndFooterRecyclerViewAdapter wrapper = new HeaderAndFooterRecyclerViewAdapter(adapter);
        CourseHolder banner = new CourseHolder(rv);
        banner.bindData(new Course("banner"), 0, null);
        CourseHolder title = new CourseHolder(rv);
        title.bindData(new Course("title"), 0, null);
        wrapper.addHeaderView(banner.getConvertView());
        wrapper.addHeaderView(title.getConvertView());
        rv.setAdapter(wrapper);
        layout();
        List<String> events = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("insert " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("remove " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("change " + positionStart + "+" + itemCount);
            }
        });

        assertEquals(4, wrapper.getItemCount());
        assertSame(banner.getConvertView(), rv.getLayoutManager().findViewByPosition(0));
        assertSame(banner.getConvertView(), wrapper.getHeaderView());
        assertEquals("b", textAt(3));
        holderAt(3).getConvertView().performClick();
        // The listener gets the inner adapter's position: wrapper position 3 minus two headers is
        // 1.
        assertEquals(1, clicks.get(0)[1]);
        assertSame(b, clicks.get(0)[3]);

        // Changes are made on the inner adapter, and the wrapper forwards each one shifted by the
        // two headers. Inserting at 1 is reported at 3; removing a at 0 is reported at 2; changing
        // 0 is reported at 2.
        adapter.addItem(1, new Course("c"));
        adapter.removeItem(a);
        adapter.notifyItemChanged(0);
        assertEquals(Arrays.asList("insert 3+1", "remove 2+1", "change 2+1"), events);
        layout();
        assertEquals("c", textAt(2));

        // taken out and put back in another order, each header keeps its own view
        for (int i = wrapper.getHeaderViews().size() - 1; i >= 0; i--) {
            wrapper.removeHeaderView(wrapper.getHeaderView());
        }
        wrapper.addHeaderView(title.getConvertView());
        wrapper.addHeaderView(banner.getConvertView());
        layout();
        // The re-added order puts title first and banner second.
        assertSame(title.getConvertView(), rv.getLayoutManager().findViewByPosition(0));
        assertSame(banner.getConvertView(), rv.getLayoutManager().findViewByPosition(1));
        assertEquals("c", textAt(2));
    }

    @Test
    public void tappedChapterExpandsBelowItselfAndCollapsesItsShownDescendants() {
        // second holds lesson1 and unit, and unit holds lesson2, so expanding second can show two
        // levels.
        Chapter first = new Chapter();
        Chapter second = new Chapter();
        Lesson lesson1 = new Lesson("lesson 1");
        Chapter unit = new Chapter();
        Lesson lesson2 = new Lesson("lesson 2");
        second.childs.addAll(Arrays.asList(lesson1, unit));
        unit.childs.add(lesson2);
        // unit is expanded before it is shown, so expanding second also inserts lesson2 right
        // below unit.
        unit.attr.onExpand();
        Course last = new Course("last");
        adapter.addAll(Arrays.asList(first, second, last), true);
        // A tap now toggles the tree at the item's inner adapter position.
        adapter.setOnItemClickListener((holder, position, view, item) -> ExpandHelper.expandOrCollapseTree(adapter, position));
        HeaderAndFooterRecyclerViewAdapter wrapper = new HeaderAndFooterRecyclerViewAdapter(adapter);
        // One blank header view, so second, at inner position 1, sits at wrapper position 2.
        wrapper.addHeaderView(new View(activity));
        rv.setAdapter(wrapper);
        layout();

        // Expanding second inserts its visible descendants directly after it, in depth order:
        // lesson1, unit, then lesson2 under the already expanded unit.
        holderAt(2).getConvertView().performClick();
        assertTrue(second.attr.isExpand());
        assertEquals(Arrays.asList(first, second, lesson1, unit, lesson2, last), adapter.getAllItems());
        layout();
        assertEquals("lesson 1", textAt(3));
        assertEquals("lesson 2", textAt(5));
        assertEquals("last", textAt(6));

        // Collapsing removes every shown descendant, including lesson2 under unit, leaving the
        // original three items.
        holderAt(2).getConvertView().performClick();
        assertFalse(second.attr.isExpand());
        assertEquals(Arrays.asList(first, second, last), adapter.getAllItems());

        // a chapter with no children only changes its state
        ExpandHelper.expandOrCollapseTree(adapter, 0);
        assertTrue(first.attr.isExpand());
        assertEquals(3, adapter.getItemCount());
    }

    /** A leaf of the tree, like the first-commit section beans. */
    public static class Lesson extends Course implements ITreeModel {
        Lesson(String name) {
            super(name);
        }

        @Override
        public List<? extends ITreeModel> getChilds() {
            // A leaf: no child list at all.
            return null;
        }

        @Override
        public TreeItemExpandAttr getTreeItemAttr() {
            // Each call returns a new attribute, so a lesson keeps no expand state of its own.
            return new TreeItemExpandAttr(this);
        }
    }

    @Test
    public void itemListIsLiveAndAddAllReplacesOrAppends() {
        rv.setAdapter(adapter);
        // true replaces the items and false appends them: 2 items, then 3, then replacing with d
        // and e leaves 2.
        adapter.addAll(new ArrayList<>(Arrays.asList(new Course("a"), new Course("b"))), true);
        adapter.addAll(new ArrayList<>(Arrays.asList(new Course("c"))), false);
        assertEquals(3, adapter.getItemCount());
        adapter.addAll(new ArrayList<>(Arrays.asList(new Course("d"), new Course("e"))), true);
        assertEquals(2, adapter.getItemCount());

        // getAllItems is the adapter's live list. Removing d through its iterator changes the
        // adapter, and notifyDataSetChanged then rebinds, leaving one row that shows e.
        for (Iterator<Object> it = adapter.getAllItems().iterator(); it.hasNext(); ) {
            if (((Course) it.next()).name.equals("d")) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(1, rv.getChildCount());
        assertEquals("e", textAt(0));
    }
}
