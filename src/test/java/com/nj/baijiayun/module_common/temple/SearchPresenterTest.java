/*
 * These tests page a keyword search through a SearchPresenter subclass that fakes the server. Its
 * getListObservable records each requested keyword and page, then either fails with an IOException
 * or serves a slice of `total` items, ten per page. The View records each callback as a short
 * token: "data<n>" with "+" when more remain, and "finish" with "+" when loading more stays
 * allowed. Each test calls takeView, then search or loadMore, then settle, so that main-thread
 * delivery has happened before the tokens are read.
 */
package com.nj.baijiayun.module_common.temple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nj.baijiayun.module_common.base.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Paging of a keyword search (the shape of the course search): the pages asked for, whether more
 * remain, and the views an empty or failed first page shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchPresenterTest {

    /** Serves `total` numbered items for any keyword, ten a page; every page fails while `failing`. */
    static class Presenter extends SearchPresenter<BaseResponse<List<String>>> {
        /**
         * Each request is logged as keyword plus page number, for example "java1", in the order
         * asked.
         */
        final List<String> asked = new ArrayList<>();
        /**
         * Left at 0, this makes the first page empty.
         */
        int total;
        boolean failing;

        @Override
        public Observable<BaseResponse<List<String>>> getListObservable(String keyword, int page) {
            asked.add(keyword + page);
            if (failing) {
                return Observable.error(new IOException("no route"));
            }
            List<String> items = new ArrayList<>();
            // Page p covers indices (p-1)*10 up to min(total, p*10)-1; with total 15, page 1 is
            // items 0–9 (ten) and page 2 is items 10–14 (five).
            for (int i = (page - 1) * 10; i < Math.min(total, page * 10); i++) {
                items.add(keyword + i);
            }
            // Sending the list through JSON with code 1 makes the response parse the same way a
            // server reply would.
            String json = "{\"code\":1,\"data\":" + new Gson().toJson(items) + "}";
            return Observable.just(new Gson().fromJson(json, new TypeToken<BaseResponse<List<String>>>() {
            }.getType()));
        }

        @Override
        public List resultCovertToList(BaseResponse<List<String>> result) {
            return result.getData();
        }
    }

    /** Records the calls a list screen gets. */
    static class View implements IMultiRecyclerView<String> {
        final List<String> calls = new ArrayList<>();

        /**
         * For example, ten items with more remaining is logged as "data10+".
         */
        @Override public void dataSuccess(List<String> l, boolean hasMore) { calls.add("data" + l.size() + (hasMore ? "+" : "")); }
        @Override public void loadFinish(boolean needLoadMore) { calls.add("finish" + (needLoadMore ? "+" : "")); }
        @Override public void showContentView() { calls.add("content"); }
        @Override public void showErrorDataView() { calls.add("error"); }
        @Override public void showNoDataView() { calls.add("empty"); }
        @Override public void showNoNetWorkView() { calls.add("noNetwork"); }
        @Override public void showLoadView() { calls.add("loading"); }
        @Override public void showLoadV() { }
        @Override public void showLoadV(String msg) { }
        @Override public void closeLoadV() { }
        @Override public void showToastMsg(int id) { }
        @Override public void showToastMsg(String msg) { calls.add("toast:" + msg); }
    }

    private final Presenter presenter = new Presenter();
    private final View view = new View();

    /**
     * Runs exactly 10 rounds of 20 ms, about 200 ms, with no early exit, then leaves the main
     * looper idle.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pagesFollowOnUntilAShortPageAndASearchStartsOver() throws Exception {
        presenter.takeView(view);
        presenter.total = 15;
        presenter.search("java");
        settle();
        presenter.loadMore();
        settle();
        presenter.search("go");
        settle();
        // The search for "go" starts again at page 1 even though "java" had already reached page
        // 2.
        assertEquals("[java1, java2, go1]", presenter.asked.toString());
        // Page 1 returns a full ten, so more are expected; page 2 returns five, fewer than ten, so
        // it ends with a plain "finish".
        assertEquals("[data10+, content, finish+, data5, content, finish, data10+, content, finish+]", view.calls.toString());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        presenter.takeView(view);
        presenter.search("none");
        settle();
        // With total 0, the first page holds no items, so the empty view is shown instead of the
        // content view.
        assertEquals("[data0, empty, finish]", view.calls.toString());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorViewAndAFailedNextPageKeepsTheList() throws Exception {
        presenter.takeView(view);
        presenter.total = 20;
        presenter.search("java");
        settle();
        presenter.failing = true;
        presenter.loadMore();
        settle();
        presenter.search("java");
        settle();
        assertEquals("[java1, java2, java1]", presenter.asked.toString());
        // The failed page 2 gives a toast and "finish+" but no error view, so the ten items stay;
        // the failed new first page shows the error view and then the toast.
        assertEquals("[data10+, content, finish+, toast:no route, finish+, error, toast:no route, finish+]", view.calls.toString());
        presenter.failing = false;
        presenter.loadMore();
        settle();
        // The fourth request, made after java1, java2 and a failed java1, asks for page 2.
        assertEquals("java2", presenter.asked.get(3));
    }
}
